// Stand-in for Minecraft's Block: one drop item, 1 + the tool's Fortune of it, and what its block entity holds.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public record Block(Item drop) {
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        int fortune = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ResourceLocation.withDefaultNamespace("fortune"))
                .map(h -> EnchantmentHelper.getTagEnchantmentLevel(h, tool)).orElse(0);
        // The count is exactly 1 + Fortune. Minecraft derives drops from loot tables.
        ItemStack drop = new ItemStack(state.block().drop(), 1 + fortune);
        return blockEntity == null ? List.of(drop) : List.of(drop, blockEntity.contents());
    }
}
