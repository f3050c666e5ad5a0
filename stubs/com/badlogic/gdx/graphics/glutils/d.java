// Stand-in for libGDX's FrameBuffer (obfuscated name d): a colour texture of its size; begin/end draw nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.q;

public class d {
    private final q colorTexture;

    public d(n format, int width, int height, boolean hasDepth) {
        colorTexture = new q(width, height);
    }

    /** begin() */
    public void c() {
    }

    /** end(): static after obfuscation (unbinds any frame buffer). */
    public static void d() {
    }

    /** getColorBufferTexture() */
    public q e() {
        return colorTexture;
    }

    /** dispose() */
    public void a() {
    }
}
