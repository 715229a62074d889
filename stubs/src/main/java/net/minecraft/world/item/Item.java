// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record Item(ResourceLocation id, List<String> tags) {
    @Override public String toString() { return id.toString(); }
}
