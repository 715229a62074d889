/*
 * Decides whether an item stack may carry the Dragon's Luck behaviour by testing it against the
 * configured whitelist and blacklist. Each entry is either an item ID or a '#'-prefixed tag ID.
 * isAllowed reads both lists from the config on every call and hands each list to matchesAny,
 * which stops at the first entry that matches. Blank, malformed or unknown entries are skipped
 * rather than failing the check.
 */
package com.lorlalia.dragonsluck;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Shared whitelist/blacklist matcher used by the block drop handler and the anvil guard. */
final class DLItemMatch {
    /**
     * A stack must match the whitelist when it is non-empty, and must match nothing on the
     * blacklist. With both lists empty, every stack passes. Example: with whitelist
     * ["#minecraft:enchantable/mining"] and blacklist ["minecraft:golden_pickaxe"], a golden
     * pickaxe passes the first test and is rejected by the second.
     */
    static boolean isAllowed(ItemStack stack, RegistryAccess access) {
        // If whitelist is non-empty, item must match it
        List<? extends String> wl = DragonsLuckConfig.WHITELIST.get();
        if (!wl.isEmpty() && !matchesAny(stack, wl, access)) return false;
        // If matches blacklist, it's not allowed
        List<? extends String> bl = DragonsLuckConfig.BLACKLIST.get();
        if (!bl.isEmpty() && matchesAny(stack, bl, access)) return false;
        return true;
    }

    private static boolean matchesAny(ItemStack stack, List<? extends String> ids, RegistryAccess access) {
        for (String raw : ids) {
            if (raw == null || raw.isBlank()) continue;
            if (raw.startsWith("#")) {
                ResourceLocation tagRL = safeRL(raw.substring(1));
                if (tagRL == null) continue;
                TagKey<Item> tag = TagKey.create(Registries.ITEM, tagRL);
                if (stack.is(tag)) return true;
            } else {
                ResourceLocation rl = safeRL(raw);
                if (rl == null) continue;
                // An ID that is not in the item registry gives no holder and is skipped, so a typo
                // simply never matches.
                Holder<Item> holder = access.registryOrThrow(Registries.ITEM).getHolder(rl).orElse(null);
                if (holder == null) continue;
                if (stack.is(holder)) return true;
            }
        }
        return false;
    }

    private static ResourceLocation safeRL(String s) {
        // Any parse failure becomes null, so a bad entry is skipped instead of aborting the whole
        // list.
        try { return ResourceLocation.parse(s); } catch (Exception e) { return null; }
    }

    private DLItemMatch() {}
}
