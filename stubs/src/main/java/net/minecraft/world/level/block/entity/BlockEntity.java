// Stand-in for Minecraft's BlockEntity, holding one stack.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public record BlockEntity(ItemStack contents) {}
