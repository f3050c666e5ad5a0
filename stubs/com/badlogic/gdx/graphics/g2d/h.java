// Stand-in for libGDX's GlyphLayout under its obfuscated name h: width b and height c, measured as GlyphLayout does.
package com.badlogic.gdx.graphics.g2d;

public class h {
    /** width */
    public float b;
    /** height */
    public float c;

    public h() {
    }

    /** setText(font, text) */
    public void a(BitmapFont font, CharSequence text) {
        b = font.a.width(text);
        c = font.a.height(text);
    }
}
