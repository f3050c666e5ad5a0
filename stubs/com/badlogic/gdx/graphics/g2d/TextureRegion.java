// Stand-in for libGDX's TextureRegion (real name): texture, pixel rectangle and flip flags.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    /** texture (the obfuscated twin ak writes it as w) */
    public Texture w;
    public int regionX;
    public int regionY;
    public int regionWidth;
    public int regionHeight;
    public boolean flipX;
    public boolean flipY;

    public TextureRegion() {
    }
}
