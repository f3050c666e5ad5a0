/*
 * Scorpion accelerates along its facing direction, spawns smoke every half second while grounded,
 * and hops whenever the player comes within 3 units horizontally. draw shows one fixed frame while
 * dying, the run or walk cycle (chosen by the player's side) while active, and only the base
 * drawing while inactive but not dying. The vertical draw offset is set in update, so any draw
 * before the first update uses whatever offset the base class holds.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.common.RandomUtils;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class Scorpion extends Creature {

    private Animation walkAnim;
    private Animation runAnim;
    private TextureRegion curlFrame;

    public Scorpion(float x, float y, Direction dir) {
        super(x, y);
        setSize(0.7f, 0.7f);
        state = CreatureState.WALK;
        facing = dir;

        Tween scaleAction = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f)
                .target(1f, 1.1f);
        scaleAction.equation = Cubic.INOUT;
        Tween action = (Tween) scaleAction.repeatYoyo(-1);
        getTweenManager().add(action);
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            frames[i] = Assets.findRegion("scorpy000" + i);
        }
        walkAnim = new Animation(0.2f, frames);
        curlFrame = Assets.findRegion("scorpy0000");

        frames = new TextureRegion[2];
        for (int i = 2; i < 4; i++) {
            frames[i - 2] = Assets.findRegion("scorpy000" + i);
        }
        runAnim = new Animation(0.20f, frames);
    }

    @Override
    public final float getMaxSpeed() {
        return 1f;
    }

    @Override
    public final void update(float dt) {
        super.update(dt);
        // The -0.35 offset is reapplied after the base update on every call.
        drawOffset.y = -0.35f;
        if (cooldown > 0) {
            cooldown -= dt;
        } else {
            if (grounded) {
                cooldown = 0.5f;
                float x = position.x + 0.7f;
                float y = position.y - 0.25f + RandomUtils.nextFloatScaled(0.3f);
                if (RandomUtils.nextBoolean()) {
                    world.spawnSmokePuff(x, y, 0.3f);
                } else {
                    world.spawnSmokeTwirl(x, y, 0.3f);
                }
            }

        }
        // With the scorpion at x = 5 and the player at 7.5, |5 - 7.5| = 2.5 < 3, so it jumps; with
        // the player at 8.5 the gap is 3.5 and it does not.
        float playerX = world.player.getX();
        float myX = getX();
        // Jumps while the player is less than 3 units away on either side; the JUMP check stops
        // the jump from restarting mid-air.
        if (Math.abs(myX - playerX) < 3 && !state.equals(CreatureState.JUMP)) {
            jump(false, 6f);
        }

        if (!isInactive()) {
                acceleration.x = runSpeed * facing.sign;
        }
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {

        if (isDying()) {
            spriteBatch.draw(curlFrame, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
        } else if (!isInactive()) {
            if (world.player.getX() > getX()) {
                spriteBatch.draw(runAnim.getKeyFrame(getStateTime()), getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
            } else {
                spriteBatch.draw(walkAnim.getKeyFrame(getStateTime()), getX(), getY() - (getHeight() - scaleY), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
            }
        }
        super.draw(dt, spriteBatch);
    }
}
