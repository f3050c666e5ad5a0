// Stand-in for libGDX's FrameBuffer: a colour texture of its size; begin/end draw nothing.
package com.badlogic.gdx.graphics.glutils;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
public class FrameBuffer {
    private final Texture colorTexture;

    public FrameBuffer(Pixmap.Format format, int width, int height, boolean hasDepth) {
        colorTexture = new Texture(width, height);
    }

    public void begin() {
    }

    /** end(): static after obfuscation (unbinds any frame buffer). */
    public static void end() {
    }

    public Texture getColorBufferTexture() {
        return colorTexture;
    }

    public void dispose() {
    }
}
