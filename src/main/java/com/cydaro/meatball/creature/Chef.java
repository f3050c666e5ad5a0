/*
 * Chef is a walking enemy: Walker's update moves it along its facing direction and puffs smoke,
 * and this class adds a three-frame walk cycle, a looping scale bounce and a fixed top speed of 1.
 * Both the walk animation and the bounce tween are created in loadAssets, so draw needs loadAssets
 * to have run first.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class Chef extends Walker {

    private Animation walkAnim;

    public Chef(float x, float y) {
        super(x, y);
        setSize(0.7f, 0.7f);
        state = CreatureState.WALK;
        facing = Direction.LEFT;
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frames[i] = Assets.findRegion("thechef000" + i);
        }
        walkAnim = new Animation(0.2f, frames);

        Tween scaleAction = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f)
                .target(1f, 1.1f);
        scaleAction.equation = Cubic.INOUT;
        Tween action = (Tween) scaleAction.repeatYoyo(-1);
        // A repeat count of -1 makes the tween yo-yo between the starting scale and the 1, 1.1
        // target indefinitely, which gives the idle bounce.
        getTweenManager().add(action);
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {
        spriteBatch.draw(walkAnim.getKeyFrame(getStateTime()),
                getX(), getY() - (getHeight() - scaleY),
                getWidth() / 2, getHeight() / 2,
                getWidth(), getHeight(),
                scaleX, scaleY, rotation);
        super.draw(dt, spriteBatch);
    }

    @Override
    public final float getMaxSpeed() {
        return 1f;
    }
}
