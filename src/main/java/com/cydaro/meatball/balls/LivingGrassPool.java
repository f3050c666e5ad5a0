/*
 * Creates a new LivingGrass whenever the pool has no freed instance to hand out.
 */
package com.cydaro.meatball.balls;

import com.badlogic.gdx.utils.Pool;
import com.cydaro.meatball.creature.LivingGrass;

final class LivingGrassPool extends Pool
{
    @Override
    protected final Object newObject()
    {
        return new LivingGrass();
    }
}
