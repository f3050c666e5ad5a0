/*
 * Ground-walking enemy that moves toward its facing side, leaves a smoke puff or twirl every half
 * second while grounded, and switches between left and right walk loops by which side of it the
 * player stands. It starts in WALK rather than SPAWN, so it is active from its first update, and
 * its squash-and-stretch tween runs forever. A dying bird shows a fixed frame; in other inactive
 * states no body is drawn.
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

public final class BirdCreature extends Creature
{
    private Animation walkAnimationLeft;

    private Animation walkAnimationRight;

    private TextureRegion idleFrame;

    public BirdCreature(final float x, final float y, final Direction facing)
    {
        super(x, y);
        // Skipping SPAWN means isInactive is false at once and Creature.update never calls
        // setWalking for this bird.
        state = CreatureState.WALK;
        this.facing = facing;
        setSize(0.7f, 0.7f);

        // add squash and stretch effect
        Tween scaleEffect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f).target(1, 1.1f);
        scaleEffect.equation = Cubic.INOUT;
        scaleEffect = (Tween) scaleEffect.repeatYoyo(-1);
        this.getAnimation().add(scaleEffect);
        // drawOffset only moves the hat drawn by Creature.draw, here 0.1 units lower.
        this.drawOffset.x = -0.0f;
        this.drawOffset.y = -0.1f;
    }

    @Override
    public final void loadAssets()
    {
        TextureRegion[] rotateframesLeft = new TextureRegion[2];
        for (int f = 0; f < 2; f++)
        {
            rotateframesLeft[f] = Assets.findRegion("birdy000" + f);
        }
        walkAnimationLeft = new Animation(0.2f, rotateframesLeft);
        // birdy0003 serves both as the dying frame and as the first frame of the right-facing
        // loop.
        idleFrame = Assets.findRegion("birdy0003");

        TextureRegion[] rotateframesRight = new TextureRegion[2];
        // Regions birdy0003 and birdy0004 fill indices 0 and 1 of the right-hand array.
        for (int f = 3; f < 5; f++)
        {
            rotateframesRight[f - 3] = Assets.findRegion("birdy000" + f);
        }
        walkAnimationRight = new Animation(0.2f, rotateframesRight);
    }

    @Override
    public final float getMaxSpeed()
    {
        return 1.0f;
    }

    @Override
    public final void update(final float delta)
    {
        super.update(delta);

        // cooldown counts down while positive; after it runs out, the next grounded update spawns
        // smoke and rearms it to 0.5 s, so there is at most one spawn per half second.
        if (cooldown > 0)
        {
            cooldown -= delta;
        }
        else if (grounded)
        {
            cooldown = 0.5f;
            // Smoke appears 0.7 units right of the bird and 0.25 below it, plus a random vertical
            // offset scaled by 0.3; a coin flip picks a puff or a twirl.
            float puffX = position.x + 0.7f;
            float puffY = position.y - 0.25f + RandomUtils.nextFloatScaled(0.3f);
            if (RandomUtils.nextBoolean())
            {
                this.world.spawnSmokePuff(puffX, puffY, 0.3f);
            }
            else
            {
                this.world.spawnSmokeTwirl(puffX, puffY, 0.3f);
            }
        }

        if (!isInactive())
        {
            acceleration.x = runSpeed * facing.sign;
        }
    }

    @Override
    public final void draw(final float delta, final SpriteBatch batch)
    {
        if (this.isDying())
        {
            batch.draw(idleFrame, this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2, this.getWidth(),
                   this.getHeight(), scaleX, scaleY, rotation);
        }
        else if (!this.isInactive())
        {
            if (this.world.player.getX() > this.getX())
            {
                batch.draw(walkAnimationRight.getKeyFrame(getStateTime(), true), this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2,
                       this.getWidth(), this.getHeight(), scaleX, scaleY, rotation);
            }
            else
            {
                batch.draw(walkAnimationLeft.getKeyFrame(getStateTime(), true), this.getX(), this.getY() - (this.getHeight() - scaleY),
                        this.getWidth() / 2, this.getHeight() / 2,
                       this.getWidth(), this.getHeight(), scaleX, scaleY, rotation);
            }
        }

        super.draw(delta, batch);
    }
}
