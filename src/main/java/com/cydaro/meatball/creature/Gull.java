/*
 * Gull is a flying creature placed 0.6 above its spawn point. It accelerates along its facing
 * direction each update and pulses with a squash-and-stretch tween started in its constructor.
 * draw shows the flying frames while the player is to its right and the idle frames otherwise, and
 * draws no sprite of its own while dying.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class Gull extends Creature {

    private Animation idleAnim;
    private Animation flyAnim;

    public Gull(float x, float y, Direction dir) {
        super(x, y + 0.6f);
        flying = true;
        facing = dir;

        updateBounds();

        Tween scaleAction = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f)
                .target(1.2f, 0.8f);
        scaleAction.equation = Cubic.INOUT;
        Tween action = (Tween) scaleAction.repeatYoyo(-1);
        getTweenManager().add(action);
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            frames[i] = Assets.findRegion("gull000"+i);
        }
        // Each of the two frames shows for 0.5 seconds, so a full idle or flying cycle takes one
        // second.
        idleAnim = new Animation(0.5f, frames);

        frames = new TextureRegion[2];
        for (int i = 2; i < 4; i++) {
            frames[i - 2] = Assets.findRegion("gull000"+i);
        }
        flyAnim = new Animation(0.5f, frames);
    }

    @Override
    public final void update(float dt) {
        super.update(dt);

        if (!isInactive()) {
            acceleration.x = runSpeed * facing.sign;
        }
    }

    @Override
    public final float getMaxSpeed() {
        return 1f;
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {

        drawOffset.x = -0f;
        drawOffset.y = -0.1f;

        if (!isDying()) {
            // Unlike the walkers, neither branch lowers the frame by height minus scaleY.
            if (world.player.getX() > getX()) {
                spriteBatch.draw(flyAnim.getKeyFrame(getStateTime()), getX(), getY(),
                        getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
            } else {
                spriteBatch.draw(idleAnim.getKeyFrame(getStateTime()), getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
            }
        }
        super.draw(dt, spriteBatch);
    }

    @Override
    public final void setVisible(boolean flag) {
        super.setVisible(flag);
    }
}
