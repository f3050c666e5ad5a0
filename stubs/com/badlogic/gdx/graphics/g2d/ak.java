// Stand-in for libGDX's TextureRegion (subclass of the real-named TextureRegion).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class ak extends TextureRegion {
    public ak() {
    }

    /** TextureRegion(texture): the whole texture. */
    public ak(Texture texture) {
        w = texture;
        a(0, 0, texture.c(), texture.d());
    }

    /** TextureRegion(region): a copy. */
    public ak(TextureRegion region) {
        w = region.w;
        a(region.regionX, region.regionY, region.regionWidth, region.regionHeight);
        flipX = region.flipX;
        flipY = region.flipY;
    }

    /** flip(x, y): toggles the given axes. */
    public void a(boolean x, boolean y) {
        if (x) flipX = !flipX;
        if (y) flipY = !flipY;
    }

    /** setRegion(x, y, width, height) */
    public void a(int x, int y, int width, int height) {
        regionX = x;
        regionY = y;
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }
}
