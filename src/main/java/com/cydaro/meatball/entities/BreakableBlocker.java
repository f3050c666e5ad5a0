package com.cydaro.meatball.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ak;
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
		ak[] animations = new ak[1];

		for (int i = 0; i <= 0; i++) {
			animations[0] = Assets.findRegion("breakableblocker-0");
		}
		this.animation = new a_2(0.1f, animations);
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		if (this.expired)
			return;
		// The single region is drawn twice, stacked as two half-height tiles, to fill the 2-unit
		// height.
		batch.a(this.animation.b(this.getStateTime()), this.getX(),
				this.getY(), this.getWidth() / 2f, this.getHeight() / 2f, this.getWidth(), this.getHeight() / 2f, this.scaleX, this.scaleY, this.rotation);

		ak region = this.animation.b(this.getStateTime());
		batch.a(region, this.getX(), this.getY() + this.getHeight() / 2f, this.getWidth() / 2f, this.getHeight() / 2f, this.getWidth(), this.getHeight() / 2f,
				this.scaleX, this.scaleY, this.rotation);
	}

	@Override
	public final void setVisible(boolean visible) {
		// super is not called, so hiding a breakable blocker only resets expired and leaves its
		// visibility unchanged.
		this.expired = false;
	}

	@Override
	public final boolean isFinished() {
		return false;
	}

}
