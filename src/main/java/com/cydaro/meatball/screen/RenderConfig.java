package com.cydaro.meatball.screen;

/**
 * Rendering settings read when the play screen builds its shaders.
 */
public final class RenderConfig {
	/**
	 * One shared, mutable instance. Set rgbOnly before the play screen builds its shaders.
	 */
	public static final RenderConfig current = new RenderConfig();

	/** The blur shader writes only the colour channels and leaves alpha alone. */
	public boolean rgbOnly;
}
