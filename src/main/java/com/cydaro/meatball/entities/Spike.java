/*
 * A low Blocker variant with one "spike-0" frame, stored 0.6 above the given point and stretched
 * 2.5 times vertically when drawn.
 */
package com.cydaro.meatball.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;

public final class Spike extends Blocker {

	public Spike(float x, float y) {
		super(x, y + 0.6f);
		this.width = 1f;
		this.height = 0.4f;
		this.updateBounds();
		this.scaleY = 2.5f;
	}

	@Override
	public final void loadAssets() {
		TextureRegion[] animations = new TextureRegion[1];

		for (int i = 0; i <= 0; i++) {
			animations[0] = Assets.findRegion("spike-0");
		}
		this.animation = new Animation(0.1f, animations);
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {

		// Scaling about an origin 0.2 above the drawn y stretches the 0.4 height to 1.0. Spike(0,
		// 0) stores y 0.6, and its sprite spans y 0 to 1.
		batch.draw(this.animation.getKeyFrame(this.getStateTime()), this.getX(),
				this.getY() - 0.3f,
				this.getWidth() / 2f,
				this.getHeight() / 2f,
				this.getWidth(),
				this.getHeight(),
				this.scaleX, this.scaleY, this.rotation);
	}

}
