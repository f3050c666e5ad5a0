package com.cydaro.meatball.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydaro.meatball.balls.PlayerBall;

public final class KillZone extends Collectible {

	public KillZone(float x, float y) {
		super(x, y);
		this.collectable = false;
		this.timed = false;
	}

	@Override
	public final void update(float delta) {
		super.update(delta);
		PlayerBall player = this.world.player;
		// The level finishes once the player's x passes this.velocity.a, not once they overlap the
		// zone's bounds.
		if (player.getX() > this.position.x && !player.isInactive()) {
			this.world.finish();
		}
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {

	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
	}
}
