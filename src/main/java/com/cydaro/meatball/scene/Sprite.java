package com.cydaro.meatball.scene;

import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;

public class Sprite extends Actor {
	private static final b_2 WHITE = new b_2(1, 1, 1, 1);
	private ak region;
	/**
	 * Tint colour; drawing copies the current alpha into it, and the blue channel takes the green
	 * value.
	 */
	private final b_2 tint3 = new b_2(1, 1, 1, 0.5f);
	
	public Sprite(ak region, float x, float y, float w, float h) {setRegion(region, x, y, w, h);}
	private Sprite(ak region) {this(region, 0, 0, 1, 1);}
	public Sprite() {this(Assets.findRegion("bee0000"));}

	public final void setRegion(ak region, float x, float y, float w, float h) {
		position.a = x;
		position.b = y;
		width = w;
		height = h;
		scaleX = 1;
		scaleY = 1;
		this.region = region;
		// Resets the actor's animation so a reused sprite does not continue an old one.
		getAnimation().a();
	}
	/**
	 * Like draw, but shifted horizontally by x; the batch colour is set back to white afterwards.
	 */
	public final void drawAt(float delta, SpriteBatch batch, float x) {
		super.draw(delta, batch);
		tint3.a(tint3.H, tint3.I, tint3.I, alpha);
		batch.a(tint3);
		batch.a(region, getX() + x, getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
		batch.a(WHITE);
	}
	@Override
	public void draw(float delta, SpriteBatch batch) {
		super.draw(delta, batch);
		tint3.a(tint3.H, tint3.I, tint3.I, alpha);
		batch.a(tint3);
		batch.a(region, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
		batch.a(WHITE);
	}
}
