/*
 * Ends an IceBall's flight by clearing its player's flying flag when run.
 */
package com.cydaro.meatball.balls;

final class FreezeResetTask implements Runnable
{
    final IceBall iceBall;

    FreezeResetTask(IceBall iceBall)
    {
        this.iceBall = iceBall;
    }

    @Override
    public final void run()
    {
        iceBall.player.flying = false;
    }
}
