/*
 * Penguin is a Walker, so the shared update drives its acceleration and smoke. This class adds
 * three walk frames, three run frames, a looping scale bounce and a top speed of 1. draw picks the
 * run cycle while the player is to its right and the walk cycle otherwise, and lowers both by
 * height minus scaleY.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class Penguin extends Walker {

    private Animation walkAnim;
    private Animation runAnim;

    public Penguin(float x, float y, Direction dir) {
        super(x, y);
        setSize(0.7f, 0.7f);
        state = CreatureState.WALK;
        facing = dir;
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frames[i] = Assets.findRegion("penguin000" + i);
        }
        walkAnim = new Animation(0.2f, frames);

        frames = new TextureRegion[3];
        for (int i = 3; i < 6; i++) {
            frames[i - 3] = Assets.findRegion("penguin000" + i);
        }
        // At 0.05 seconds per frame, the run cycle plays four times as fast as the 0.2-second walk
        // cycle.
        runAnim = new Animation(0.05f, frames);

        Tween scaleAction = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f)
                .target(1f, 1.1f);
        scaleAction.equation = Cubic.INOUT;
        Tween action = (Tween) scaleAction.repeatYoyo(-1);
        getTweenManager().add(action);
    }

    @Override
    public final float getMaxSpeed() {
        return 1f;
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {
        // The base draw runs before the sprite here, so anything it paints ends up beneath the
        // penguin, the reverse of the other creatures.
        super.draw(dt, spriteBatch);
        if (world.player.getX() > getX()) {
            spriteBatch.draw(runAnim.getKeyFrame(getStateTime()), getX(), getY() - (getHeight() - scaleY),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(),
                    scaleX, scaleY, rotation);
        } else {
            spriteBatch.draw(walkAnim.getKeyFrame(getStateTime()), getX(), getY() - (getHeight() - scaleY),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(),
                    scaleX, scaleY, rotation);
        }
    }
}
