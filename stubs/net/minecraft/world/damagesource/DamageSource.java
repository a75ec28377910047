// Stand-in for the game's DamageSource: who deals the damage.
package net.minecraft.world.damagesource;

public record DamageSource(Object entity) {
    public Object getEntity() { return entity; }
}
