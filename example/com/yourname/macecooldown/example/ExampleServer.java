// The example that plays the host: it loads the mod and turns typed player actions into game events.
package com.yourname.macecooldown.example;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

import com.yourname.macecooldown.MaceCooldownMod;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * play takes any Scanner and PrintStream, so a test can drive this loop with scripted lines while
 * main uses the console.
 */
public class ExampleServer {
    public static void main(String[] args) throws InterruptedException {
        new MaceCooldownMod(BusBuilder.builder().build(), new ModContainer(Path.of("serverconfig")));
        play(new Scanner(System.in), System.out);
    }

    // Plays lines "player action [value]", printing what the clients are shown, colour codes left out.
    public static void play(Scanner in, PrintStream out) throws InterruptedException {
        ServerLevel level = new ServerLevel();
        Map<String, ServerPlayer> players = new HashMap<>();
        while (in.hasNextLine()) {
            // The padding makes word[1] and word[2] always exist: "b mace" splits to [b, mace, -,
            // -], so a missing value reads as "-", and a bare name hits default and prints usage.
            String[] word = (in.nextLine().trim() + " - -").split("\\s+");
            String name = word[0];
            // The UUID comes from the name's bytes, so a name used again after logout gets a fresh
            // player with the same UUID.
            ServerPlayer player = players.computeIfAbsent(name, n -> new ServerPlayer(level, UUID.nameUUIDFromBytes(n.getBytes())));
            try {
                switch (word[1]) {
                    // Only a third word of exactly wind_burst adds Wind Burst at level 1; anything
                    // else gives a plain mace.
                    case "mace" -> player.mainHand = new ItemStack(Items.MACE, word[2].equals("wind_burst") ? Map.of(level.registryAccess()
                            .<Enchantment>registryOrThrow(Registries.ENCHANTMENT).getHolder(Enchantments.WIND_BURST).get(), 1) : Map.of());
                    case "empty" -> player.mainHand = new ItemStack(Items.AIR, Map.of());
                    // A bad number throws NumberFormatException, which is an
                    // IllegalArgumentException, so it prints usage; wait behaves the same.
                    case "fall" -> { player.fallDistance = Float.parseFloat(word[2]); player.onGround = false; }
                    case "land" -> { player.fallDistance = 0; player.onGround = true; }
                    // The damage event is posted only if the attack event was not cancelled.
                    case "hit" -> out.println(name + ": " + (EVENT_BUS.post(new AttackEntityEvent(player)).isCanceled()
                            ? "attack cancelled" : EVENT_BUS.post(new LivingIncomingDamageEvent(new DamageSource(player)))
                            .isCanceled() ? "damage blocked" : "hit landed"));
                    case "tick" -> EVENT_BUS.post(new PlayerTickEvent.Post(player));
                    case "wait" -> Thread.sleep(Long.parseLong(word[2]));
                    // The next line with this name builds a new player.
                    case "logout" -> EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(players.remove(name)));
                    default -> throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException e) {
                out.println("usage: <player> mace [wind_burst]|empty|fall <blocks>|land|hit|tick|wait <ms>|logout");
            }
            // Runs after every line, usage included, then both lists are cleared so each line
            // prints only what it caused; "§." drops the section sign and the character after it.
            player.actionBar.forEach(text -> out.println(name + " action bar: " + text.replaceAll("§.", "")));
            player.cooldownTicks.values().forEach(ticks -> out.println(name + " mace cooldown: " + ticks + " ticks"));
            player.actionBar.clear();
            player.cooldownTicks.clear();
        }
    }
}
