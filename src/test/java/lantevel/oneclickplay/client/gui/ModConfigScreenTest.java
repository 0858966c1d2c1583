/*
 * Opens the mod's config screen as the Mods list would, over a plain Mods screen. Then checks the
 * title and labels, that a cycle button and a slider each write the JSON file at once, and that
 * Done returns to the Mods screen.
 */
package lantevel.oneclickplay.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.ExampleHost;
import lantevel.oneclickplay.config.ModConfig;

class ModConfigScreenTest {
    @TempDir
    Path gameDirectory;

    @Test
    void modsListOpensConfigScreenThatSavesEachChangeAndReturns() throws IOException {
        ExampleHost host = new ExampleHost(gameDirectory.toFile());
        // Reset because getInstance keeps one static instance, which another test in the same JVM
        // may have changed.
        ModConfig.getInstance().maxWorlds = ModConfig.EntryCount.THREE;
        Screen modList = new Screen(Component.literal("Mods"));
        host.minecraft.setScreen(modList);
        host.openConfig();

        Screen screen = assertInstanceOf(ModConfigScreen.class, host.minecraft.screen);
        // 257 is the centred x: half of 640 is 320, and the 21-character title at 6 pixels is 126
        // wide, so 320 - 63 = 257.
        assertTrue(host.render().contains("text \"OneClickPlay Settings\" at 257,20 #FFFFFF"));
        List<AbstractWidget> widgets = screen.children();
        assertEquals("Max worlds: 3", widgets.get(0).getMessage().getString());
        assertEquals("Done", widgets.get(4).getMessage().getString());

        // One press moves 3 to 1, because EntryCount.next wraps past the last value.
        host.press(0);
        assertEquals("Max worlds: 1", widgets.get(0).getMessage().getString());
        assertTrue(savedConfig().contains("\"maxWorlds\": \"ONE\""));

        AbstractWidget worldWidth = widgets.get(2);
        // A click three quarters across the slider sets its value to 0.75, which the screen shows
        // as a width of 250.
        screen.mouseClicked(worldWidth.getX() + worldWidth.width * 0.75, worldWidth.getY() + 1, 0);
        assertEquals("World button width: 250", worldWidth.getMessage().getString());
        assertTrue(savedConfig().contains("\"worldButtonWidth\": 250"));

        host.press(4);
        assertSame(modList, host.minecraft.screen);
    }

    private String savedConfig() throws IOException {
        return Files.readString(gameDirectory.resolve("config/oneclickplay.json"));
    }
}
