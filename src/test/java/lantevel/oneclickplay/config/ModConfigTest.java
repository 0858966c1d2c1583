/*
 * Checks that load reads back what save wrote for all four settings, and that a missing file or
 * truncated JSON gives the defaults. Each test first makes a Minecraft for a temporary game
 * directory, because the config path comes from Minecraft.getInstance.
 */
package lantevel.oneclickplay.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
    @TempDir
    Path gameDirectory;

    @Test
    void savedValuesComeBackOnAFreshLoad() {
        new Minecraft(gameDirectory.toFile());
        // Calls load directly, not getInstance, so the shared static instance plays no part in
        // this test.
        ModConfig config = ModConfig.load();
        config.maxWorlds = ModConfig.EntryCount.ONE;
        config.maxServers = ModConfig.EntryCount.TWO;
        config.worldButtonWidth = 250;
        config.serverButtonWidth = 120;
        config.save();

        ModConfig loaded = ModConfig.load();
        assertEquals(ModConfig.EntryCount.ONE, loaded.maxWorlds);
        assertEquals(ModConfig.EntryCount.TWO, loaded.maxServers);
        assertEquals(250, loaded.worldButtonWidth);
        assertEquals(120, loaded.serverButtonWidth);
    }

    @Test
    void missingOrUnreadableFileGivesTheDefaults() throws IOException {
        new Minecraft(gameDirectory.toFile());
        assertDefaults(ModConfig.load());

        Path file = gameDirectory.resolve("config/oneclickplay.json");
        Files.createDirectories(file.getParent());
        // Truncated JSON makes Gson throw a JsonParseException, which load logs before it returns
        // the defaults.
        Files.writeString(file, "{ \"maxWorlds\": ");
        assertDefaults(ModConfig.load());
    }

    private static void assertDefaults(ModConfig config) {
        assertEquals(ModConfig.EntryCount.THREE, config.maxWorlds);
        assertEquals(ModConfig.EntryCount.THREE, config.maxServers);
        assertEquals(150, config.worldButtonWidth);
        assertEquals(150, config.serverButtonWidth);
    }
}
