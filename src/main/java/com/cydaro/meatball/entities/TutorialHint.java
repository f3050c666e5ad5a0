/*
 * A tutorial trigger. Once the active player's x passes the hint's x, it pulses the HUD button
 * matching its TutorialText and, for ten seconds, draws the hint's icon above the player. Hiding
 * it re-arms it, returns the button to scale 1 and rotation 0, and stops the pulse.
 */
package com.cydaro.meatball.entities;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class TutorialHint extends Collectible {

	private TextureRegion icon;
	private boolean shown = false;
	private float timeLeft;
	private TutorialText hint;
	private Button hintButton;

	public TutorialHint(float x, float y, TutorialText hint) {
		super(x, y);
		this.timed = false;
		this.collectable = false;
		this.hint = hint;
		// Calling setVisible(false) here sets shown to false and timeLeft to 10, and removes the
		// bob tween added by the Collectible constructor.
		this.setVisible(false);
	}

	@Override
	public final void loadAssets() {
		super.loadAssets();
		// The icon is the atlas region named by the TutorialText string.
		icon = Assets.findRegion(this.hint.text);
	}

	@Override
	public final void update(float delta) {
		super.update(delta);

		PlayerBall player = this.world.player;
		if (!this.shown && !player.isInactive() && player.getX() > this.getX()) {
			this.shown = true;

			if (this.hint.equals(TutorialText.CONTROLS_JUMP)) {
				hintButton = this.world.levelScreen.hud.jumpButton;
			} else if (this.hint.equals(TutorialText.CONTROLS_DUCK)) {
				hintButton = this.world.levelScreen.hud.duckButton;
			} else if (this.hint.equals(TutorialText.CONTROLS_RUN)) {
				hintButton = this.world.levelScreen.hud.runButton;
			}

			TweenManager animation = this.getAnimation();
			// A hint not matching one of the three controls leaves hintButton null or stale,
			// and the tween targets it anyway.
			Tween effect = Tween.to(hintButton, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f)
					.target(this.scaleX * 1.2f, this.scaleY * 1.2f);
			effect.equation = Cubic.INOUT;
			// Math.round(10f) * 2 - 1 gives 19 yoyo repeats, so 20 passes of 0.5 s last 10 s to
			// match timeLeft. The even number of passes ends the button back at its starting
			// scale. The target is 1.2 times this hint's own scale, not the button's.
			animation.add(effect.repeatYoyo((Math.round(10f) * 2) - 1));
		}

		if (this.shown && this.timeLeft > 0) {
			this.timeLeft -= delta;
		}
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		if (this.shown && this.timeLeft > 0) {
			PlayerBall player = this.world.player;
			batch.draw(icon, player.getX(), player.getY()
					+ 2f, 6f, 3f);
		}
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);

		if (!visible) {
			this.shown = false;
			this.timeLeft = 10f;
			if (this.hintButton != null) {
				this.hintButton.setScale(1);
				this.hintButton.rotation = 0f;
			}

			this.getAnimation().killAll();
		}
	}
}
