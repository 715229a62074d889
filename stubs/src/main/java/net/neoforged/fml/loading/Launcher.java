// Stand-in for the game and its mod loader: loads the mod, plays each event once, prints the results.
package net.neoforged.fml.loading;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.lorlalia.dragonsluck.DragonsLuck;
import com.lorlalia.dragonsluck.DragonsLuckAnvilGuard;
import com.lorlalia.dragonsluck.DragonsLuckClient;
import com.lorlalia.dragonsluck.DragonsLuckVillagerTrades;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

public final class Launcher {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer(DragonsLuck.MODID);

    static {
        new DragonsLuck(MOD_BUS, CONTAINER);
        NeoForge.EVENT_BUS.register(DragonsLuckAnvilGuard.class);
        NeoForge.EVENT_BUS.register(DragonsLuckVillagerTrades.class);
    }

    // The client dist only.
    public static void loadClient(String userName) {
        new Minecraft(userName);
        new DragonsLuckClient(CONTAINER);
        MOD_BUS.register(DragonsLuckClient.class);
    }

    public static ItemStack enchant(ItemStack stack, DataComponentType<ItemEnchantments> type, String id, int level) {
        var enchantments = new ItemEnchantments.Mutable(stack.getOrDefault(type, ItemEnchantments.EMPTY));
        enchantments.set(new Level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ResourceLocation.parse(id)).orElseThrow(), level);
        stack.set(type, enchantments.toImmutable());
        return stack;
    }

    public static Map<Integer, List<VillagerTrades.ItemListing>> trades(VillagerProfession profession) {
        Map<Integer, List<VillagerTrades.ItemListing>> trades = new TreeMap<>();
        // Every level starts with an empty list, so only listings added by handlers appear; the
        // game fills in vanilla trades before posting.
        for (int villagerLevel = 1; villagerLevel <= 5; villagerLevel++) trades.put(villagerLevel, new ArrayList<>());
        return NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession)).getTrades();
    }

    // Breaks a diamond block at (0, 64, 0); normal drops are an empty hand's.
    public static List<ItemEntity> breakBlock(Entity breaker, BlockEntity blockEntity) {
        ServerLevel level = (ServerLevel) breaker.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState state = new BlockState(new Block(Items.DIAMOND));
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : Block.getDrops(state, level, pos, blockEntity, breaker, ItemStack.EMPTY))
            drops.add(new ItemEntity(level, 0.5, 64.5, 0.5, stack));
        NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, pos, state, blockEntity, drops, breaker));
        // The list is only returned; the game spawns whatever remains after the event unless the
        // event is canceled.
        return drops;
    }

    public static void main(String[] args) {
        boolean client = args.length > 1 && args[0].equals("client");
        if (client) {
            loadClient(args[1]);
            var screen = (ConfigurationScreen) CONTAINER.getExtension(IConfigScreenFactory.class).createScreen(CONTAINER, null);
            System.out.println("Config screen: ConfigurationScreen for " + screen.mod.getModId());
        }
        MOD_BUS.post(new FMLCommonSetupEvent());
        if (client) MOD_BUS.post(new FMLClientSetupEvent());
        // Posted with no server, unlike the game's event, which carries one.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        ServerLevel level = new ServerLevel(0);

        List<ItemStack> books = new ArrayList<>();
        trades(VillagerProfession.LIBRARIAN).forEach((villagerLevel, listings) -> listings.forEach(listing -> {
            var offer = listing.getOffer(new Entity(level), level.getRandom());
            System.out.println("Librarian level " + villagerLevel + " offer: " + offer);
            books.add(offer.result());
        }));

        ServerPlayer player = new ServerPlayer(level, enchant(new ItemStack(Items.DIAMOND_PICKAXE), DataComponents.ENCHANTMENTS, "dragonsluck:dragons_luck", 1));
        System.out.println(player.getMainHandItem() + " breaks a diamond block:\n  drops: " + breakBlock(player, null) + "\n  sounds: " + player.connection.sent + "\n  particles: " + level.particles);

        for (var item : List.of(Items.DIAMOND_SWORD, Items.DIAMOND_PICKAXE)) {
            player.messages.clear();
            var anvil = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(new ItemStack(item), books.get(0), player, 5));
            System.out.println("Anvil " + item + " + book: canceled " + anvil.isCanceled() + ", output " + anvil.getOutput()
                    + ", cost " + anvil.getCost() + ", messages " + player.messages);
        }
    }
}
