// Stand-in for the game's ItemStack: an item with enchantment levels.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record ItemStack(Items item, Map<Holder<Enchantment>, Integer> levels) {
    public boolean is(Items other) { return item == other; }

    public ItemEnchantments getEnchantments() { return enchantment -> levels.getOrDefault(enchantment, 0); }

    public interface ItemEnchantments {
        int getLevel(Holder<Enchantment> enchantment);
    }
}
