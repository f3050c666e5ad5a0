/*
 * Returns a random float from 0 to val, negated when an integer draw from 0 to 10 exceeds 5, which
 * is 5 of 11 outcomes.
 */
package com.cydaro.engine.util;
import com.badlogic.gdx.math.MathUtils;
public final class SignedRandom {

    public static float randomSigned(float val) {
        float random = MathUtils.random(val);

        // flip the sign at random
        if(MathUtils.random(10) > 5) {
            random = -random;
        }

        return random;
    }
}
