// Stand-in for Minecraft's Style: text formatting; nothing is drawn, so only the empty style.
package net.minecraft.network.chat;

public class Style {
    public static final Style EMPTY = new Style();
}
