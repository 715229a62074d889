/*
 * Stops an anvil from putting Dragon's Luck onto an item that the whitelist/blacklist rejects. On
 * each anvil update it looks for the enchantment among the right-hand item's stored enchantments.
 * If the enchantment is absent, or the left item is allowed, the event is left untouched and
 * vanilla computes the normal result. Otherwise the player sees a message and the event is
 * cancelled with an empty output and zero costs.
 */
package com.lorlalia.dragonsluck;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

@EventBusSubscriber(modid = DragonsLuck.MODID)
public final class DragonsLuckAnvilGuard {
    private static final ResourceLocation DRAGONS_LUCK_ID =
            ResourceLocation.parse("dragonsluck:dragons_luck");

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent e) {
        ItemStack left = e.getLeft();
        ItemStack right = e.getRight();
        if (left.isEmpty() || right.isEmpty()) return;

        // Does the right item contain Dragon's Luck?
        ItemEnchantments stored = right.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
        // Only stored (book-style) enchantments are examined, so a right-hand item that carries
        // Dragon's Luck as an ordinary enchantment is not checked here.
        if (stored.isEmpty()) return;

        Holder<Enchantment> dragonsLuck = e.getPlayer().level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(DRAGONS_LUCK_ID).orElse(null);
        // If the enchantment is missing from this world's registry, no item can hold it, so there
        // is nothing to guard.
        if (dragonsLuck == null) return;

        int dlvlInBook = stored.getLevel(dragonsLuck);
        if (dlvlInBook <= 0) return;

        // Target must match whitelist/blacklist
        // Allowed targets return early so vanilla computes the normal result.
        if (DLItemMatch.isAllowed(left, e.getPlayer().level().registryAccess())) return;

        // Block fusion if not allowed
        if (e.getPlayer() != null) {
            e.getPlayer().displayClientMessage(Component.translatable("message.dragonsluck.not_applicable"), true);
        }

        // The output and both costs are reset before cancelling, so the event carries no result
        // item or price.
        e.setOutput(ItemStack.EMPTY);
        e.setCost(0);
        e.setMaterialCost(0);
        e.setCanceled(true);
    }

    private DragonsLuckAnvilGuard() {}
}
