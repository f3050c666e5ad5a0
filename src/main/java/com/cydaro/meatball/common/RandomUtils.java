/*
 * Static wrappers over one shared java.util.Random, so every caller draws from the same sequence.
 */
package com.cydaro.meatball.common;

import java.util.Random;

public final class RandomUtils {
    static final int gridSize = (int) Math.sqrt(16384);
    private static final float gridStep = 1f / (gridSize - 1);
	public static final Random random = new Random();
	
	/**
	 * Returns 0 to maxValue inclusive; maxValue must be 0 or more. Integer.MAX_VALUE wraps the
	 * bound negative, so nextInt throws.
	 */
	public static final int nextIntInclusive(int maxValue) {
		return random.nextInt(maxValue + 1);
	}
	
	/**
	 * Returns a value from 0 to bound - 1.
	 */
	public static final int nextInt(int bound) {
		return random.nextInt(bound);
	}
	
	public static final boolean nextBoolean() {
		return random.nextBoolean();
	}
	
	public static final float nextFloat() {
		return random.nextFloat();
	}
	
	public static final float nextFloatScaled(float maxValue) {
		return random.nextFloat() * maxValue;
	}
}
