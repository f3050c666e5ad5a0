package com.cydaro.meatball.entities;

import com.cydaro.meatball.creature.Actor;

public final class SolidBlock extends Actor {
	/**
	 * Constructs a new SolidBlock at the given coordinates
	 */
	public SolidBlock(float x, float y, float width, float height) {
		super();
		this.width = width;
		this.height = height;
		this.setX(x);
		this.setY(y);
		// width and height are set both directly and through setSize.
		this.setSize(width, height);
	}

}
