/*
 * A ball variant that spawns LivingGrass near the player during tile collisions and can fire twice
 * while airborne. Grass pieces come from one static pool, are attached as children, and go back to
 * the pool when removed. The green particle effect follows the player on every update and is drawn
 * over the base ball.
 */
package com.cydaro.meatball.balls;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Pool;
import com.cydaro.scene.Actor;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.LivingGrass;

public final class GreenBall extends BallBase
{
    /**
     * This pool is static, so every GreenBall instance shares it.
     */
    private static final Pool<LivingGrass> trailPool = new LivingGrassPool();
    private float timer = 0.0f;
    private int lastIndex = 0;

    public GreenBall(PlayerBall ball)
    {
        super(ball, "greenball");


    }
    @Override
    public final void onTileCollide(float dt)
    {
        super.onTileCollide(dt);
        // The timer advances by a fixed 1/60 second per collision rather than by dt, so the 0.1
        // threshold is passed on the seventh collision, at about 0.117.
        timer += 0.01666666666666f;
        // The first sensor's x must also reach a new whole-number cell, so a ball that stays in
        // one cell spawns no more grass.
        if(timer > 0.1f && lastIndex != (int) player.sensors[0].x)
        {
            lastIndex = (int) player.sensors[0].x;
            timer = 0f;
            LivingGrass trail = trailPool.obtain();
            trail.spawnNear(player);
            addChild(trail);


        }

    }

    @Override
    protected final void onChildRemoved(Actor child)
    {
        super.onChildRemoved(child);
        if(child instanceof LivingGrass)
        {
            trailPool.free((LivingGrass) child);
        }
    }
    @Override
    public final boolean isReady()
    {
        return super.isReady() || shotsLeft > 0;
    }

    private int shotsLeft = 2;
    @Override
    public final void onFire()
    {
        super.onFire();
        // Each fire uses up a shot, grounded or not, and only reset restores the count to 2.
        shotsLeft--;
    }

    @Override
    public final void reset()
    {
        super.reset();
        shotsLeft = 2;
    }

    @Override
    public final void update(float dt)
    {
        super.update(dt);
        Assets.greenBallEffect.setPosition(player.getX(), player.getY());
        Assets.greenBallEffect.update(dt);
    }

    @Override
    public final void draw(float dt, SpriteBatch batch)
    {
        super.draw(dt,batch);
        Assets.greenBallEffect.draw(batch);
    }
}
