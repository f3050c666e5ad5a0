// Stand-in for libGDX's GlyphLayout: width and height from the text length and the font's fixed glyph size and scale.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class GlyphLayout {
    public float width;
    public float height;

    public GlyphLayout() {
    }

    public void setText(BitmapFont font, CharSequence text) {
        width = font.data.width(text);
        height = font.data.height(text);
    }

    /** setText(font, text, color, targetWidth): measured on one line per text line, no wrapping. */
    public void setText(BitmapFont font, CharSequence text, Color color, float targetWidth) {
        setText(font, text);
    }
}
