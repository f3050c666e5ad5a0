/*
 * An animated puff that draws as a SmokeTwirl with its own nine frames, optionally tinted by a
 * colour given at construction. Calling setVisible, whatever its argument, resets it to size 1,
 * scale 1, a 1.5 s lifetime and the first frame, which is how a pooled puff is reused.
 */
package com.cydaro.meatball.entity.puff;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;

public final class ContinuePuff extends SmokeTwirl {
    private Color color;

    public ContinuePuff(float x, float y, Color tint) {
        super(x, y);
        setVisible(false);

        color = tint;
    }

    @Override
    public void loadAssets() {
        TextureRegion[] frames = new TextureRegion[9];
        for (int i = 0; i < frames.length - 1; i++) {
            frames[i] = Assets.findRegion("continuepuff000" + i);
        }
        // last frame is empty
        frames[frames.length - 1] = Assets.findRegion("empty");
        animation = new Animation(0.1f, frames);
    }

    @Override
    public void setVisible(boolean b) {
        expired = false;
        width = 1.0f;
        height = 1.0f;
        setScale(1f);
        lifetime = 1.5f;
        setStateTime(0f);
    }

    @Override
    public void draw(float batchtime, SpriteBatch batch) {
        // A null tint leaves the batch colour untouched.
        Color tmp = batch.getColor();
        if (color != null) {
            batch.setColor(color);
        }
        super.draw(batchtime, batch);
        if (color != null) {
            batch.setColor(tmp);
        }
    }
}
