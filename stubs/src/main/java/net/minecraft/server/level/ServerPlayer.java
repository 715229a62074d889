// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final Connection connection = new Connection();

    public ServerPlayer(ServerLevel level, ItemStack mainHand) { super(level, mainHand); }

    public static class Connection {
        public final List<ClientboundSoundPacket> sent = new ArrayList<>();
        /**
         * Records each packet; the game sends it over the network.
         */
        public void send(ClientboundSoundPacket packet) { sent.add(packet); }
    }
}
