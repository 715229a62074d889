// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final String description;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        description = item + " at (" + x + ", " + y + ", " + z + ")";
    }

    /**
     * Prints stack and position, unlike the game.
     */
    @Override public String toString() { return description; }
}
