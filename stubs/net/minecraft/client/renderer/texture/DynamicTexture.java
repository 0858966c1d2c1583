// Stand-in for Minecraft's DynamicTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    /**
     * Image ignored; Minecraft uploads it.
     */
    public DynamicTexture(NativeImage image) {
    }
}
