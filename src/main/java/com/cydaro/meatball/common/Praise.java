package com.cydaro.meatball.common;

/**
 * Index with a value from 0 to praiseWords.length - 1.
 */
public final class Praise {
	public final static String[] praiseWords = {
		"Nice!",
		"Good!",
		"Great!",
		"Super!",
		"Awesome!"
	};
}
