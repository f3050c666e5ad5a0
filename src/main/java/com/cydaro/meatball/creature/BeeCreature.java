/*
 * Flying enemy that drifts toward its facing side and shows one of two three-frame wing loops,
 * chosen by which side of it the player is on. The constructor starts an endless
 * squash-and-stretch tween and loadAssets fills both animations. Update sets acceleration after
 * the shared physics step, so the new value takes effect on the next update.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class BeeCreature extends Creature
{
    private Animation flyAnimationFirst;

    private Animation flyAnimationSecond;

    public BeeCreature(final float x, final float y, final Direction facing)
    {
        // Spawns 0.6 units above the given point; flying also stops Creature.update from applying
        // gravity.
        super(x, y + 0.6f);
        flying = true;
        this.facing = facing;
        updateBounds();
        Tween scaleEffect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f).target(1.2f, 0.8f);
        scaleEffect.equation = Cubic.INOUT;
        // A repeat count of -1 makes the yoyo loop forever between normal scale and 1.2 by 0.8.
        scaleEffect = (Tween) scaleEffect.repeatYoyo(-1);
        this.getAnimation().add(scaleEffect);
    }

    @Override
    public final void loadAssets()
    {
        TextureRegion[] flyFramesFirst = new TextureRegion[3];
        for (int f = 0; f < 3; f++)
        {
            flyFramesFirst[f] = Assets.findRegion("bee000" + f);
        }
        // Three frames at 0.05 s give a 0.15 s wing loop; bee0000 to bee0002 go here and bee0003
        // to bee0005 below.
        flyAnimationFirst = new Animation(0.05f, flyFramesFirst);

        TextureRegion[] flyFramesSecond = new TextureRegion[3];
        for (int f = 3; f < 6; f++)
        {
            flyFramesSecond[f - 3] = Assets.findRegion("bee000" + f);
        }
        flyAnimationSecond = new Animation(0.05f, flyFramesSecond);
    }

    @Override
    public final void update(final float delta)
    {
        super.update(delta);
        if (!isInactive())
        {
            // Skipped while spawning, dying or dead, so an inactive bee keeps whatever
            // acceleration it had before.
            acceleration.x = runSpeed * facing.sign;
        }
    }

    @Override
    public final float getMaxSpeed()
    {
        return 1.0f;
    }

    @Override
    public final void draw(final float delta, final SpriteBatch batch)
    {
        if (!isDying())
        {
            // The second loop is used when the player is to the right of the bee; a dying bee
            // draws no body, only what the parent draws.
            if (this.world.player.getX() > this.getX())
            {
                batch.draw(flyAnimationSecond.getKeyFrame(getStateTime(), true), getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(),
                       getHeight(), scaleX, scaleY, rotation);
            }
            else
            {
                batch.draw(flyAnimationFirst.getKeyFrame(getStateTime(), true), getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(),
                       getHeight(), scaleX, scaleY, rotation);
            }
        }
        super.draw(delta, batch);
    }

    @Override
    public final void setVisible(final boolean visible)
    {
        super.setVisible(visible);
    }
}
