/*
 * Darkens a paused PlayScreen and counts down from 3. During the countdown the player can resume
 * from the last checkpoint or restart the level. show pauses the wrapped screen and resets the
 * timers, and updateScreen advances one fixed step per call. At each whole second it adds a
 * floating digit, and once the count passes zero it calls restartLevel. Both ways out clear
 * playScreen.gamePaused and dispatch playScreen back to the game. The heart button's click and
 * updateScreen share clickCount and the static storyMode flag.
 */
package com.cydaro.meatball.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Hat;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.common.MenuActions;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.hud.FloatingTextLayer;
import com.cydaro.meatball.hud.FloatingTextStyle;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.HelpButton;
import com.cydaro.meatball.tween.BoardTweenAccessor;

/**
 * Overlay shown over a paused PlayScreen: a three-second countdown during which the heart button
 * resumes play from the player's position, while the restart button or the timeout calls restartLevel
 * instead.
 */
public final class ContinueScreen extends BaseScreen {
	private Stage stage;
	PlayScreen playScreen;
	/**
	 * Seconds left of the white flash over the overlay; show sets it to 0.1 and each update takes
	 * off one step, so it lasts about six updates.
	 */
	private float flashTimer;
	private Button heartButton;
	private float elapsedTime;
	private FloatingTextLayer floatingTexts;
	private ShapeRenderer shapeRenderer = new ShapeRenderer();
	/**
	 * Last whole second already handled, compared with (int) elapsedTime so each second's digit or
	 * restart fires only once.
	 */
	private int lastSecond = 0;

	/**
	 * Static, so it is shared by every instance; once true, each heart click dispatches
	 * showAdAction instead of counting, and drawButton adds the story icon; nothing here sets it
	 * back to false.
	 */
	public static boolean storyMode = false;

	public ContinueScreen(PlayScreen game) {
		this.playScreen = game;

		stage = new Stage(uiCamera);
		inputMultiplexer.addProcessor(stage);

		heartButton = new Button(3.0f, -2.5f, 2.0f, 2.0f,
				Assets.findRegion("icon_heart")) {
			@Override
			public void onClick() {
				if (ContinueScreen.storyMode) {
					MeatballGame.getInstance().dispatchEvent(
							MenuActions.showAdAction);
				} else {
					// Counts continues; updateScreen resets this to zero and turns storyMode on
					// when it reaches two.
					clickCount++;
				}
				// Unpause before dispatching playScreen so the resumed screen runs instead of
				// staying frozen.
				ContinueScreen.this.playScreen.gamePaused = false;
				MeatballGame.getInstance().dispatchEvent(
						ContinueScreen.this.playScreen);
				final PlayerBall level = getPlayer();
				// Keeps the score from going negative: a score of 1 becomes 0, while a score of 0
				// stays 0.
				if (level.score > 0) {
					level.score--;
				}
				GameplayEvent e = GameplayEvent.obtainContinue();
				MeatballGame.getInstance().dispatchEvent(e);
				// The event comes from a pool, so it is returned right after dispatch and must not
				// be held afterwards.
				GameplayEvent.free(e);
				// Stops the player's running tweens before the world is reactivated, so an old
				// animation does not fight the move back to the checkpoint.
				level.getAnimation().killTarget(level);
				level.world.setActive(true);

				level.startMove(level.checkpoint.x, level.checkpoint.y, 1.5f, 0.0f);
			}

			@Override
			public void drawButton(final float delta, final SpriteBatch batch,
					final float x, final float y, final float scalex,
					final float scaley) {
				super.drawButton(delta, batch, x, y, scalex, scaley);
				if (ContinueScreen.storyMode) {
					batch.draw(Assets.findRegion("icon_story"), x + 0.5f, y
							+ 2.0f, 0.5f, 0.5f, 1.0f, 1.0f, scalex, scaley,
							0.0f);
				}
			}
		};

		// pulse the heart button forever
		final TweenManager actions = heartButton.getAnimation();
		// Scales from the current size to 1.25 over half a second, and repeatYoyo(-1) plays it
		// back and forth without end.
		final Tween e = Tween.to(heartButton, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f).target(1.25f, 1.25f);
		e.equation = Cubic.INOUT;
		final Tween w = (Tween) e.repeatYoyo(-1);
		actions.add(w.start());

		stage.addButton(heartButton);

		stage.addButton(new Button(-6.0f, -2.5f, 2.0f, 2.0f, Assets
				.findRegion("icon_restart")) {
			@Override
			public void onClick() {
				restartLevel();
			}
		});

		Button helpButton = new HelpButton(DialogType.CONTINUE);
		helpButton.inStageLayout = false;
		stage.addButton(helpButton);

		floatingTexts = new FloatingTextLayer();
	}

	@Override
	protected void updateScreen() {
		if (MeatballGame.getInstance().isPlayMode()
				&& !GameProgress2.get().isPurchased(Hat.SUPPORTER)) {
			// Only applies in play mode without the supporter hat; the second continue switches on
			// storyMode for every later heart click.
			if (this.clickCount >= 2) {
				this.clickCount = 0;
				ContinueScreen.storyMode = true;
			}
		}
		// fixed 60 Hz time step
		if (flashTimer > 0) {
			flashTimer -= 0.016666668f;
		}
		elapsedTime += 0.016666668f;
		stage.update(0.016666668f);

		// With the "3" already added by show, crossing 1.0 s shows "2", 2.0 s shows "1", 3.0 s
		// shows "0", and at 4.0 s dec is -1, so restartLevel runs once about four seconds after
		// show.
		if (lastSecond < (int) elapsedTime) {
			lastSecond = (int) elapsedTime;
			final int seconds = (int) elapsedTime;

			final int dec = 3 - seconds;
			if (dec >= 0) {
				floatingTexts.addText(getCenterX(), getCenterY(),
						Integer.toString(dec), FloatingTextStyle.SPLOOM);
			} else {
				restartLevel();
			}
		}
		floatingTexts.update(0.016666668f);
	}

	private float getCenterY() {
		// Vertical centre of the heart button, where the countdown digits appear.
		return heartButton.getY() + heartButton.bounds.height / 2.0f;
	}

	private float getCenterX() {
		return heartButton.getX() + heartButton.bounds.width / 2.0f;
	}

	/**
	 * Same unpause and dispatch as the heart button, but the player restarts instead of moving to
	 * the checkpoint, and the score is not touched.
	 */
	void restartLevel() {
		playScreen.gamePaused = false;
		MeatballGame.getInstance().dispatchEvent(playScreen);
		getPlayer().restart();
	}

	PlayerBall getPlayer() {
		return playScreen.level.player;
	}

	int clickCount = 0;

	protected void drawFrame(float delta) {
		// The paused play frame is drawn first so the shadow and buttons appear on top of it.
		playScreen.drawFrame(delta);

		// Blending lets the alpha of shadowColor darken the play frame instead of hiding it.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Assets.shadowColor);
		shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);

		batch.setProjectionMatrix(uiCamera.combined);
		batch.begin();

		stage.draw(batch);
		UnlockPopup.showOnce(DialogType.CONTINUE, this);

		// The flash is a 20 by 20 white square around the UI origin, drawn only while this screen
		// is not paused.
		if (!paused && flashTimer > 0) {
			batch.draw(Assets.findRegion("white"), -10.0f, -10.0f, 20,
					20);
		}

		floatingTexts.draw(delta, batch);
		batch.end();
	}

	@Override
	public void show() {
		super.show();
		// Resets every per-visit value, so a reused instance starts its countdown from 3 again.
		lastSecond = 0;
		this.flashTimer = 0.1f;
		elapsedTime = 0;
		playScreen.gamePaused = true;

		floatingTexts.clear();
		elapsedTime = 0;
		// The first digit is added here because updateScreen only adds one after a whole second
		// has passed, and the first it adds is "2".
		floatingTexts.addText(getCenterX(), getCenterY(), "3",
				FloatingTextStyle.SPLOOM);
	}

	@Override
	public void dispose() {
		super.dispose();
		shapeRenderer.dispose();
	}
}
