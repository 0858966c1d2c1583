// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public class Style {
    public static final Style EMPTY = new Style();
}
