// Stand-in for NeoForge's PlayerTickEvent: Post follows each tick of a player.
package net.neoforged.neoforge.event.tick;

import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerTickEvent {
    public static class Post extends PlayerEvent {
        public Post(Object player) { super(player); }
    }
}
