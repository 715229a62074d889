// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        // Ignores registryKey, unlike the game.
        return new TagKey<>(location);
    }
}
