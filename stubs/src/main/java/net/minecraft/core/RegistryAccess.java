// Stand-in for Minecraft's RegistryAccess; enchantments come from data/<namespace>/enchantment/<path>.json.
package net.minecraft.core;

import java.util.Map;
import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    /**
     * Holds three registries only.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(
            Registries.ITEM, new Registry<>(Items.BY_ID::get),
            Registries.ENCHANTMENT, new Registry<>(id -> id.equals(ResourceLocation.withDefaultNamespace("fortune"))
                    || RegistryAccess.class.getResource("/data/" + id.namespace() + "/enchantment/" + id.path() + ".json") != null
                    ? new Enchantment(id) : null),
            Registries.SOUND_EVENT, new Registry<>(id -> id.equals(SoundEvents.ENDER_DRAGON_GROWL.getLocation()) ? SoundEvents.ENDER_DRAGON_GROWL : null));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // A missing registry throws NullPointerException here; the game throws
        // IllegalStateException.
        return (Registry<T>) Objects.requireNonNull(registries.get(key));
    }
}
