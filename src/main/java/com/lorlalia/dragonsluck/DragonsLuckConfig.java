/*
 * Builds the mod's common config spec once, in a static initializer, under a single "dragons_luck"
 * section, and exposes each entry as a static handle. The block drop handler reads the chance,
 * fortune level, growl volume and particle settings. The item matcher reads the whitelist and
 * blacklist. Callers read these handles with get() where they are used instead of caching the
 * values.
 */
package com.lorlalia.dragonsluck;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class DragonsLuckConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue GROWL_VOLUME_MULTIPLIER;
    public static final ModConfigSpec.BooleanValue SPAWN_PARTICLES;
    public static final ModConfigSpec.DoubleValue CHANCE;
    public static final ModConfigSpec.IntValue FORTUNE_LEVEL;

    // Item IDs or '#namespace:tag' entries.
    public static final ModConfigSpec.ConfigValue<List<? extends String>> WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BLACKLIST;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        // push and pop bracket the section, so every key below is stored as dragons_luck.<key>.
        // The pop must come before build().
        b.push("dragons_luck");

        GROWL_VOLUME_MULTIPLIER = b
                .comment("Multiplies the computed growl volume. 1.0 = unchanged (clamped to [0..8]).")
                .defineInRange("growlVolumeMultiplier", 1.0, 0.0, 8.0);

        SPAWN_PARTICLES = b
                .comment("If true, spawn dragon breath particles when the effect procs.")
                .define("spawnParticles", true);

        CHANCE = b
                .comment("Flat chance (0.0\u20131.0) for Dragon's Luck to trigger on block drops.",
                        "Example: 0.08 = 8% per mined block (if the tool has the enchantment).")
                .defineInRange("chance", 0.08, 0.0, 1.0);

        // The drop handler uses the larger of this value and the tool's real Fortune. Example: a
        // tool with Fortune III and this set to 8 rerolls at 8. With 0, the tool's own level is
        // used unchanged.
        FORTUNE_LEVEL = b
                .comment("Simulated Fortune level for rerolling drops (respects higher real Fortune on the tool).",
                        "Set to 0 to disable the simulated Fortune.")
                .defineInRange("fortuneLevel", 8, 0, 128);

        // Entries starting with '#' are treated as tags by the matcher, and all others as item
        // IDs.
        WHITELIST = b
                .comment("Allowed items/tags for Dragon's Luck. If non-empty, ONLY these are allowed (blacklist still applies).",
                        "Default includes vanilla tool tags: pickaxes, axes, shovels, hoes.",
                        "Use item IDs like 'minecraft:diamond_pickaxe' or tags with '#namespace:tag'.")
                .define("whitelist", List.of("#minecraft:enchantable/mining"));

        // Empty by default, so out of the box only the whitelist limits which tools qualify.
        BLACKLIST = b
                .comment("Blocked items/tags. Checked after whitelist.")
                .define("blacklist", List.of());

        b.pop();
        SPEC = b.build();
    }

    private DragonsLuckConfig() {}
}
