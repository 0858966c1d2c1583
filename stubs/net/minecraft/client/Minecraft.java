// Stand-in for Minecraft's Minecraft: a game directory and the current screen, at a fixed GUI size.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelStorageSource;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Font font = new Font();
    public Screen screen;
    private final TextureManager textureManager = new TextureManager();

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
        // The game's own language: the one key the mod borrows
        Component.LANGUAGE.put("gui.done", "Done");
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public LevelStorageSource getLevelSource() {
        return new LevelStorageSource(gameDirectory.toPath().resolve("saves"));
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public WorldOpenFlows createWorldOpenFlows() {
        return new WorldOpenFlows(this);
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            // The size is fixed at 640 by 360 here. Minecraft uses the window's GUI-scaled size,
            // and it shows the title screen instead of null when no world is loaded.
            screen.init(this, 640, 360);
        }
    }
}
