/*
 * An invisible 1 by 3 column that shows its text once, in the given HUD style at HUD position 0,0,
 * the first time the active, non-flashing player overlaps it.
 */
package com.cydaro.meatball.entities;

import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.hud.FloatingTextStyle;

public final class MessageTrigger extends Actor {
	private FloatingTextStyle style;
	private boolean fired;
	private String text;

	/**
	 * Constructs a new MessageTrigger at the given coordinates
	 */
	public MessageTrigger(float x, float y, FloatingTextStyle message, String text) {
		super();
		this.style = message;
		this.text = text;
		this.setX(x);
		this.setY(y);
		this.height = 3f;
		this.setSize(1, 3);
	}

	@Override
	public final void update(float delta) {
		super.update(delta);

		PlayerBall player = this.world.player;
		boolean collision = this.overlaps(player);

		if (collision && !player.isInactive() && !player.flashing && !this.fired) {
			this.fired = true;
			world.levelScreen.hud.showText(0, 0, this.text, this.style);
		}
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		// Any visibility change re-arms the trigger, whether it is being shown or hidden.
		this.fired = false;
	}
}
