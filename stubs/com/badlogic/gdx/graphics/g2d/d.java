// Stand-in for libGDX's BitmapFont under its obfuscated name d (subclass of the real-named BitmapFont).
package com.badlogic.gdx.graphics.g2d;

public class d extends BitmapFont {
    public d() {
    }

    /** dispose() */
    public void a() {
    }
}
