// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();
    private final RandomSource random;

    public ServerLevel(long seed) { random = new RandomSource(seed); }
    public RandomSource getRandom() { return random; }

    /**
     * Only records type, position and count; nothing reaches players, unlike the game.
     */
    public int sendParticles(ResourceLocation type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    public record Particles(ResourceLocation type, double x, double y, double z, int count) {}
}
