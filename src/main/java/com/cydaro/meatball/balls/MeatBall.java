/*
 * Plain ball variant that uses the meatball frames and keeps all base behavior.
 */
package com.cydaro.meatball.balls;

public final class MeatBall extends BallBase
{
    public MeatBall(PlayerBall ball)
    {
        super(ball, "meatball");
    }
}
