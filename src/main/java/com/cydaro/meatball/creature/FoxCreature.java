/*
 * Fox enemy that keeps near the player. It waits when far ahead and creeps left slowly when close.
 * Once the player gets more than 2 units past it, it dashes right and jumps up to twice, then
 * stops for good. updateAnimation drives this each call, and setVisible clears the dash state
 * before the parent respawns it.
 */
package com.cydaro.meatball.creature;

import com.cydaro.meatball.balls.PlayerBall;

public final class FoxCreature extends Fox
{
    private boolean dashing = false;
    private boolean jumpsExhausted = false;
    private int jumpCount = 0;

    public FoxCreature(final float x, final float y, final Direction facing)
    {
        super(x, y, facing);
        spritePrefix = "angryfoxie000";
    }

    @Override
    public final void updateAnimation()
    {
        currentAnim = walkAnim;
        PlayerBall player = this.world.player;

        if (player.isInactive() || player.flashing)
        {
            return;
        }
        float playerX = player.getX();
        float myX = this.getX();

        // Once jumps are exhausted, the fox keeps the run animation with a zero speed cap until
        // setVisible resets it.
        if (jumpsExhausted)
        {
            currentAnim = this.runAnim;
            maxSpeed = 0;
        }
        else
        {
            if (dashing)
            {
                if (!CreatureState.JUMP.equals(state) && !jumpsExhausted)
                {
                    // jumpCount rises with each jump call; once it reaches 2, the next attempt
                    // marks jumps as exhausted instead of jumping.
                    if (jumpCount >= 2)
                    {
                        jumpsExhausted = true;
                        return;
                    }
                    this.jump(false, 10);
                    jumpCount++;
                }

            }
            // do some stuff to stay near the player
            else if (myX - playerX > 8)
            {
                // A fox at 20 with the player at 10 is 10 ahead, so it halts and waits.
                velocity.x = 0;
                currentAnim = this.runAnim;
            }
            else if (myX - playerX < -2)
            {
                // A fox at 5 with the player at 10 gives -5, so it turns right and dashes with a
                // cap of 8.5.
                facing = Direction.RIGHT;
                maxSpeed = 8.5f;
                runSpeed = 400f;
                dashing = true;
            }
            else
            {
                maxSpeed = 1.0f;
                facing = Direction.LEFT;
            }

            if (!this.isInactive())
            {
                this.acceleration.x = runSpeed * this.facing.sign;
            }
        }
    }

    @Override
    public final void setVisible(final boolean visible)
    {
        facing = Direction.LEFT;
        maxSpeed = 0f;
        jumpsExhausted = false;
        dashing = false;
        jumpCount = 0;
        velocity.set(0, 0);
        super.setVisible(visible);
    }
}
