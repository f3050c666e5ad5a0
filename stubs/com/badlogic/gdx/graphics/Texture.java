// Stand-in for libGDX's Texture: keeps its size, uploads and binds nothing.
package com.badlogic.gdx.graphics;
public class Texture {
    private final int width;
    private final int height;

    public Texture(Pixmap pixmap) {
        this(pixmap.width, pixmap.height);
    }

    /** A texture of the given size without GL (atlas pages, frame buffers). */
    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** bind(): nothing to bind. */
    public void bind() {
    }
}
