// Stand-in for the game's ServerPlayer: the caller sets its state; it keeps what its client is shown.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public class ServerPlayer {
    public final List<String> actionBar = new ArrayList<>();
    public final Map<Items, Integer> cooldownTicks = new HashMap<>();
    public ItemStack mainHand = new ItemStack(Items.AIR, Map.of());
    public boolean onGround = true;
    public float fallDistance;
    private final ServerLevel level;
    private final UUID uuid;

    public ServerPlayer(ServerLevel level, UUID uuid) { this.level = level; this.uuid = uuid; }

    public UUID getUUID() { return uuid; }

    public ItemStack getMainHandItem() { return mainHand; }

    public boolean onGround() { return onGround; }

    public ServerLevel serverLevel() { return level; }

    /**
     * Only records the last tick count per item, where the game's cooldowns count down each tick.
     */
    public ItemCooldowns getCooldowns() { return cooldownTicks::put; }

    public void displayClientMessage(Component message, boolean onActionBar) { if (onActionBar) actionBar.add(message.text()); }

    public interface ItemCooldowns {
        void addCooldown(Items item, int ticks);
    }
}
