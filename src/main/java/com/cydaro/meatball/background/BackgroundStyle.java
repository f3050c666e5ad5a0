package com.cydaro.meatball.background;

/**
 * Background styles of BackgroundLayers. Grass levels and the level select use the default
 * layers, which are the grass ones.
 */
public final class BackgroundStyle {
	public static final int DEFAULT = 0;
	/**
	 * GRASS and LEVEL_SELECT share the value 0 with DEFAULT, so code comparing these ints cannot
	 * tell the three apart.
	 */
	public static final int GRASS = DEFAULT;
	public static final int LEVEL_SELECT = DEFAULT;
	public static final int WINTER = 1;
	public static final int DESERT = 2;
	public static final int SPACE = 3;
}
