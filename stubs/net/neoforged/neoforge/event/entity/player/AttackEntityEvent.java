// Stand-in for NeoForge's AttackEntityEvent: cancelling it stops the attack.
package net.neoforged.neoforge.event.entity.player;

import net.neoforged.bus.api.ICancellableEvent;

public class AttackEntityEvent extends PlayerEvent implements ICancellableEvent {
    public AttackEntityEvent(Object player) { super(player); }
}
