// Stand-in for Minecraft's Registry: entries looked up by id.
package net.minecraft.core;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record Registry<T>(Function<ResourceLocation, T> source) {
    public Optional<Holder<T>> getHolder(ResourceLocation id) {
        // Fresh Holder per lookup; the game reuses one.
        return Optional.ofNullable(source.apply(id)).map(Holder::new);
    }

    public Optional<Holder<T>> getHolder(ResourceKey<T> key) { return getHolder(key.location()); }
}
