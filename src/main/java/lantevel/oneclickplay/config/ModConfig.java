/*
 * Holds the mod's settings in one lazily loaded instance, saved as pretty-printed JSON in the game
 * directory's config folder. getInstance loads the file on first use and returns that same object
 * afterwards; callers change its public fields and then call save. Read and write errors are
 * logged, not thrown. The path comes from Minecraft.getInstance, so a Minecraft must exist before
 * the first load or save.
 */
package lantevel.oneclickplay.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import lantevel.oneclickplay.Constants;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Set only by getInstance; load itself never touches it, so calling load directly leaves the
     * shared instance unchanged.
     */
    private static ModConfig instance;

    /**
     * These initial values are the defaults. Gson builds through the no-argument constructor, so
     * any key missing from the file keeps its value here.
     */
    public EntryCount maxWorlds = EntryCount.THREE;
    public EntryCount maxServers = EntryCount.THREE;
    public int worldButtonWidth = 150;
    public int serverButtonWidth = 150;

    // How many quick-access buttons a side shows; the title screen has three slots
    public enum EntryCount {
        ONE(1), TWO(2), THREE(3);

        private final int count;

        EntryCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getDisplayName() {
            return String.valueOf(count);
        }

        public EntryCount next() {
            // Wraps around: from THREE, ordinal 2 plus 1 gives 3, and 3 mod 3 is 0, which is ONE.
            return values()[(ordinal() + 1) % values().length];
        }
    }

    public static ModConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Path getConfigFile() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve(Constants.MOD_ID + ".json");
    }

    // Reads config/oneclickplay.json in the game directory; defaults when it is missing or unreadable
    static ModConfig load() {
        Path file = getConfigFile();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                // Gson returns null for an empty file, and that case falls through to the defaults
                // below.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                Constants.LOG.error("Failed to read config {}, using defaults", file, e);
            }
        }
        return new ModConfig();
    }

    public void save() {
        Path file = getConfigFile();
        try {
            // The config folder is created first, because newBufferedWriter fails when the parent
            // directory is missing.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            Constants.LOG.error("Failed to save config {}", file, e);
        }
    }
}
