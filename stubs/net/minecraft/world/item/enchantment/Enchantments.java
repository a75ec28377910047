// Stand-in for the game's Enchantments: enchantment keys.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final String WIND_BURST = "wind_burst";
}
