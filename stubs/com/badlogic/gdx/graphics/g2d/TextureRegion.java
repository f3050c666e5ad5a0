// Stand-in for libGDX's TextureRegion: texture, pixel rectangle and flip flags; flip and setRegion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public Texture texture;
    public int regionX;
    public int regionY;
    public int regionWidth;
    public int regionHeight;
    public boolean flipX;
    public boolean flipY;

    public TextureRegion() {
    }

    /** TextureRegion(texture): the whole texture. */
    public TextureRegion(Texture texture) {
        this.texture = texture;
        setRegion(0, 0, texture.getWidth(), texture.getHeight());
    }

    /** TextureRegion(region): a copy. */
    public TextureRegion(TextureRegion region) {
        texture = region.texture;
        setRegion(region.regionX, region.regionY, region.regionWidth, region.regionHeight);
        flipX = region.flipX;
        flipY = region.flipY;
    }

    /** flip(x, y): toggles the given axes. */
    public void flip(boolean x, boolean y) {
        if (x) flipX = !flipX;
        if (y) flipY = !flipY;
    }

    public void setRegion(int x, int y, int width, int height) {
        regionX = x;
        regionY = y;
        // No u/v coordinates are kept here; libGDX derives them from the texture size.
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }
}
