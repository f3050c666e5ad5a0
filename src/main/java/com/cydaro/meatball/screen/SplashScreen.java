/*
 * Shows a logo that fades in, then replaces itself with CrossPromoScreen or MainMenuScreen, either
 * when a one-shot timer fires or at the first touch. The constructor sets up the tween and the
 * timer, updateScreen advances the timer at a fixed step, and drawFrame tints the logo by
 * fadeColor.
 */
package com.cydaro.meatball.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.screen.BaseScreen;
import com.cydaro.engine.state.Timeline;
import com.cydaro.engine.state.Timing;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;

public final class SplashScreen extends BaseScreen {	
	private TextureRegion logoRegion;
	private Color fadeColor;
	private Timeline nextTimer;

	public boolean showCrossPromo;

	public SplashScreen(boolean goToGame) {	
		this.showCrossPromo = goToGame;

		logoRegion = Assets.findRegion("parta_games_logo");

		// White with alpha 0, so the logo starts invisible; drawFrame applies it through
		// batch.setColor.
		fadeColor = new Color(1, 1, 1, 0);
		nextTimer = new Timeline();

		fadeColor.a = 0;

		tweenManager.killAll();

		// Runs on the screen's tweenManager for 2 units toward a target of 1 with a linear ease.
		Tween logoFadeIn = Tween.to(fadeColor, 3, 2).target(1);
		logoFadeIn.equation = Linear.INOUT;
		tweenManager.add(logoFadeIn);

		// Fires goToNextScreen once when the timer reaches 3; updateScreen advances the timer.
		nextTimer.schedule("next", Timing.ONCE, 3, new Runnable() {
			@Override
			public void run() {
				goToNextScreen();
			}
		});	
	}

	@Override
	protected void updateScreen() {
		// fixed 60 Hz step
		final float deltaTime = 0.016666668f;
		nextTimer.update(deltaTime);
	}

	@Override 
	protected void drawFrame(float deltaTime) {
		batch.setProjectionMatrix(worldCamera.combined);
		batch.setColor(fadeColor);
		batch.begin();
		// Draws the region at 5 by 5, centred on the origin.
		batch.draw(logoRegion, -2.5f, -2.5f, 0, 0, 5, 5, 1, 1, 0);

		batch.end();

	}

	@Override 
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Any touch skips the wait.
		goToNextScreen();
		return true;
	}

	void goToNextScreen() {
		// Where the splash leads depends on the flag, given to the constructor and set again when the campaign check ends.
		if (showCrossPromo) {
			MeatballGame.getInstance().setScreen(new CrossPromoScreen(0));	
		} else {
			MeatballGame.getInstance().setScreen(new MainMenuScreen(0));		
		}
	}
}
