// Stand-in for Minecraft's RenderSystem: nothing is drawn, so blending has nothing to do.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
