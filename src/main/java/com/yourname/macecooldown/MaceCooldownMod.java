/*
 * Mod entry point: registers Config.SPEC as the server config file and subscribes a single
 * MaceAttackHandler to the game event bus, so every player's state lives in that one instance.
 */
package com.yourname.macecooldown;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod("macecooldown")
public class MaceCooldownMod {

    public MaceCooldownMod(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC, "macecooldown-server.toml");

        NeoForge.EVENT_BUS.register(new MaceAttackHandler());
    }
}
