// Stand-in for libGDX's MathUtils: random numbers from one shared generator.
package com.badlogic.gdx.math;
import java.util.Random;
public final class MathUtils {

    /**
     * Final java.util.Random here; libGDX's field is a reassignable RandomXS128.
     */
    public static final Random random = new Random();

    private MathUtils() {
    }

    /** An int from 0 to range, both included. */
    public static int random(int range) {
        return random.nextInt(range + 1);
    }

    /** random(start, end): a float from start (included) to end (excluded). */
    public static float random(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** random(range): a float from 0 (included) to range (excluded). */
    public static float random(float range) {
        return random.nextFloat() * range;
    }
}
