// Stand-in for the game's Registries: registry keys.
package net.minecraft.core.registries;

public class Registries {
    public static final String ENCHANTMENT = "enchantment";
}
