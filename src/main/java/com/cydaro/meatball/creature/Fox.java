/*
 * Fox picks a walk or run animation from its horizontal distance to the player, accelerates along
 * its facing direction, and leaves a puff or twirl of smoke behind it at most every half second
 * while grounded. update runs the shared Creature update first, then the smoke timer, then
 * updateAnimation. updateAnimation sets currentAnim, which draw reads, so draw must follow at
 * least one update. The class is open to extension, and spritePrefix is set before loadAssets
 * builds both animations from it.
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

public class Fox extends Creature {

    protected Animation walkAnim;
    protected Animation runAnim;
    protected Animation currentAnim;

    protected String spritePrefix;

    public Fox(float x, float y, Direction dir) {
        super(x, y);
        setSize(0.7f, 0.7f);
        spritePrefix = "foxie000";
        state = CreatureState.WALK;
        facing = dir;

        maxSpeed = 1f;
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frames[i] = Assets.findRegion(spritePrefix+i);
        }
        walkAnim = new Animation(0.2f, frames);

        frames = new TextureRegion[3];
        // Frames 3 to 5 of the same prefix form the run cycle and are shifted down by 3 into a
        // fresh three-slot array.
        for (int i = 3; i < 6; i++) {
            frames[i - 3] = Assets.findRegion(spritePrefix+i);
        }
        runAnim = new Animation(0.20f , frames);

        Tween scaleAction = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f)
                .target(1f, 1.1f);
        scaleAction.equation = Cubic.INOUT;
        Tween action = (Tween) scaleAction.repeatYoyo(-1);
        getTweenManager().add(action);
    }

    @Override
    public final void update(float dt) {
        super.update(dt);
        // The cooldown counts down by frame time. Once it is spent, smoke spawns only while
        // grounded, so an airborne fox keeps a spent timer and puffs on its first grounded frame,
        // after which the timer restarts at 0.5.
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
        updateAnimation();
    }

    protected void updateAnimation() {
        float playerX = world.player.getX();
        float myX = getX();

        // With the player at x = 10, a fox at 19 (difference 9) or at 8.5 (difference -1.5) gets
        // the run frames and has its horizontal velocity zeroed each update. A fox at 12
        // (difference 2) walks with the wider draw offset.
        if (myX - playerX > 8) {
            drawOffset.y = -0.1f;
            drawOffset.x = -0f;
            velocity.x = 0;
            currentAnim = runAnim;
        }
        else if (myX - playerX < -1) {
            drawOffset.y = -0.1f;
            drawOffset.x = -0f;
            velocity.x = 0;
            currentAnim = runAnim;
        } else {
            drawOffset.x = -0.15f;
            drawOffset.y = -0.12f;
            currentAnim = walkAnim;
        }

        if (!isInactive()) {
            acceleration.x = runSpeed * facing.sign;
        }
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {

        if (Direction.RIGHT.equals(facing)) {
            // mirrored horizontally: start at the right edge and draw with negative width
            TextureRegion frame = currentAnim.getKeyFrame(getStateTime());
            float posX = getX() + getWidth();
            spriteBatch.draw(frame, posX, getY() - (getHeight() - scaleY), getWidth() / 2, getHeight() / 2, -1 * getWidth(), getHeight(), scaleX, scaleY, rotation);
        } else {
            spriteBatch.draw(currentAnim.getKeyFrame(getStateTime()), getX(), getY() - (getHeight() - scaleY), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
        }

        super.draw(dt, spriteBatch);
    }
}
