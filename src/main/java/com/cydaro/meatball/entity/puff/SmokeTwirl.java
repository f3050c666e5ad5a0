/*
 * A timed actor that plays a short frame animation and reports itself finished once its expired
 * flag is set. setVisible serves as a reset: it ignores its argument and restores lifetime, the
 * expired flag and state time, and subclasses override it and loadAssets with their own sizes,
 * lifetimes and frames.
 */
package com.cydaro.meatball.entity.puff;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;

public class SmokeTwirl extends Actor {
    protected Animation animation;

    public SmokeTwirl(float x, float y) {
        setX(x);
        setY(y);
        // The size, not the position set just above.
        this.height = 0.5f;
        this.width = 0.5f;
        timed = true;
        lifetime = 0.6f;
    }

    @Override
    public void loadAssets() {
        TextureRegion[] frames = new TextureRegion[9];
        for (int i = 0; i < frames.length - 1; i++) {
            frames[i] = Assets.findRegion("smoketwirl" + (i + 1));
        }
        // last frame is empty
        frames[frames.length - 1] = Assets.findRegion("empty");
        animation = new Animation(0.1f, frames);
    }

    @Override
    public void setVisible(boolean b) {
        lifetime = 0.6f;
        expired = false;
        setStateTime(0f);
    }

    @Override
    public void draw(float batchtime, SpriteBatch batch) {
        // The origin is the top middle of the frame, so scaling grows or shrinks it around that
        // point.
        batch.draw(animation.getKeyFrame(getStateTime()), getX(),
                getY(), getWidth() / 2, getHeight(), getWidth(),
                getHeight(), scaleX, scaleY, 0.0f);
    }

    @Override
    public final boolean isFinished() {
        return expired;
    }
}
