// Stand-in for Minecraft's TitleScreen: the target of the mod's mixin; its init() and removed() are Screen's.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.literal("Minecraft"));
    }
}
