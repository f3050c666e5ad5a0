/*
 * Spicy form of the player ball with "spicyball" assets; while the player runs, touching a
 * creature makes it jump instead of taking the base collision handling, and starting a run plays a
 * burst sound.
 */
package com.cydaro.meatball.balls;

import com.badlogic.gdx.audio.Sound;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Creature;

public final class SpicyPlayerBall extends BallBase {

	public SpicyPlayerBall(PlayerBall ball) {
		super(ball, "spicyball");
	}

	@Override
	public final void onCollide(Creature other) {
		if (player.isRunning()) {
			other.jump(true, 10);
		} else {
			super.onCollide(other);
		}
	}

	@Override
	public final void playRunSound() {
		if (MeatballGame.soundsEnabled) {
			Assets.get("data/sounds/spicyburst.mp3", Sound.class).play();
		}
	}
}
