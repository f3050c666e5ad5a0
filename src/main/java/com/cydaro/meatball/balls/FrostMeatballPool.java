/*
 * Supplies the IceBall's frost pool, creating a new FrostMeatball whenever no freed one is
 * available.
 */
package com.cydaro.meatball.balls;

import com.badlogic.gdx.utils.Pool;
import com.cydaro.meatball.creature.FrostMeatball;

final class FrostMeatballPool extends Pool
{
    final IceBall iceBall;

    FrostMeatballPool(IceBall iceBall)
    {
        this.iceBall = iceBall;
    }

    @Override
    protected final Object newObject()
    {
        return new FrostMeatball();
    }
}
