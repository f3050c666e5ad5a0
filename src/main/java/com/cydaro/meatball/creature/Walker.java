/*
 * Shared base for walking creatures. Each update runs the Creature update, then a 0.5-second smoke
 * timer that, while grounded, spawns a puff or twirl 0.7 to the right of the position, then sets
 * acceleration along the facing sign. Because update is final, subclasses cannot override it.
 */
package com.cydaro.meatball.creature;

import com.cydaro.meatball.common.RandomUtils;

public abstract class Walker extends Creature {
    public Walker(float x, float y) {
        super(x, y);
        state = CreatureState.WALK;
    }

    @Override
    public final void update(float dt) {
        super.update(dt);
        if (cooldown > 0) {
            cooldown -= dt;
        } else {
            if (grounded) {
                cooldown = 0.5f;
                float x = position.x + 0.7f;
                float y = position.y - 0.25f + RandomUtils.nextFloatScaled(0.3f);
                if (RandomUtils.nextBoolean()) {
                    world.spawnSmokePuff(x, y, 0.3f);
                } else {
                    world.spawnSmokeTwirl(x, y, 0.3f);
                }
            }

        }

        if (!isInactive()) {
            acceleration.x = runSpeed * facing.sign;
        }
    }
}
