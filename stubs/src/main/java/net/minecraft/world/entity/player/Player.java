// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final List<Component> messages = new ArrayList<>();
    private final ItemStack mainHand;

    public Player(Level level, ItemStack mainHand) {
        super(level);
        this.mainHand = mainHand;
    }

    public ItemStack getMainHandItem() { return mainHand; }
    /**
     * Records the message and ignores actionBar; the game shows it.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
}
