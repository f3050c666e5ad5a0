/*
 * Owns the floating texts on screen. spawnText takes a FloatingText from a shared static pool and
 * sets it up. update advances the live texts and frees finished ones back to the pool, and draw
 * renders each live text after the layer itself.
 */
package com.cydaro.meatball.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.cydaro.meatball.creature.Actor;

public final class FloatingTextLayer extends Actor {
    /**
     * Static, so every layer shares one pool with initial capacity 5; newObject makes a blank
     * FALLING text whose contents setup later overwrites.
     */
    public static final Pool<FloatingText> POOL = new Pool<FloatingText>(5) {
        @Override
        protected final FloatingText newObject() {
            return new FloatingText("");
        }
    };

    public Array<FloatingText> texts = new Array<>();

    @Override
    public final void update(float delta) {
        super.update(delta);

        for (int i = 0; i < texts.size; i++) {
            FloatingText text = texts.get(i);
            if (text.isFinished()) {
                texts.removeValue(text, true);
                POOL.free(text);
            } else {
                text.update(delta);
            }
        }
    }

    @Override
    public final void draw(float delta, SpriteBatch batch) {
        super.draw(delta, batch);

        for (int i = 0; i < texts.size; i++) {
            FloatingText text = texts.get(i);
            text.draw(delta, batch);
        }
    }

    public final void addText(float x, float y, CharSequence text, FloatingTextStyle style) {
        // White is only the base tint; styles such as COIN and RECORD replace it during reset.
        spawnText(x, y, text, style, Color.WHITE);
    }

    /** Removes every text, giving it back to the pool. */
    public final void clear() {
        // Freed objects can be handed out again at once, so the list is emptied afterwards to keep
        // no reference to them.
        for (int i = 0; i < texts.size; i++) {
            POOL.free(texts.get(i));
        }
        texts.clear();
    }

    public final void spawnText(float x, float y, CharSequence text, FloatingTextStyle style, Color color) {
        FloatingText obj = POOL.obtain();
        obj.setup(x, y, text, style, color);
        texts.add(obj);
    }
}
