/*
 * A LivingGrass with frost sprites; spawnAt runs spawnNear for the player, then replaces the
 * position with x and y.
 */
package com.cydaro.meatball.creature;

import com.cydaro.meatball.balls.PlayerBall;

public final class FrostMeatball extends LivingGrass {
    public FrostMeatball() {
        spritePrefix = "meatballfrost000";
    }

    public final void spawnAt(PlayerBall p, float x, float y) {
        super.spawnNear(p);
        setX(x);
        setY(y);
    }
}
