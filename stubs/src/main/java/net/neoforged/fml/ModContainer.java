// Stand-in for NeoForge's ModContainer: reads the mod's config file.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        // Loads at once and creates no file when missing, unlike the game.
        spec.load(new TomlParser().parse(Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"),
                FileNotFoundAction.READ_NOTHING));
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) { extensions.put(type, extension); }
    public <T> T getExtension(Class<T> type) { return type.cast(extensions.get(type)); }
}
