/*
 * Drives MixinTitleScreen's buttons through ExampleHost, with worlds and servers written into a
 * temporary game directory. Worlds are saves folders whose level.dat holds LevelName and
 * LastPlayed lines, and servers.dat holds name-tab-address lines. The tests check button order and
 * layout, and that presses open a world or connect. They also check that a server's reply is drawn
 * as its MOTD while an unreachable address is drawn grey, that leaving the screen closes pending
 * pings, and how icons and long names are drawn.
 */
package lantevel.oneclickplay.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.ExampleHost;
import lantevel.oneclickplay.client.gui.QuickAccessButton;
import lantevel.oneclickplay.config.ModConfig;

class MixinTitleScreenTest {
    @TempDir
    Path game;

    /**
     * Fixes the widths at 120 and 180 so the asserted positions are known. The shared instance is
     * changed before the title screen is built, so its init reads these values.
     */
    private ExampleHost showTitleScreen(ModConfig.EntryCount maxWorlds, ModConfig.EntryCount maxServers) {
        ExampleHost host = new ExampleHost(game.toFile());
        ModConfig config = ModConfig.getInstance();
        config.maxWorlds = maxWorlds;
        config.maxServers = maxServers;
        config.worldButtonWidth = 120;
        config.serverButtonWidth = 180;
        host.minecraft.setScreen(ExampleHost.titleScreen());
        return host;
    }

    private void world(String id, String name, long lastPlayed) throws IOException {
        Path folder = Files.createDirectories(game.resolve("saves").resolve(id));
        Files.writeString(folder.resolve("level.dat"), "LevelName=" + name + "\nLastPlayed=" + lastPlayed + "\n");
    }

    private void servers(String... lines) throws IOException {
        Files.writeString(game.resolve("servers.dat"), String.join("\n", lines));
    }

    private static String deadAddress() throws IOException {
        // Binds a free port and closes it at once, so connections to the returned address will
        // most likely be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "localhost:" + socket.getLocalPort();
        }
    }

    private static String layout(AbstractWidget w) {
        return w.getMessage().getString() + " " + w.getX() + "," + w.getY() + " " + w.width;
    }

    @Test
    void newestWorldsLeftAndFirstServersRightBottomAligned() throws IOException {
        world("a", "Oldest", 100);
        world("b", "Newest", 400);
        world("c", "Third", 200);
        world("d", "Second", 300);
        // A saves folder without level.dat, which must not become a button.
        Files.createDirectories(game.resolve("saves/not-a-world"));
        servers("One\t" + deadAddress(), "Two\t" + deadAddress());

        ExampleHost host = showTitleScreen(ModConfig.EntryCount.THREE, ModConfig.EntryCount.ONE);
        // With maxServers ONE, one server button comes first in children. The worlds follow,
        // newest first by LastPlayed (400, 300, 200), so Oldest is dropped. The world rows sit 40
        // pixels apart and end at y 175.
        assertEquals(List.of("One 425,175 180", "Newest 95,95 120", "Second 95,135 120", "Third 95,175 120"),
            host.minecraft.screen.children().stream().map(MixinTitleScreenTest::layout).toList());
    }

    @Test
    void worldButtonOpensItsWorldAndUnknownWorldCancels() throws IOException {
        world("survival", "Survival", 1);
        ExampleHost host = showTitleScreen(ModConfig.EntryCount.ONE, ModConfig.EntryCount.ONE);
        host.press(0);
        assertEquals("Loading world survival", host.minecraft.screen.getTitle().getString());

        // No level.dat exists for this id, so the cancel callback runs, and that leaves
        // minecraft.screen null.
        QuickAccessButton.joinWorld("missing");
        assertNull(host.minecraft.screen);
    }

    @Test
    void serverButtonConnectsToItsHostAndPort() throws IOException {
        servers("Local\tlocalhost");
        ExampleHost host = showTitleScreen(ModConfig.EntryCount.ONE, ModConfig.EntryCount.ONE);
        host.press(0);
        // The address has no port, so 25565 is used.
        assertEquals("Connecting to localhost:25565", host.minecraft.screen.getTitle().getString());
    }

    @Test
    void pingedMotdShowsOnTwoLinesAndLeavingTheScreenClosesPings() throws Exception {
        // answering accepts and writes a reply; silent accepts but never writes, so its ping stays
        // pending.
        try (ServerSocket answering = new ServerSocket(0); ServerSocket silent = new ServerSocket(0)) {
            String dead = deadAddress();
            servers("Motd\tlocalhost:" + answering.getLocalPort(), "Dead\t" + dead);
            ExampleHost host = showTitleScreen(ModConfig.EntryCount.ONE, ModConfig.EntryCount.TWO);
            try (Socket client = answering.accept()) {
                // Runs of spaces in the reply collapse to one, and the newline splits it into two
                // MOTD lines.
                client.getOutputStream().write("A   Survival   server\nJoin now".getBytes(StandardCharsets.UTF_8));
            }
            String line1 = "text \"A Survival server\" at 431,141 #FFFFFF";
            // Polls up to 50 times, 100 ms apart, because the ping result arrives in the
            // background.
            for (int i = 0; i < 50 && !host.render().contains(line1); i++) {
                Thread.sleep(100);
            }
            // The reachable server's two lines are drawn 10 pixels apart; the unreachable server
            // shows its address in #808080.
            assertEquals(List.of(line1, "text \"Join now\" at 431,151 #FFFFFF", "text \"" + dead + "\" at 431,188 #808080"),
                host.render());

            servers("Silent\tlocalhost:" + silent.getLocalPort());
            // A fresh title screen pings the silent server, and accept returns once that ping
            // connects.
            host.minecraft.setScreen(ExampleHost.titleScreen());
            try (Socket waiting = silent.accept()) {
                waiting.setSoTimeout(5000);
                // Replacing the screen calls removed, and the onRemoved handler must close the
                // open ping. read then returns end of stream, -1, instead of throwing after the
                // 5-second timeout.
                host.minecraft.setScreen(new Screen(Component.literal("Options")));
                assertEquals(-1, waiting.getInputStream().read());
            }
        }
    }

    @Test
    void worldButtonsDrawIconsCutLongNamesAndShowEnglishTooltips() throws IOException {
        world("icon", "With icon", 3);
        // The PNG is valid; the broken world gets bytes that are not an image, and its row is
        // drawn without an icon.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", game.resolve("saves/icon/icon.png").toFile());
        world("broken", "Broken icon", 2);
        Files.writeString(game.resolve("saves/broken/icon.png"), "not a png");
        world("long", "A world with a very long name", 1);
        ExampleHost host = showTitleScreen(ModConfig.EntryCount.THREE, ModConfig.EntryCount.ONE);

        // The texture name uses the hashCode of the folder id. A row with an icon starts its text
        // at 133 instead of 101, a 32-pixel shift. The long name is cut and ends in "...".
        assertEquals(List.of("icon oneclickplay:world_icon_" + "icon".hashCode() + " at 97,97", "text \"With icon\" at 133,108 #FFFFFF",
                "text \"Broken icon\" at 101,148 #FFFFFF", "text \"A world with a ...\" at 101,188 #FFFFFF"), host.render());
        // The tooltip is "Play world" followed by the world's name.
        assertEquals("Play world With icon", host.minecraft.screen.children().get(0).getTooltip().message().getString());
    }
}
