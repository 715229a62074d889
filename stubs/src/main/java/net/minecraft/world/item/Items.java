// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Map<ResourceLocation, Item> BY_ID = new HashMap<>();
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");
    public static final Item ENCHANTED_BOOK = register("enchanted_book");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    /**
     * Each item here carries at most this one tag; the game gives more.
     */
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", "minecraft:enchantable/mining");

    private static Item register(String path, String... tags) {
        Item item = new Item(ResourceLocation.withDefaultNamespace(path), List.of(tags));
        BY_ID.put(item.id(), item);
        return item;
    }
}
