/*
 * A ball variant that leaves FrostMeatball trails, on the ground through tile collisions and in
 * the air during a timed flying state. A slide on a collision frame starts flying and restarts
 * freezeTimer. Update ends the flight after 1.5 seconds or when the player runs, and firing ends
 * it too. A launch sets frozen, which blocks the airborne trail until a later slide clears it.
 * Pooled frost pieces are added as children, and the ice effect tracks the player.
 */
package com.cydaro.meatball.balls;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Pool;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.FrostMeatball;

public final class IceBall extends BallBase
{
    public IceBall(PlayerBall ball)
    {
        super(ball, "iceball");
    }
    private float timer;
    private int lastIndex;
    private Pool<FrostMeatball> frostPool = new FrostMeatballPool(this);
    private Runnable resetFreeze = new FreezeResetTask(this);
    private boolean frozen = false;
    private float freezeTimer;

    @Override
    public final void update(float dt)
    {
        super.update(dt);
        Assets.iceBallEffect.setPosition(player.getX(), player.getY());
        Assets.iceBallEffect.update(dt);

        if(player.flying)
        {
            freezeTimer += dt;
            // At a dt of 1/60, flight ends on about the 90th update after it starts.
            if(freezeTimer >= 1.5f)
            {
                player.flying = false;
                freezeTimer = 0.0f;
            }
            // ice trail only during the first second of flight, and not in the update that ends it
            if(player.flying && !(freezeTimer >= 1.0f))
            {

                if (!frozen)
                {
                    // In the air the trail cell is the rounded x plus 2, so x 10.4 gives cell 12,
                    // and the piece is placed half a unit below the player.
                    int nextIndex = Math.round(player.getX()) + 2;

                    float posY = player.getY();

                    posY -= 0.5f;

                    timer += dt;

                    // timer and lastIndex are shared with the ground trail in onTileCollide, so
                    // the two paths throttle each other and never spawn twice in a row for the
                    // same cell.
                    if (timer > 0.1f && lastIndex != nextIndex)
                    {
                        lastIndex = nextIndex;
                        timer = 0f;
                        FrostMeatball frost = frostPool.obtain();
                        frost.spawnAt(player, nextIndex, posY);
                        addChild(frost);
                    }
                }
            }


        }

        // Running cancels the flight at once, even inside the 1.5-second window.
        if(player.flying && player.isRunning())
            player.flying = false;
    }
    @Override
    public final void draw(float dt, SpriteBatch batch)
    {
        super.draw(dt,batch);
        Assets.iceBallEffect.draw(batch);
    }
    @Override
    public final void onTileCollide(float dt)
    {
        super.onTileCollide(dt);

        // make ice paths on land
        int nextIndex = (int) player.sensors[0].x;
        // The timer adds dt on every tile collision, even when not grounded, so a piece can spawn
        // on the first grounded collision after a gap.
        timer += dt;

        if(player.grounded && timer > 0.1f && lastIndex != nextIndex)
        {
            lastIndex = nextIndex;
            timer = 0f;

            FrostMeatball frost = frostPool.obtain();

            frost.spawnNear(player);

            addChild(frost);
        }
    }



    @Override
	public final void playSlideSound()
    {
        // Only a slide on a collision frame switches to flight and plays the icewalk sound at full
        // volume; otherwise the base slide sound plays.
        if(player.collidedThisFrame)
        {
            frozen = false;
            player.flying = true;
            freezeTimer = 0.0f;
            if(MeatballGame.soundsEnabled)
                Assets.get("data/sounds/icewalk.mp3", Sound.class).play(1f);
        }
        else
        {
            super.playSlideSound();
        }
    }

    @Override
	public final void onLaunch()
    {
        super.onLaunch();
        // A launch blocks the airborne trail, and a launch on a collision frame also ends the
        // flight at once through resetFreeze.
        frozen = true;
        if(player.collidedThisFrame)
        {
            resetFreeze.run();
        }
    }



    @Override
	public final void onFire()
    {
        super.onFire();
        // Firing always ends the flight.
        player.flying = false;
    }
}
