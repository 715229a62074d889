/*
 * Rewrites a block's drops when a player breaks it with a main-hand tool that passes the item
 * filter and carries Dragon's Luck. It clones the tool and raises the clone's Fortune to the
 * larger of the real and configured levels. It then asks the block for a fresh set of drops using
 * the clone and replaces the event's drop list with them. After each reroll, a random roll may
 * also play a distant ender dragon growl to the breaking player and release dragon breath
 * particles at the block.
 */
package com.lorlalia.dragonsluck;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * The mod constructor creates an instance and registers it on the game event bus, so onBlockDrops
 * is an instance listener.
 */
public class DragonsLuckDrops {

    private static final ResourceLocation DRAGONS_LUCK_ID =
            ResourceLocation.parse("dragonsluck:dragons_luck");
    private static final ResourceLocation FORTUNE_ID =
            ResourceLocation.withDefaultNamespace("fortune");

    @SubscribeEvent
    public void onBlockDrops(BlockDropsEvent event) {
        ServerLevel level = event.getLevel();
        // Non-player breakers, or a break with no breaker entity, keep their vanilla drops.
        if (!(event.getBreaker() instanceof Player player)) return;

        ItemStack usedTool = player.getMainHandItem();
        if (usedTool.isEmpty()) return;

        // Whitelist/blacklist check
        if (!DLItemMatch.isAllowed(usedTool, level.registryAccess())) return;

        // Has Dragon's Luck on tool?
        Holder<Enchantment> dragonsLuck = level.registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(DRAGONS_LUCK_ID)
                .orElse(null);
        if (dragonsLuck == null) return;
        int dlvl = EnchantmentHelper.getTagEnchantmentLevel(dragonsLuck, usedTool);
        // A level of 0 means the tool lacks the enchantment.
        if (dlvl <= 0) return;

        // --- Reroll the normal drops with elevated Fortune ---
        Holder<Enchantment> fortune = level.registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(FORTUNE_ID)
                .orElse(null);
        if (fortune == null) return;

        int existingFortune = EnchantmentHelper.getTagEnchantmentLevel(fortune, usedTool);
        int configuredFortune = DragonsLuckConfig.FORTUNE_LEVEL.get();
        // Examples: Fortune II with config 8 gives 8; Fortune X with config 8 gives 10; config 0
        // on a tool without Fortune gives 0.
        int targetFortune = Math.max(existingFortune, configuredFortune);

        // Only the copy gets the raised Fortune, so the player's real item keeps its own
        // enchantments.
        ItemStack fakeTool = usedTool.copy();
        ItemEnchantments ench = fakeTool.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        ItemEnchantments.Mutable mut = new ItemEnchantments.Mutable(ench);
        // When the target is 0, the clone's enchantments are left as they were, so the reroll
        // matches a normal break.
        if (targetFortune > 0) mut.set(fortune, targetFortune); // never reduce a higher real Fortune
        fakeTool.set(DataComponents.ENCHANTMENTS, mut.toImmutable());

        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        BlockEntity be = event.getBlockEntity();

        // Drops are generated fresh with the clone, so the earlier drop list is replaced rather
        // than added to.
        List<ItemStack> rerolled = Block.getDrops(state, level, pos, be, player, fakeTool);

        // Replace original drops
        event.getDrops().clear();
        for (ItemStack stack : rerolled) {
            if (!stack.isEmpty()) {
                // Each non-empty stack is copied and placed at the block centre.
                event.getDrops().add(new ItemEntity(
                        level,
                        pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        stack.copy()
                ));
            }
        }

        // --- Dragon's Luck effects (chance-based; no extra drops) ---
        triggerDragonEffects(level, player, pos);
    }

    private void triggerDragonEffects(ServerLevel level, Player player, BlockPos origin) {
        RandomSource rnd = level.getRandom();

        // Simple flat chance
        double chance = DragonsLuckConfig.CHANCE.get();
        // The effect fires when nextDouble() is below the chance. 0.08 fires about 8% of the time,
        // 0 never fires, and 1.0 always fires because nextDouble() is below 1.
        if (rnd.nextDouble() >= chance) return;

        // Far-off growl (24..48 blocks away horizontally, above origin)
        double distance = 24.0 + rnd.nextDouble() * 24.0; // 24..48
        double angle = rnd.nextDouble() * Math.PI * 2.0;
        double dx = Math.cos(angle) * distance;
        double dz = Math.sin(angle) * distance;
        double dy = 8.0 + rnd.nextDouble() * 12.0;        // 8..20 above origin
        // r is the straight-line distance from the block centre to the sound point. With a
        // horizontal distance of 24 to 48 and a height of 8 to 20, r lies between about 25.3 and
        // 52.
        double r = Math.sqrt(dx*dx + dy*dy + dz*dz);

        double sx = origin.getX() + 0.5 + dx;
        double sy = origin.getY() + 0.5 + dy;
        double sz = origin.getZ() + 0.5 + dz;

        // Example: r = 40 gives (40 + 8) / 16 = 3.0. A multiplier of 1.5 then gives 4.5, and any
        // product above 8.0 is capped by the next clamp.
        float baseVol = (float)((r + 8.0) / 16.0); // ~2..3.75 for the ranges above
        baseVol = Mth.clamp(baseVol, 0.1f, 8.0f);
        float volume = (float)Mth.clamp(baseVol * DragonsLuckConfig.GROWL_VOLUME_MULTIPLIER.get(), 0.0, 8.0);
        // Pitch falls in [0.75, 0.95).
        float pitch = 0.75f + rnd.nextFloat() * 0.20f;

        // The packet is sent straight to this player's connection, so only the breaking player
        // hears the growl.
        if (player instanceof ServerPlayer sp) {
            Holder<SoundEvent> growl = level.registryAccess()
                    .registryOrThrow(Registries.SOUND_EVENT)
                    .getHolder(SoundEvents.ENDER_DRAGON_GROWL.getLocation())
                    .orElse(null);
            // If the growl is not found in the sound registry, no sound is sent, but particles can
            // still spawn.
            if (growl != null) {
                sp.connection.send(new ClientboundSoundPacket(
                        growl,
                        SoundSource.HOSTILE,
                        sx, sy, sz,
                        volume,
                        pitch,
                        rnd.nextLong()
                ));
            }
        }

        if (DragonsLuckConfig.SPAWN_PARTICLES.get()) {
            // 14 to 19 particles, spread 0.25 horizontally and 0.15 vertically around the block
            // centre.
            int count = 14 + rnd.nextInt(6);
            double spread = 0.25;
            double speed = 0.01;
            level.sendParticles(
                    ParticleTypes.DRAGON_BREATH,
                    origin.getX() + 0.5, origin.getY() + 0.5, origin.getZ() + 0.5,
                    count,
                    spread, spread * 0.6, spread,
                    speed
            );
        }
    }
}
