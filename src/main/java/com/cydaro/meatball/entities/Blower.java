/*
 * A pad that launches a falling player upward. When the player's bounds meet a 1 by 0.3 zone fixed
 * at the spawn point, vertical velocity and acceleration are both made positive and raised by 7.
 * blowTimer then runs for one second. During that second no new launch can start, and draw plays
 * the puff animation instead of a still frame.
 */
package com.cydaro.meatball.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;

public final class Blower extends Collectible {
	private Animation animation;
	private float blowTimer = 0;
	private final Rectangle zone = new Rectangle();

	public Blower(float x, float y) {
		super(x, y);
		this.width = 1f;
		this.height = 0.2f;
		this.updateBounds();
		this.collectable = false;
		this.timed = false;
		// The zone is set only once, from the constructor arguments, so later position changes do
		// not move it.
		this.zone.set(x, y, 1, 0.3f);
		this.getAnimation().killAll();
	}

	@Override
	public final void loadAssets() {
		TextureRegion[] regions = new TextureRegion[3];
		for (int i = 1; i <= 3; i++) {
			regions[i - 1] = new TextureRegion(Assets.findRegion("blower-" + i));
		}

		this.animation = new Animation(0.03f, regions);

		this.animation.playMode = Animation.PlayMode.LOOP_PINGPONG;
	}

	@Override
	public final void update(float delta) {
		PlayerBall player = this.world.player;
		boolean blow = this.blowTimer <= 0 && this.zone.overlaps(player.bounds);
		if (blow){
			this.blowTimer = 1f;
			boolean canBlow = player.velocity.y < -0.3f;
			if (canBlow) {
				if (MeatballGame.soundsEnabled)
					Assets.get("data/sounds/blower.mp3", Sound.class).play();
				Gdx.app.log("", "Added velocity");
				// Math.abs keeps the result upward whatever the sign, so a velocity.y of -2
				// becomes 9.
				player.acceleration.y = Math.abs(player.acceleration.y) + 7;
				player.velocity.y = Math.abs(player.velocity.y) + 7;
			} else {
				// A touch while the player is not falling faster than 0.3 clears the timer again,
				// so the pad keeps checking on every following frame.
				this.blowTimer = 0;
			}
		}
		this.blowTimer -= delta;

		super.update(delta);
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		// The sprite is drawn 0.8 taller than the 0.2 collision height, so it is 1.0 units high in
		// both branches.
		if (this.blowTimer > 0)
			batch.draw(this.animation.getKeyFrame(this.getStateTime()), this.getX(),
					this.getY(),
					this.getWidth() / 2f,
					(this.getHeight() + 0.8f) / 2f,
					this.getWidth(),
					this.getHeight() + 0.8f,
					this.scaleX, this.scaleY, this.rotation);
		else {
			batch.draw(this.animation.getKeyFrame(0.3f), this.getX(),
					this.getY(),
					this.getWidth() / 2f,
					(this.getHeight() + 0.8f) / 2f,
					this.getWidth(),
					this.getHeight() + 0.8f, this.scaleX, this.scaleY, this.rotation);
		}
	}
}
