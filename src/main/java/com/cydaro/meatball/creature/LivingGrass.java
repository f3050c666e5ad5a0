/*
 * Short-lived grass sprite placed at the player's feet that plays a ten-frame growth animation
 * once over its one-second lifetime and then counts as finished. spawnNear sets all of its state,
 * so the pool's reset has nothing to clear.
 */
package com.cydaro.meatball.creature;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;

public class LivingGrass extends Actor implements Pool.Poolable
{
    private Animation growAnimation;

    protected String spritePrefix = "livinggrass000";

    public final void spawnNear(final PlayerBall player)
    {
        // Uses the player's first sensor, the lower-left ground cell, so the sensors must be
        // current; the grass sits half a unit below that cell's top.
        this.setX(player.sensors[0].x);
        this.setY(player.sensors[0].y + player.sensors[0].height - 0.5f);
        this.width = 1.0f;
        this.height = 1.0f;
        this.lifetime = 1.0f;
        this.timed = true;
        this.expired = false;
        this.setRotation(0.0f);

        TextureRegion[] growFrames = new TextureRegion[10];
        for (int f = 0; f < 10; f++)
        {
            growFrames[f] = new TextureRegion(Assets.findRegion(spritePrefix + f));
        }

        // 1.0 s over 10 frames gives 0.1 s per frame.
        float frameDuration = this.lifetime / 10.0f;
        growAnimation = new Animation(frameDuration, growFrames);
    }

    @Override
    public final void draw(final float delta, final SpriteBatch batch)
    {
        if (!expired)
        {
            // Without looping, the last frame holds until expired hides it.
            batch.draw(growAnimation.getKeyFrame(getStateTime()), getX(), getY(), getWidth(), getHeight());
        }
    }

    @Override
    public final boolean isFinished()
    {
        return expired;
    }

    @Override
    public final void reset()
    {

    }
}
