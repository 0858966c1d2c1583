// Stand-in for Minecraft's WorldOpenFlows: a plain loading screen; no game, so no world is loaded.
package net.minecraft.client.gui.screens.worldselection;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WorldOpenFlows {
    private final Minecraft minecraft;

    public WorldOpenFlows(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void openWorld(String levelId, Runnable onCancel) {
        if (Files.exists(minecraft.getLevelSource().getBaseDir().resolve(levelId).resolve("level.dat"))) {
            minecraft.setScreen(new Screen(Component.literal("Loading world " + levelId)));
        } else {
            onCancel.run();
        }
    }
}
