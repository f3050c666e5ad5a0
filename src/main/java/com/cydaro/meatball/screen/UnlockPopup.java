/*
 * Shows a modal popup over an existing screen, drawing that screen beneath a translucent shadow
 * and then the dialog text and a row of icon buttons. The static show methods build a popup and
 * pass it to the game's dispatchEvent. The constructor picks buttons by dialog type and registers
 * the button stage for input. Unlock buttons record the level result and return to the previous
 * screen; with linking on, they also unlock and click the matching button on the level-select
 * screen. showOnce keeps a per-dialog flag in saved progress so that a flagged dialog is skipped.
 */
package com.cydaro.meatball.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.LevelButton;
import com.cydaro.meatball.tween.BoardTweenAccessor;

import java.util.HashMap;

public final class UnlockPopup extends BaseScreen {
	/**
	 * Screen the popup was opened over; it is rendered every frame beneath the shadow, and the
	 * buttons return to it.
	 */
	Screen previousScreen;
	/**
	 * When true, an unlock also opens the level named by levelAfter, so previousScreen must then
	 * be a LevelSelectScreen or the cast in the click handlers fails.
	 */
	boolean linkToLevel;
	private ShapeRenderer shapeRenderer;
	private Stage buttons;
	private CharSequence text;

	private UnlockPopup(DialogType type, Screen screen) {
		// Two-argument form used by showOnce and showAlways; no levels are supplied and linking is
		// left on.
		this(type, screen, null, null, true);
	}

	private UnlockPopup(final DialogType type, final Screen screen,
			final Level level, final Level levelAfter, boolean linkToLevel2) {
		this.previousScreen = screen;
		this.shapeRenderer = new ShapeRenderer();
		this.text = type.text;
		this.linkToLevel = linkToLevel2;
		this.buttons = new Stage((worldCamera));
		// Built for every dialog type but added to the stage only in the two unlock cases. On
		// click it spends 10 coins, records a result for level, returns to previousScreen and, if
		// linking is on, opens levelAfter.
		Button lockButton = new Button(-1.0F, -3.5F, 2.0F, 2.0F,
				Assets.findRegion("icon_lock")) {
			@Override
			public final void onClick() {
				GameProgress2.get().spendCoins(10);
				GameProgress.recordResult(level, null, 0);
				MeatballGame.getInstance().setScreen(previousScreen);
				if (UnlockPopup.this.linkToLevel) {
					// Matches by file name, not identity; break stops at the first matching
					// LevelButton.
					for (Button button : ((LevelSelectScreen) previousScreen).levelStage.buttons) {
						if ((button instanceof LevelButton)) {
							LevelButton levelButton = (LevelButton) button;
							if (levelButton.level.fileName
									.equals(levelAfter.fileName)) {
								// The lock is cleared before the simulated click on the matched
								// button.
								levelButton.locked = false;
								levelButton.onClick();
								break;
							}
						}
					}
				}
			}
		};
		// endless pulsing scale animation on the button
		TweenManager animation = lockButton.getAnimation();
		// Scales to 1.25 over 0.5 s and back; repeatYoyo(-1) repeats without end.
		Tween pulse = Tween.to(lockButton, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5F).target(1.25F, 1.25F);
		pulse.equation = Cubic.INOUT;
		animation.add(((Tween) pulse.repeatYoyo(-1)).start());
		// Disabled below 10 coins, the amount spent on click; with exactly 10 coins it stays
		// enabled.
		if (GameProgress2.get().coins < 10L) {
			lockButton.enabled = false;
		}
		// Any type other than the two unlock cases gets only an OK button, placed where the lock
		// button would sit.
		switch (type) {
		default:
			Button okButton = new Button(-1.0F, -3.5F, 2.0F, 2.0F,
					Assets.findRegion("icon_ok")) {
				@Override
				public final void onClick() {
					MeatballGame.getInstance().setScreen(UnlockPopup.this.previousScreen);
				}
			};
			this.buttons.addButton(okButton);
			break;
		case UNLOCK_LEVEL:
			this.buttons.addButton((lockButton));
			Button restartButton = new Button(-5.0F, -3.5F, 2.0F, 2.0F,
					Assets.findRegion("icon_restart")) {
				@Override
				public final void onClick() {
					MeatballGame.getInstance().setScreen(UnlockPopup.this.previousScreen);
				}
			};
			this.buttons.addButton((restartButton));
			break;
		// Adds the lock button, a pulsing video button on the right at x 3, and a restart button
		// on the left at x -5.
		case UNLOCK_LEVEL_WATCH_VIDEO:
			this.buttons.addButton((lockButton));
			Button videoButton = new Button(3.0F, -3.5F, 2.0F, 2.0F,
					Assets.findRegion("icon_story")) {
				@Override
				public final void onClick() {
					// Acts only when premium is unlocked; otherwise the click does nothing. Unlike
					// the lock button, it spends no coins.
					if (MeatballGame.getInstance().isPremiumUnlocked()) {
						GameProgress.recordResult(level, null, 0);
						MeatballGame.getInstance().setScreen(previousScreen);
						if (UnlockPopup.this.linkToLevel) {
							for (Button button : ((LevelSelectScreen) previousScreen).levelStage.buttons) {
								if ((button instanceof LevelButton)) {
									LevelButton levelButton = (LevelButton) button;
									if (levelButton.level.fileName
											.equals(levelAfter.fileName)) {
										levelButton.locked = false;
										levelButton.onClick();
										break;
									}
								}
							}
						}
					}
				}
			};
			TweenManager videoAnimation = videoButton.getAnimation();
			Tween videoPulse = Tween.to(videoButton, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5F).target(1.25F, 1.25F);
			videoPulse.equation = Cubic.INOUT;
			videoAnimation.add(((Tween) videoPulse.repeatYoyo(-1)).start());
			this.buttons.addButton(videoButton);
			restartButton = new Button(-5.0F, -3.5F, 2.0F, 2.0F,
					Assets.findRegion("icon_restart")) {
				@Override
				public final void onClick() {
					MeatballGame.getInstance().setScreen(UnlockPopup.this.previousScreen);
				}
			};
			this.buttons.addButton((restartButton));
		}
		// Without this, the stage receives no input events.
		this.inputMultiplexer.addProcessor(this.buttons);
	}

	@Override
	protected final void updateScreen() {
		// Advances the stage by a fixed 1/60 s per update rather than the measured frame time.
		this.buttons.update(0.016666668F);
	}

	@Override
	protected final void drawFrame(float f) {
		this.previousScreen.render(f);
		// Blending mixes the shadow colour with the screen beneath by its alpha; it is switched
		// off again once the rectangle is drawn.
		Gdx.gl.glEnable(GL10.GL_BLEND);
		Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		this.shapeRenderer.setColor((Assets.shadowColor));
		this.shapeRenderer
				.rect(0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		this.shapeRenderer.end();
		Gdx.gl.glDisable(GL10.GL_BLEND);
		this.batch
				.setColor((MeatballGame.getInstance().style.palette.popUpColor));
		this.batch.begin();
		String str = text.toString();

		// The vertical position is the text length divided by 40 in integer arithmetic, so 85
		// characters give 2 and anything under 40 gives 0.
		TextRenderer.drawText(str, 0.0F, str.length() / 40, 12.5F,
				this.batch);

		this.buttons.draw(this.batch);
		this.batch.end();
	}

	@Override
	public final void dispose() {
		super.dispose();
		this.shapeRenderer.dispose();
	}

	public static void showOnce(DialogType dialogType,
			Screen screen) {
		GameProgress2 progress = GameProgress2.get();
		String id = dialogType.id;
		// The flags map may be missing from saved progress, so it is created before it is read.
		if (progress.flags == null) {
			progress.flags = new HashMap<>();
		}
		Boolean shown = progress.flags.get(id);
		if (!Boolean.TRUE.equals(shown)) {
			MeatballGame.getInstance().dispatchEvent(
					((new UnlockPopup(dialogType, screen))));
			// Progress is fetched again after dispatching and the id is marked shown, so later
			// calls skip this dialog.
			GameProgress2 progressAfter = GameProgress2.get();
			String idAfter = dialogType.id;
			if (progressAfter.flags == null) {
				progressAfter.flags = new HashMap<>();
			}
			progressAfter.flags.put(idAfter, Boolean.TRUE);
		}
	}
	
	/**
	 * Shows the dialog every time, without reading or setting the shown flag.
	 */
	public static void showAlways(DialogType dialogType,
			Screen screen) {
			MeatballGame.getInstance().dispatchEvent(
					((new UnlockPopup(dialogType, screen))));
	}

	/**
	 * Same as show with linking turned on.
	 */
	public static void showWithCallbacks(DialogType dialogType,
			Screen screen, Level level, Level levelAfter) {
		show(dialogType, screen, level, levelAfter, true);
	}

	public static void show(DialogType dialogType, Screen screen,
			Level level, Level levelAfter, boolean linkToLevel2) {
		MeatballGame
				.getInstance()
				.dispatchEvent(
						((new UnlockPopup(dialogType, screen,
								level, levelAfter, linkToLevel2))));
	}
}
