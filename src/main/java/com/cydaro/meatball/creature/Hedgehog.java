/*
 * Hedgehog starts idle and has no update override here, so its movement comes only from Creature's
 * update; this class defines how it looks. Each draw shows a single curled frame while its bounds
 * overlap the player, the run frames while the player is to its right, and the walk frames
 * otherwise. A looping scale bounce, set up in the constructor, plays under all three.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class Hedgehog extends Creature {

    private Animation walkAnim;
    private Animation runAnim;
    private TextureRegion curlFrame;

    public Hedgehog(float x, float y, Direction dir) {
        super(x, y);
        state = CreatureState.IDLE;
        facing = dir;
        setSize(0.7f, 0.7f);

        Tween scaleAction = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f)
                .target(1f, 1.1f);
        scaleAction.equation = Cubic.INOUT;
        Tween action = (Tween) scaleAction.repeatYoyo(-1);
        // The tween is registered in the constructor, so the bounce runs even before loadAssets,
        // although drawing still needs loadAssets for its frames.
        getTweenManager().add(action);
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            frames[i] = Assets.findRegion("hedgehog000"+i);
        }
        walkAnim = new Animation(0.2f, frames);
        // Sprite 2 sits between the walk pair (0 and 1) and the run pair (3 and 4), so it is
        // loaded on its own as the curl pose.
        curlFrame = Assets.findRegion("hedgehog000" + 2);

        frames = new TextureRegion[2];
        for (int i = 3; i < 5; i++) {
            frames[i - 3] = Assets.findRegion("hedgehog000"+i);
        }
        runAnim = new Animation(0.2f , frames);
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {
        drawOffset.x = -0f;
        drawOffset.y = -0.12f;

        // The overlap test comes before the player-side test, so on contact the curl shows
        // whichever side the player is on.
        if(overlaps(world.player)) {
            spriteBatch.draw(curlFrame,
                    getX(), getY(),
                    getWidth()/2, getHeight() / 2,
                    getWidth(), getHeight(),
                    scaleX, scaleY, rotation);
        } else {
            if (world.player.getX() > getX()) {
                spriteBatch.draw(runAnim.getKeyFrame(getStateTime()), getX(), getY(),
                        getWidth() / 2, getHeight() / 2,
                        getWidth(), getHeight(),
                        scaleX, scaleY, rotation);
            } else {
                // Only the walk frame is lowered by height minus scaleY; run and
                // curl draw at the plain position.
                spriteBatch.draw(walkAnim.getKeyFrame(getStateTime()),
                        getX(), getY() - (getHeight() - scaleY),
                        getWidth() / 2, getHeight() / 2,
                        getWidth(), getHeight(),
                        scaleX, scaleY, rotation);
            }
        }
        super.draw(dt, spriteBatch);
    }
}
