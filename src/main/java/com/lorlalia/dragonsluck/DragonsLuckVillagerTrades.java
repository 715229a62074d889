/*
 * Adds one extra offer to the librarian's level-3 trade pool: an enchanted book carrying Dragon's
 * Luck I, sold for emeralds. The listing is registered when the trades event fires, but the book
 * is built lazily, each time the listing is asked for an offer. This is because the enchantment
 * holder comes from the villager's server level registry. If the villager is not in a server
 * level, or the enchantment is unregistered, the listing returns null instead of an offer.
 */
package com.lorlalia.dragonsluck;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

@EventBusSubscriber(modid = DragonsLuck.MODID)
public class DragonsLuckVillagerTrades {
    private static final ResourceLocation DRAGONS_LUCK_ID = ResourceLocation.parse("dragonsluck:dragons_luck");
    private static final ResourceKey<Enchantment> DRAGONS_LUCK_KEY = ResourceKey.create(Registries.ENCHANTMENT, DRAGONS_LUCK_ID);

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // Every other profession's trades are left unchanged.
        if (event.getType() != VillagerProfession.LIBRARIAN) return;
        // Key 3 is the level-3 (Journeyman) trade pool
        List<VillagerTrades.ItemListing> level3 = event.getTrades().get(3);

        level3.add((entity, rand) -> {
            if (!(entity.level() instanceof ServerLevel level)) return null;
            Holder<Enchantment> dl = level.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolder(DRAGONS_LUCK_KEY).orElse(null);
            if (dl == null) return null; // enchant not registered

            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            // A fresh book has empty stored enchantments, so the set below leaves Dragon's Luck at
            // level 1 as the book's only stored enchantment.
            ItemEnchantments cur = book.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
            ItemEnchantments.Mutable mut = new ItemEnchantments.Mutable(cur);
            mut.set(dl, 1);
            book.set(DataComponents.STORED_ENCHANTMENTS, mut.toImmutable());

            // Example: a roll of 4 prices the book at 22 emeralds.
            int emeraldCost = 18 + rand.nextInt(7); // 18..24
            ItemCost costA = new ItemCost(Items.EMERALD, emeraldCost);
            int maxUses = 12;
            int villagerXp = 5;
            float priceMult = 0.05F;

            // The offer can be used 12 times, gives the villager 5 XP per trade and uses a price
            // multiplier of 0.05.
            return new MerchantOffer(costA, book, maxUses, villagerXp, priceMult);
        });
    }
}
