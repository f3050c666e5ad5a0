package com.cydaro.meatball.scene;

/**
 * Size of a standard button, used to centre labels and effects on it.
 */
public final class ButtonSize {
	/**
	 * Matches the 2 by 2 back and story buttons of the world select screen.
	 */
	public static final float WIDTH = 2f;
	public static final float HEIGHT = 2f;

	private ButtonSize() {}
}
