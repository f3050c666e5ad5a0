/*
 * A taller Blocker variant, 2 units high, drawn as the single "breakableblocker-0" frame twice,
 * one copy stacked on the other and each half the height. It keeps Blocker's proximity trigger and
 * removal rule, skips drawing once expired, and never reports itself finished.
 */
package com.cydaro.meatball.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;

public final class BreakableBlocker extends Blocker {

	public BreakableBlocker(float x, float y) {
		super(x, y);
		this.height = 2f;
		this.updateBounds();
		this.collectable = false;
		this.timed = false;
	}

	@Override
	public final void loadAssets() {
		TextureRegion[] animations = new TextureRegion[1];

		for (int i = 0; i <= 0; i++) {
			animations[0] = Assets.findRegion("breakableblocker-0");
		}
		this.animation = new Animation(0.1f, animations);
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		if (this.expired)
			return;
		batch.draw(this.animation.getKeyFrame(this.getStateTime()), this.getX(),
				this.getY(), this.getWidth() / 2f, this.getHeight() / 2f, this.getWidth(), this.getHeight() / 2f, this.scaleX, this.scaleY, this.rotation);

		TextureRegion region = this.animation.getKeyFrame(this.getStateTime());
		batch.draw(region, this.getX(), this.getY() + this.getHeight() / 2f, this.getWidth() / 2f, this.getHeight() / 2f, this.getWidth(), this.getHeight() / 2f,
				this.scaleX, this.scaleY, this.rotation);
	}

	@Override
	public final void setVisible(boolean visible) {
		this.expired = false;
	}

	@Override
	public final boolean isFinished() {
		return false;
	}

}
