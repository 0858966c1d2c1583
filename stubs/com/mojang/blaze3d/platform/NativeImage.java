// Stand-in for Minecraft's NativeImage: only checks that the bytes are an image.
package com.mojang.blaze3d.platform;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage {
    public static NativeImage read(InputStream in) throws IOException {
        if (ImageIO.read(in) == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage();
    }

    public static NativeImage read(byte[] bytes) throws IOException {
        return read(new ByteArrayInputStream(bytes));
    }
}
