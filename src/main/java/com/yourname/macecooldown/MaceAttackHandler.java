/*
 * Puts a cooldown on mace hits made while falling, using one instance's per-UUID maps and sets. An
 * attack with a mace while falling marks the player as pending, and the damage event for that hit
 * then starts the cooldown. With Wind Burst and the landing option on, the player waits for
 * landing instead, and the tick handler starts the cooldown on an airborne-to-grounded change.
 * While the cooldown runs, a falling attack or any damage dealt while holding a mace is cancelled
 * and the remaining time shows on the action bar. Logout clears every entry for that player.
 */
package com.yourname.macecooldown;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Keeps per-player state in memory, keyed by UUID, until logout. A falling mace attack marks a
 * pending cooldown, and its hit starts it. With Wind Burst and the landing option on,
 * the cooldown starts on landing instead.
 */
public class MaceAttackHandler {

    /**
     * Wall-clock expiry time in milliseconds per player; entries are dropped lazily once reached.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    private final Set<UUID> waitingForLand = new HashSet<>();
    /**
     * Ground state from the previous tick, written only while the player waits for landing.
     */
    private final Map<UUID, Boolean> wasOnGround = new HashMap<>();
    private final Map<UUID, Long> lastHeldMace = new HashMap<>();
    /**
     * Players whose next mace damage event starts the cooldown.
     */
    private final Set<UUID> pendingCooldown = new HashSet<>();

    private static final long HIDE_DELAY_MS = 500;

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack mainHand = player.getMainHandItem();
        if (!mainHand.is(Items.MACE)) return;

        // Clearing first means a non-falling hit can't reuse a pending mark from an earlier
        // falling attack whose damage never arrived.
        pendingCooldown.remove(player.getUUID());

        // Only attacks made while falling are handled
        if (!isFalling(player)) return;

        UUID id = player.getUUID();
        if (isOnCooldown(id)) {
            event.setCanceled(true);
            sendCooldownMessage(player, id);
            return;
        }

        boolean hasWindBurst = hasWindBurstEnchant(mainHand, player);
        boolean waitForLand = Config.WIND_BURST_WAIT_FOR_LANDING.get();

        // Without Wind Burst or with the option off, the cooldown starts on the hit, not on
        // landing.
        if (hasWindBurst && waitForLand) {
            waitingForLand.add(id);
        } else {
            pendingCooldown.add(id);
        }
    }

    @SubscribeEvent
    public void onMaceDamage(LivingIncomingDamageEvent event) {
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) return;

        ItemStack mainHand = player.getMainHandItem();
        if (!mainHand.is(Items.MACE)) return;

        UUID id = player.getUUID();

        if (isOnCooldown(id)) {
            event.setCanceled(true);
            sendCooldownMessage(player, id);
            return;
        }

        // remove returns true only if the mark was present, so one falling attack starts at most
        // one cooldown.
        if (pendingCooldown.remove(id)) {
            startCooldown(player);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        UUID id = player.getUUID();

        boolean holdingMace = player.getMainHandItem().is(Items.MACE);

        // Track last time player was holding mace
        if (holdingMace) {
            lastHeldMace.put(id, System.currentTimeMillis());
        }

        // Wind Burst land detection
        if (waitingForLand.contains(id)) {
            boolean onGround = player.onGround();
            // Defaulting to true means a landing counts only after at least one tracked airborne
            // tick.
            boolean prevOnGround = wasOnGround.getOrDefault(id, true);

            if (!prevOnGround && onGround) {
                waitingForLand.remove(id);
                startCooldown(player);
            }

            wasOnGround.put(id, onGround);
        }

        // Show cooldown HUD while on cooldown AND (holding mace OR recently holding within delay)
        if (isOnCooldown(id)) {
            long lastHeld = lastHeldMace.getOrDefault(id, 0L);
            // With no recorded hold the default 0 makes the gap huge, so the text is not shown.
            boolean recentlyHeld = (System.currentTimeMillis() - lastHeld) < HIDE_DELAY_MS;

            if (holdingMace || recentlyHeld) {
                sendCooldownMessage(player, id);
            }
            // If player switched away AND delay has passed: timer stays but HUD hides
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        UUID id = player.getUUID();
        cooldowns.remove(id);
        waitingForLand.remove(id);
        wasOnGround.remove(id);
        lastHeldMace.remove(id);
        pendingCooldown.remove(id);
    }

    private boolean isFalling(ServerPlayer player) {
        // Needs at least 1.5 blocks of fall distance while airborne.
        return !player.onGround() && player.fallDistance >= 1.5F;
    }

    private void startCooldown(ServerPlayer player) {
        UUID id = player.getUUID();
        double seconds = Config.MACE_COOLDOWN_SECONDS.get();
        // For example, 3.0 seconds gives 3000 ms here and 60 ticks below; fractions are truncated,
        // so 0.07 s gives 70 ms and 1 tick.
        long durationMs = (long) (seconds * 1000);

        cooldowns.put(id, System.currentTimeMillis() + durationMs);

        int cooldownTicks = (int) (seconds * 20);
        // Also sets the item cooldown shown on the client hotbar.
        player.getCooldowns().addCooldown(Items.MACE, cooldownTicks);
    }

    private boolean isOnCooldown(UUID id) {
        Long expiry = cooldowns.get(id);
        if (expiry == null) return false;

        // An expired entry is removed here, so later checks find no expiry.
        if (System.currentTimeMillis() >= expiry) {
            cooldowns.remove(id);
            return false;
        }

        return true;
    }

    private void sendCooldownMessage(ServerPlayer player, UUID id) {
        Long expiry = cooldowns.get(id);
        if (expiry == null) return;

        // For example, an expiry 1500 ms away shows as 1.5; a negative gap is clamped to 0.
        double remaining = (expiry - System.currentTimeMillis()) / 1000.0;
        if (remaining < 0) remaining = 0;

        String text = String.format("§cMace is on cooldown for §e%.1f§c seconds", remaining);
        // The true flag sends the text to the action bar instead of chat.
        player.displayClientMessage(Component.literal(text), true);
    }

    private boolean hasWindBurstEnchant(ItemStack stack, ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        Registry<Enchantment> registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

        Holder.Reference<Enchantment> windBurstHolder = registry.getHolder(Enchantments.WIND_BURST).orElse(null);
        // If the registry has no Wind Burst entry, the mace counts as not enchanted.
        if (windBurstHolder == null) return false;

        return stack.getEnchantments().getLevel(windBurstHolder) > 0;
    }
}
