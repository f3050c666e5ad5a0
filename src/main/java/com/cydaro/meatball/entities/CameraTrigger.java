package com.cydaro.meatball.entities;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydaro.meatball.balls.PlayerBall;

/**
 * One-shot camera tween that shifts the camera by the given offset the first time
 * the player is inside the trigger's horizontal span
 */
public final class CameraTrigger extends Collectible {
	private boolean fired = false;
	private final float offset;

	/**
	 * Constructs a new CameraTrigger at the given coordinates
	 */
	public CameraTrigger(float x, float y, float offset) {
		super(x, y);
		this.offset = offset;
		this.collectable = false;
	}

	@Override
	public final void update(float delta) {
		super.update(delta);

		PlayerBall player = this.world.player;
		// Only the x span is checked; the player's y is ignored.
		boolean collision = !this.fired
				&& player.getX() > this.getX()
				&& player.getX() < this.getX() + this.getWidth();

		if (!this.fired
				&& !player.isInactive()
				&& !player.flashing
				&& collision) {
			this.fired = true;
			OrthographicCamera camera = this.world.levelScreen.worldCamera;

			// Tweens the camera by offset over one second; the tween runs on the player's
			// animation, not the trigger's.
			Tween effect = Tween.to(camera, 0, 1.0f)
					.target(camera.zoom + this.offset);
			effect.equation = Quad.INOUT;
			player.getAnimation().add(effect);
		}
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		// this is an invisible trigger
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);

		this.fired = false;
	}
}
