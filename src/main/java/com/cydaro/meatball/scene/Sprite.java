/*
 * A textured Actor drawn as a region scaled and rotated about its centre. Its tint's alpha is
 * refreshed from the actor's alpha on every draw. drawAt adds an extra x offset, which the
 * background layers use for camera scrolling. setRegion reinitialises the sprite, so an existing
 * instance can be reused.
 */
package com.cydaro.meatball.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;

public class Sprite extends Actor {
	private static final Color WHITE = new Color(1, 1, 1, 1);
	private TextureRegion region;
	private final Color color = new Color(1, 1, 1, 0.5f);
	
	public Sprite(TextureRegion region, float x, float y, float w, float h) {setRegion(region, x, y, w, h);}
	private Sprite(TextureRegion region) {this(region, 0, 0, 1, 1);}
	public Sprite() {this(Assets.findRegion("bee0000"));}

	public final void setRegion(TextureRegion region, float x, float y, float w, float h) {
		position.x = x;
		position.y = y;
		width = w;
		height = h;
		scaleX = 1;
		scaleY = 1;
		this.region = region;
		// Stops any animation still running on the actor, so a reused sprite does not continue
		// tweening from its old state.
		getAnimation().killAll();
	}
	public final void drawAt(float delta, SpriteBatch batch, float x) {
		super.draw(delta, batch);
		color.set(color.r, color.g, color.g, alpha);
		batch.setColor(color);
		batch.draw(region, getX() + x, getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
		// Resets the batch to opaque white, so later draws in the same batch are not tinted or
		// faded.
		batch.setColor(WHITE);
	}
	@Override
	public void draw(float delta, SpriteBatch batch) {
		super.draw(delta, batch);
		color.set(color.r, color.g, color.g, alpha);
		batch.setColor(color);
		batch.draw(region, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
		batch.setColor(WHITE);
	}
}
