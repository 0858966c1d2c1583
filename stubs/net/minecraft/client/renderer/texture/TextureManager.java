// Stand-in for Minecraft's TextureManager: nothing is drawn, so nothing is kept.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public void register(ResourceLocation location, DynamicTexture texture) {
    }
}
