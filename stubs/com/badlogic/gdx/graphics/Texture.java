// Stand-in for libGDX's Texture: keeps its size, uploads and binds nothing.
package com.badlogic.gdx.graphics;
public class Texture {
    private final int width;
    private final int height;

    /** Texture(Pixmap) */
    public Texture(Pixmap pixmap) {
        this(pixmap.width, pixmap.height);
    }

    /** A texture of the given size without GL (atlas pages, frame buffers). */
    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getWidth() */
    public int getWidth() {
        return width;
    }

    /** getHeight() */
    public int getHeight() {
        return height;
    }

    /** bind(): nothing to bind. */
    public void bind() {
    }
}
