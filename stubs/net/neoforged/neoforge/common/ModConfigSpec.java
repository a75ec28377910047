// Stand-in for NeoForge's ModConfigSpec: values read from a TOML file with night-config; one section level, no comments.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;

public class ModConfigSpec {
    private final ConfigSpec rules = new ConfigSpec();
    private final Config values = Config.inMemory();

    // Missing, mistyped or out-of-range values get the default, written back.
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            config.load();
            rules.correct(config);
            config.save();
            values.putAll(config);
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String section = "";

        public Builder comment(String text) { return this; }

        public Builder push(String name) { section = name + "."; return this; }

        public Builder pop() { section = ""; return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            spec.rules.define(section + name, defaultValue);
            return new BooleanValue(spec.values, section + name);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            spec.rules.define(section + name, defaultValue, value -> value instanceof Double d && d >= min && d <= max);
            return new DoubleValue(spec.values, section + name);
        }

        /**
         * Filling values with defaults here lets get return a default before any load, where
         * NeoForge throws on a config not yet loaded.
         */
        public ModConfigSpec build() { spec.rules.correct(spec.values); return spec; }
    }

    public record DoubleValue(Config values, String path) {
        public Double get() { return values.get(path); }
    }

    public record BooleanValue(Config values, String path) {
        public Boolean get() { return values.get(path); }
    }
}
