// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public class Level {
    private static final RegistryAccess REGISTRIES = new RegistryAccess();

    public RegistryAccess registryAccess() { return REGISTRIES; }
}
