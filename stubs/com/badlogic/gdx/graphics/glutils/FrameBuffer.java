// Stand-in for libGDX's FrameBuffer: a colour texture of its size; begin/end draw nothing.
package com.badlogic.gdx.graphics.glutils;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.n;
public class FrameBuffer {
    private final Texture colorTexture;

    public FrameBuffer(n format, int width, int height, boolean hasDepth) {
        colorTexture = new Texture(width, height);
    }

    /** begin() */
    public void c() {
    }

    /** end(): static after obfuscation (unbinds any frame buffer). */
    public static void d() {
    }

    /** getColorBufferTexture() */
    public Texture e() {
        return colorTexture;
    }

    /** dispose() */
    public void a() {
    }
}
