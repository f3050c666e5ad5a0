// Stand-in for libGDX's BitmapFont: keeps scale, measures text with a fixed glyph size, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
    /** Stand-in for BitmapFontData: scale and fixed glyph metrics (pixels at scale 1). */
    public static class BitmapFontData {
        public static final float GLYPH_WIDTH = 20f;
        public static final float CAP_HEIGHT = 24f;
        public static final float LINE_HEIGHT = 32f;

        public float scaleX = 1f;
        public float scaleY = 1f;

        public void setScale(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        float width(CharSequence text) {
            int longest = 0;
            int current = 0;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '\n') {
                    current = 0;
                } else {
                    longest = Math.max(longest, ++current);
                }
            }
            return longest * GLYPH_WIDTH * scaleX;
        }

        float height(CharSequence text) {
            int lines = 1;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '\n') lines++;
            }
            return (CAP_HEIGHT + (lines - 1) * LINE_HEIGHT) * scaleY;
        }
    }

    public final BitmapFontData data = new BitmapFontData();

    /** BitmapFont(): the built-in font; no file is read. */
    public BitmapFont() {
    }

    /**
     * The colour is dropped here; libGDX keeps it for later draws.
     */
    public void setColor(Color c) {
    }

    public void setColor(float r, float g, float b) {
    }

    /** draw(batch, text, x, y): draws nothing. */
    public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
    }

    public void draw(SpriteBatch batch, GlyphLayout layout, float x, float y) {
    }

    public void dispose() {
    }
}
