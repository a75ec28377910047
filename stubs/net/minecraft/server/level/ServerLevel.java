// Stand-in for the game's ServerLevel: it is its own registry access, whose one registry holds Wind Burst.
package net.minecraft.server.level;

import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.world.item.enchantment.*;

public class ServerLevel {
    private final Registry<?> enchantments = new Registry<>(Map.of(Enchantments.WIND_BURST, new Enchantment()));

    public ServerLevel registryAccess() { return this; }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(String key) { return (Registry<T>) enchantments; }
}
