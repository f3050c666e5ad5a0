/*
 * Static helpers that draw text with the small font, mostly as a brown copy beneath a cream copy.
 * Every call overwrites one shared GlyphLayout. The helpers that change the font's scale put its
 * previous scaleX back afterwards.
 */
package com.cydaro.meatball.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydaro.meatball.assets.Assets;

public final class TextRenderer {

    private static GlyphLayout layout = new GlyphLayout();

    /**
     * Draws once, in the given colour, at scale 0.01 and centred on (x, y); the old scaleX is
     * restored on both axes.
     */
    public static void drawShadowed(CharSequence text, Color color, float x, float y, SpriteBatch batch) {
        BitmapFont font = Assets.getSmallFont();
        float lastScale = font.data.scaleX;
        font.data.setScale(0.01f, 0.01f);
        layout.setText(font, text);
        x -= layout.width * 0.5f;
        y += layout.height * 0.5f;
        font.setColor(color);
        font.draw(batch, text, x, y);
        font.data.setScale(lastScale, lastScale);
    }

    public static void draw(CharSequence text, float x, float y, SpriteBatch batch) {
        draw(text, x, y, 0f, batch);
    }

    /**
     * An outlineWidth above zero is used as a temporary font scale; at 0 the font's current scale
     * is used and left alone. The brown copy sits 0.03 up and to the right, and the cream copy is
     * drawn last so it lies on top.
     */
    public static void draw(CharSequence text, float x, float y, float outlineWidth, SpriteBatch batch) {
        float lastScale = 1f;
        BitmapFont font = Assets.getSmallFont();
        if (outlineWidth > 0f) {
            lastScale = font.data.scaleX;
            font.data.setScale(outlineWidth, outlineWidth);
        }
        layout.setText(font, text);
        x -= layout.width * 0.5f;
        y += layout.height * 0.5f;
        font.setColor(Assets.brownColor);
        font.draw(batch, text, x + 0.03f, y + 0.03f);

        font.setColor(Assets.creamColor);
        font.draw(batch, text, x, y);
        if (outlineWidth > 0f) {
            font.data.setScale(lastScale, lastScale);
        }
    }

    /**
     * Passes x = 0 and width 0, so no shift is applied.
     */
    public static float drawTop(CharSequence text, float y, SpriteBatch batch) {
        return drawText(text, 0, y, 0, batch);
    }

    /**
     * outlineWidth is passed as the layout width. When it is positive, x moves left by half of it
     * and y down by half the text height, so a width of 4 shifts x by 2. The brown copy is drawn
     * 0.05 right and down, then the cream copy over it. The returned height is that of the cream
     * layout.
     */
    public static float drawText(CharSequence text, float x, float y, float outlineWidth, SpriteBatch batch) {
        BitmapFont font = Assets.getSmallFont();

        layout.setText(font, text, Assets.brownColor, outlineWidth);
        x -= outlineWidth > 0f ? outlineWidth / 2f : 0f;
        y -= outlineWidth > 0f ? layout.height / 2f : 0f;
        font.draw(batch, layout, x + 0.05f, y - 0.05f);
        layout.setText(font, text, Assets.creamColor, outlineWidth);
        font.draw(batch, layout, x, y);
        return layout.height;
    }
}
