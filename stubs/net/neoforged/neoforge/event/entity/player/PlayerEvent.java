// Stand-in for NeoForge's PlayerEvent, with the logout event.
package net.neoforged.neoforge.event.entity.player;

import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    private final Object player;

    protected PlayerEvent(Object player) { this.player = player; }

    /**
     * Object here; NeoForge returns the Player.
     */
    public Object getEntity() { return player; }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Object player) { super(player); }
    }
}
