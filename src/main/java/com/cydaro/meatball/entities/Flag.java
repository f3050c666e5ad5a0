/*
 * A checkpoint post. The first time the active, non-flashing player overlaps its 1 by 3 bounds, it
 * plays a sound, stores the flag's position as the player's checkpoint and bursts three rainbow
 * emitters. It then loops a green animation instead of the red one until it is hidden, which
 * lowers it and re-arms it.
 */
package com.cydaro.meatball.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.creature.Actor;

public final class Flag extends Actor {

	private Animation redAnimation;
	private Animation greenAnimation;
	private boolean raised = false;

	public Flag(float x, float y) {
		super();
		this.setX(x);
		this.setY(y);
		this.height = 3f;
		this.setSize(1, 3);
	}

	@Override
	public final void update(float delta) {
		PlayerBall player = this.world.player;
		if (this.overlaps(player)
				&& !player.isInactive()
				&& !player.flashing
				&& !this.raised) {
			if (MeatballGame.soundsEnabled)
				Assets.get("data/sounds/continue.mp3", Sound.class).play();
			// The checkpoint is the flag's lower-left corner, not the point where the player
			// touched it.
			player.checkpoint.x = this.getX();
			player.checkpoint.y = this.getY();
			this.raised = true;

			// All three emitters start at the same point, half a unit in from the corner.
			for (int i = 0; i < 3; i++) {
				final float originX = this.getX() + 0.5f;
				final float originY = this.getY() + 0.5f;
				world.spawnEmitter(Assets.rainbowEmitter.obtain(), originX, originY);
			}
		}
		super.update(delta);
	}

	@Override
	public final boolean isFinished() {
		return false;
	}

	@Override
	public final void loadAssets() {
		super.loadAssets();
		TextureRegion[] animations = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			animations[i] = Assets.findRegion("flag_red000" + i);
		}
		redAnimation = new Animation(0.2f, animations);

		animations = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			animations[i] = Assets.findRegion("flag_green000" + i);
		}
		greenAnimation = new Animation(0.2f, animations);
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		// The sprite is drawn 1 by 1 at the base of the post, although the bounds are 3 tall. Both
		// animations loop four frames at 0.2 s.
		batch.draw(this.raised ? greenAnimation.getKeyFrame(this.getStateTime(), true)
				: redAnimation.getKeyFrame(this.getStateTime(), true), this.getX(), this.getY(), this.getWidth() / 2f, this.getHeight() / 2f, 1f,
				1f, this.scaleX, this.scaleY, this.rotation);
		super.draw(delta, batch);
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible)
			this.raised = false;
	}
}
