// Stand-in for the mod loader's ModContainer: it reads a registered config from its config folder.
package net.neoforged.fml;

import java.nio.file.Path;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(Path configFolder) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        spec.load(configFolder.resolve(fileName));
    }
}
