// Stand-in for the game's Registry: values by key.
package net.minecraft.core;

import java.util.*;

public record Registry<T>(Map<String, T> values) {
    public Optional<Holder.Reference<T>> getHolder(String key) {
        return Optional.ofNullable(values.get(key)).map(Holder.Reference::new);
    }
}
