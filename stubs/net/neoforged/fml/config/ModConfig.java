// Stand-in for the mod loader's ModConfig: the config types.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { SERVER }
}
