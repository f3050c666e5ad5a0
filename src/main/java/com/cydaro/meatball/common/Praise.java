package com.cydaro.meatball.common;

/**
 * Index with a value from 0 to messages.length - 1.
 */
public final class Praise {
	public final static String[] messages = {
		"Nice!",
		"Good!",
		"Great!",
		"Super!",
		"Awesome!"
	};
}
