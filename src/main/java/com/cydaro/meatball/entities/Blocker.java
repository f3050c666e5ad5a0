/*
 * An obstacle that restarts its nine-frame animation from the first frame once the active player
 * comes within 10 world units. Coin pickup is turned off and the inherited bobbing tween is
 * removed, so the obstacle stays still. update runs the parent update before the proximity check.
 */
package com.cydaro.meatball.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;

public class Blocker extends Collectible {

	protected Animation animation;
	private boolean triggered = false;

	public Blocker(float x, float y) {
		super(x, y);
		this.width = 0.9f;
		this.height = 0.9f;

		this.updateBounds();
		this.collectable = false;
		// Removes the endless bob tween that the Collectible constructor queued.
		this.getAnimation().killAll();

	}

	@Override
	public void loadAssets() {
		TextureRegion[] animations = new TextureRegion[9];
		for (int i = 0; i < 9; i++) {
			animations[i] = Assets.findRegion("blocker-" + i);
		}
		this.animation = new Animation(0.1f, animations);
	}

	@Override
	public final void update(float delta) {
		super.update(delta);
		PlayerBall player = this.world.player;

		if (!this.triggered && this.position.dst(player.position) < 10 && !player.isInactive()) {
			// Nothing in this class clears triggered, so the animation restarts at most once per
			// instance.
			this.triggered = true;
			this.setStateTime(0f);
		}
	}

	@Override
	public void draw(float delta, SpriteBatch batch) {
		batch.draw(this.animation.getKeyFrame(this.getStateTime()), this.getX(),
				this.getY(),
				this.getWidth() / 2f,
				this.getHeight() / 2f,
				this.getWidth(),
				this.getHeight(),
				this.scaleX, this.scaleY, this.rotation);
	}

	@Override
	public final boolean needsRemoval() {
		return !this.expired;
	}
}
