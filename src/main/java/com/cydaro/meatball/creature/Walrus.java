/*
 * Walrus starts idle and has no update override here, so its movement is whatever Creature's
 * update does; this class supplies its sprites. draw shows a single curled frame while overlapping
 * the player, the run frames while the player is to its right, and the walk frames otherwise.
 * Every call shifts the sprite left by the 0.1 draw offset.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class Walrus extends Creature {

    private Animation walkAnim;
    private Animation runAnim;
    private TextureRegion curlFrame;

    public Walrus(float x, float y, Direction dir) {
        super(x, y);
        state = CreatureState.IDLE;
        facing = dir;
        setSize(0.7f, 0.7f);

        Tween scaleAction = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f)
                .target(1f, 1.1f);
        scaleAction.equation = Cubic.INOUT;
        Tween action = (Tween) scaleAction.repeatYoyo(-1);
        // The tween is added in the constructor, so the 0.2-second bounce toward scale targets 1
        // and 1.1 loops from creation, independent of loadAssets.
        getTweenManager().add(action);
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            frames[i] = Assets.findRegion("walrus000"+i);
        }
        walkAnim = new Animation(0.2f, frames);
        // Sprite 2 sits between the walk pair and the run pair (3 and 4), so it is loaded on its
        // own as the curl pose.
        curlFrame = Assets.findRegion("walrus000" + 2);

        frames = new TextureRegion[2];
        for (int i = 3; i < 5; i++) {
            frames[i - 3] = Assets.findRegion("walrus000"+i);
        }
        runAnim = new Animation(0.2f , frames);
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {
        drawOffset.x = -0.1f;
        drawOffset.y = -0f;

        // Overlap is tested before the player's side, so contact always shows the curl.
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
                // Only the walk frame is lowered by height minus scaleY; curl and run frames draw at
                // the plain position.
                spriteBatch.draw(walkAnim.getKeyFrame(getStateTime()), getX(), getY() - (getHeight() - scaleY),
                        getWidth() / 2, getHeight() / 2,
                        getWidth(), getHeight(),
                        scaleX, scaleY, rotation);
            }
        }
        super.draw(dt, spriteBatch);
    }
}
