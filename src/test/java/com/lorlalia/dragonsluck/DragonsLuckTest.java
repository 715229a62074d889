/*
 * Runs the dragons_luck mod through the stub game in Launcher and checks the results as strings or
 * numbers. Each test builds players, tools and books, then drives breakBlock, anvil events, trade
 * events or the client loader. The first call into Launcher constructs the mod. The
 * DragonsLuckConfig values are static and shared by every test, so resetConfig puts them back
 * after each one. The expected strings follow the stubs' toString formats, so changing one of
 * those formats breaks these assertions.
 */
package com.lorlalia.dragonsluck;

import static com.lorlalia.dragonsluck.DragonsLuckConfig.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.neoforged.fml.loading.Launcher.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

class DragonsLuckTest {
    /**
     * Shared by most tests; its particle list is never cleared, so counts read from it would
     * depend on which tests ran first.
     */
    static final ServerLevel LEVEL = new ServerLevel(1);

    static ServerPlayer player(ServerLevel level, ItemStack tool) {
        // enchant adds dragons_luck level 1 to the given stack in place and returns the same
        // stack. The lookup needs data/dragonsluck/enchantment/dragons_luck.json on the classpath,
        // or orElseThrow throws.
        return new ServerPlayer(level, enchant(tool, ENCHANTMENTS, "dragonsluck:dragons_luck", 1));
    }

    static String diamonds(int count) {
        // Matches the printed list of one drop with no components: diamonds(9) gives [9
        // minecraft:diamond at (0.5, 64.5, 0.5)], the centre of the block at (0, 64, 0).
        return "[" + count + " minecraft:diamond at (0.5, 64.5, 0.5)]";
    }

    static boolean allowed(Item item) {
        return DLItemMatch.isAllowed(new ItemStack(item), LEVEL.registryAccess());
    }

    static AnvilUpdateEvent anvil(Item left, ItemStack book, ServerPlayer player) {
        // Cost 5 and a left stack with no components; post returns the same event, so the
        // handlers' cancel, output and cost can be read from it.
        return NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(new ItemStack(left), book, player, 5));
    }

    @AfterEach
    void resetConfig() {
        CHANCE.set(0.08);
        FORTUNE_LEVEL.set(8);
        SPAWN_PARTICLES.set(true);
        GROWL_VOLUME_MULTIPLIER.set(1.0);
        WHITELIST.set(List.of("#minecraft:enchantable/mining"));
        BLACKLIST.set(List.of());
    }

    @Test
    void dropsAreRerolledWithBoostedFortune() {
        ServerPlayer player = player(LEVEL, new ItemStack(Items.DIAMOND_PICKAXE));
        // The base drops use an empty hand: 1 diamond plus the block entity's emerald. Getting 9 =
        // 1 + the configured Fortune 8 shows the drops were rolled again with the boost, and the
        // emerald is kept.
        assertEquals(diamonds(9).replace("]", ", 1 minecraft:emerald at (0.5, 64.5, 0.5)]"),
                breakBlock(player, new BlockEntity(new ItemStack(Items.EMERALD))).toString());
        // The boost is not written onto the held tool, which still shows only dragons_luck.
        assertEquals("1 minecraft:diamond_pickaxe [{dragonsluck:dragons_luck=1}]", player.getMainHandItem().toString());
        // With its own Fortune 10 the tool gives 11 = 1 + 10, not 9 from the configured 8 and not
        // 19 from adding both.
        assertEquals(diamonds(11), breakBlock(player(LEVEL, enchant(new ItemStack(Items.DIAMOND_PICKAXE), ENCHANTMENTS, "fortune", 10)), null).toString());
        FORTUNE_LEVEL.set(0);
        // With the configured level 0, the result equals the base single diamond.
        assertEquals(diamonds(1), breakBlock(player, null).toString());
    }

    @Test
    void dropsAreLeftAloneWithoutAQualifyingPlayerTool() {
        // A non-player, an empty hand, a pickaxe without dragons_luck and a sword outside the
        // default whitelist each keep the single base diamond.
        for (Entity breaker : List.of(new Entity(LEVEL), new ServerPlayer(LEVEL, ItemStack.EMPTY),
                new ServerPlayer(LEVEL, new ItemStack(Items.DIAMOND_PICKAXE)), player(LEVEL, new ItemStack(Items.DIAMOND_SWORD))))
            assertEquals(diamonds(1), breakBlock(breaker, null).toString());
    }

    @Test
    void effectsPlayByChance() {
        CHANCE.set(1.0);
        // A fresh level, so the particle counts start at zero whatever other tests have added to
        // LEVEL.
        ServerLevel level = new ServerLevel(2);
        ServerPlayer player = player(level, new ItemStack(Items.DIAMOND_PICKAXE));
        for (int i = 0; i < 100; i++) breakBlock(player, null);
        assertEquals(List.of(100, 100), List.of(player.connection.sent.size(), level.particles.size()));
        for (int i = 0; i < 100; i++) {
            var growl = player.connection.sent.get(i);
            var particles = level.particles.get(i);
            // The growl is placed 24 to 48 blocks away horizontally and 8 to 20 blocks above the
            // drop point, while the particles appear at the drop point itself.
            double horizontal = Math.hypot(growl.x() - 0.5, growl.z() - 0.5), dy = growl.y() - 64.5;
            assertTrue(horizontal >= 24 && horizontal <= 48 && dy >= 8 && dy <= 20 && growl.volume() >= 2 && growl.volume() <= 3.75
                    && growl.pitch() >= 0.75 && growl.pitch() <= 0.95 && particles.count() >= 14 && particles.count() <= 19);
            assertEquals("SoundEvent[location=minecraft:entity.ender_dragon.growl] HOSTILE minecraft:dragon_breath 0.5 64.5 0.5", growl.sound()
                    + " " + growl.source() + " " + particles.type() + " " + particles.x() + " " + particles.y() + " " + particles.z());
        }

        GROWL_VOLUME_MULTIPLIER.set(8.0);
        SPAWN_PARTICLES.set(false);
        breakBlock(player, null);
        // With multiplier 8 the volume is exactly 8.0, although 8 times the usual 2 to 3.75 would
        // be 16 to 30.
        assertEquals(8.0f, player.connection.sent.get(100).volume());
        CHANCE.set(0.0);
        breakBlock(player, null);
        // The particle count stayed at 100 once SPAWN_PARTICLES was off, and CHANCE 0.0 added no
        // sound.
        assertEquals(List.of(101, 100), List.of(player.connection.sent.size(), level.particles.size()));
    }

    @Test
    void whitelistAndBlacklistDecideAllowedItems() {
        assertTrue(allowed(Items.DIAMOND_PICKAXE) && !allowed(Items.DIAMOND_SWORD));
        // The blank, malformed and unknown entries do not stop the sword id from matching, and the
        // mining tag no longer applies.
        WHITELIST.set(List.of(" ", "Bad Id!", "#Bad Tag!", "minecraft:unknown", "minecraft:diamond_sword"));
        assertTrue(allowed(Items.DIAMOND_SWORD) && !allowed(Items.DIAMOND_PICKAXE));
        BLACKLIST.set(List.of("minecraft:diamond_sword"));
        // A blacklist entry outranks a whitelist match.
        assertFalse(allowed(Items.DIAMOND_SWORD));
        WHITELIST.set(List.of());
        BLACKLIST.set(List.of());
        // With both lists empty, the sword, which is outside the mining tag, is allowed.
        assertTrue(allowed(Items.DIAMOND_SWORD));
    }

    @Test
    void anvilRefusesDragonsLuckBookOnDisallowedItems() {
        ItemStack book = enchant(new ItemStack(Items.ENCHANTED_BOOK), STORED_ENCHANTMENTS, "dragonsluck:dragons_luck", 1);
        ItemStack fortuneBook = enchant(new ItemStack(Items.ENCHANTED_BOOK), STORED_ENCHANTMENTS, "fortune", 3);
        ServerPlayer player = new ServerPlayer(LEVEL, ItemStack.EMPTY);
        var refused = anvil(Items.DIAMOND_SWORD, book, player);
        // A refused combination is canceled with an empty output, a cost of 0 and one translatable
        // message to the player.
        assertEquals("true empty 0 [Component[key=message.dragonsluck.not_applicable]]",
                refused.isCanceled() + " " + refused.getOutput() + " " + refused.getCost() + " " + player.messages);
        // A dragons_luck book on an allowed item, and a different enchantment on a disallowed
        // item, both pass with the cost left at 5.
        for (var allowed : List.of(anvil(Items.DIAMOND_PICKAXE, book, player), anvil(Items.DIAMOND_SWORD, fortuneBook, player)))
            assertEquals("false 5", allowed.isCanceled() + " " + allowed.getCost());
    }

    @Test
    void librariansSellTheBookAtJourneyman() {
        var pools = List.copyOf(trades(VillagerProfession.LIBRARIAN).values());
        // The TreeMap values run from villager level 1 to 5, so only the third pool, journeyman,
        // gets a listing.
        assertEquals(List.of(0, 0, 1, 0, 0), pools.stream().map(List::size).toList());
        var listing = pools.get(2).get(0);
        var offer = listing.getOffer(new Entity(LEVEL), LEVEL.getRandom());
        assertEquals("1 minecraft:enchanted_book [{dragonsluck:dragons_luck=1}] minecraft:emerald 12 5 0.05",
                offer.result() + " " + offer.costA().item() + " " + offer.maxUses() + " " + offer.xp() + " " + offer.priceMultiplier());
        // Sorted and deduplicated, 300 draws give exactly 18 to 24, so every price in that range
        // occurs and none outside it.
        assertEquals(IntStream.rangeClosed(18, 24).boxed().toList(), IntStream.range(0, 300)
                .map(i -> listing.getOffer(new Entity(LEVEL), LEVEL.getRandom()).costA().count()).sorted().distinct().boxed().toList());
        // A trader whose level is a plain Level rather than a ServerLevel gets no offer.
        assertNull(listing.getOffer(new Entity(new Level()), LEVEL.getRandom()));
        assertTrue(trades(new VillagerProfession("farmer")).values().stream().allMatch(List::isEmpty));
    }

    @Test
    void clientRegistersTheConfigScreen() {
        loadClient("Tester");
        // After loadClient, the container's screen factory builds a ConfigurationScreen bound to
        // that same container.
        assertSame(CONTAINER, assertInstanceOf(ConfigurationScreen.class,
                CONTAINER.getExtension(IConfigScreenFactory.class).createScreen(CONTAINER, null)).mod);
    }
}
