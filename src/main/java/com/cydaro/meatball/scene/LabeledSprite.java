/*
 * A Sprite fixed at 2 by 1 that draws its text centred on top of its region. Both are skipped
 * while updatesEnabled is false.
 */
package com.cydaro.meatball.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.hud.TextRenderer;

public final class LabeledSprite extends Sprite {
	private String text;

	public LabeledSprite(String text, TextureRegion region, float x, float y) {
		super(region, x, y, 2, 1);
		this.text = text;
	}
	
	@Override public final void draw(float delta, SpriteBatch batch) {
		if(!updatesEnabled) return;
		super.draw(delta, batch);
		TextRenderer.draw(text, getX() + width / 2, getY() + height / 2, batch);
	}
}
