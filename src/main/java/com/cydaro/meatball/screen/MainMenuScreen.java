/*
 * Builds the title screen from two button stages that share the UI camera: a main row along the
 * bottom, and an extra menu of restore, info and sound that folds out of the settings button. A
 * bobbing logo and a scrolling background sit behind them. Main buttons either switch screens or
 * dispatch events to the game, while the settings button toggles extraMenu by tweening its scale
 * and position. A restore pauses both stages through pause(), and refresh() hides the no-ads
 * button when the item is owned and resumes them. drawFrame shows the restored popup once whenever
 * purchasesRestored is set.
 */
package com.cydaro.meatball.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.cydaro.event.EventData;
import com.cydaro.event.EventType;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Hat;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.BackgroundLayers;
import com.cydaro.meatball.background.BackgroundStyle;
import com.cydaro.meatball.common.MenuActions;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.SoundButton;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class MainMenuScreen extends BaseScreen {
	private BackgroundLayers background = new BackgroundLayers(BackgroundStyle.DEFAULT);

	Stage extraMenu;
	private Stage mainMenu;
	private Button noAdsBtn;
	private Actor logo;

	/**
	 * Flips at the start of each settings click, not when the tween ends, so a second click during
	 * the animation reverses it at once.
	 */
	boolean menuOpen;
	float transitionTime = 0;
	/**
	 * Read on every drawn frame; when true, the next drawFrame shows the popup and clears the
	 * flag, so the popup appears once per set.
	 */
	public boolean purchasesRestored = false;

	public MainMenuScreen(float transitionTime) {
		this.transitionTime = transitionTime;
		mainMenu = new Stage(uiCamera);
		extraMenu = new Stage(uiCamera);
		// The extra menu starts hidden; the settings button enables it and grows it from scale
		// zero.
		extraMenu.enabled = false;

		Button restoreBtn = new Button(0, 0, 2, 2, Assets.findRegion("icon_restore_purchases")) {
			public void drawExtras(float deltaTime, SpriteBatch loader) {
				super.drawExtras(deltaTime, loader);

				// Labels are drawn only while the menu is larger than 0.01, and the text scale
				// follows scaleX, so the text grows and shrinks with the menu; at scaleX 1 the
				// text scale is 0.015.
				if (extraMenu.scaleX > 0.01f) {
					float height = bounds.height / 2;

					// The two words sit 0.25 above and below the button's vertical middle, 3.75 to
					// its right.
					TextRenderer.draw("Restore", getX() + 3.75f, getY() + height + 0.25f, extraMenu.scaleX * 0.015f, loader);
					TextRenderer.draw("Purchases", getX() + 3.75f, height + getY() - 0.25f, extraMenu.scaleX * 0.015f, loader);
				}
			}

			@Override
			public void onClick() {
				// With no purchase manager the click does nothing and the menus stay active.
				if (PurchaseSystem.hasManager()) {
					PurchaseSystem.purchaseRestore();
					// Deactivates both stages so no further clicks land while the restore runs;
					// refresh() calls resume() to undo this.
					MainMenuScreen.this.pause();
				}
			}
		};
		extraMenu.addButton(restoreBtn);

		Button infoBtn = new Button(0, 2.1f, 2, 2, Assets.findRegion("icon_info")) {
			@Override
			public void onClick() {
				// Credits is pushed, while the other destinations are set.
				MeatballGame.getInstance().pushScreen(new CreditsScreen(transitionTime));
			}
		};
		extraMenu.addButton(infoBtn);

		Button soundBtn = new SoundButton();
		extraMenu.addButton(soundBtn);

		Button playBtn = new Button(-1, -2, 2, 2, Assets.findRegion("icon_play")) {
			@Override
			public void onClick() {
				GameplayEvent.logMenuStart();
				// The first press sets pirateFlag and saves it before showing ComicScreen, so
				// every later press goes straight to WorldSelectScreen.
				if (GameProgress2.get().pirateFlag) {
					MeatballGame.getInstance().setScreen(new WorldSelectScreen(transitionTime));
				} else {
					GameProgress2.get().pirateFlag = true;
					GameProgress2.save();
					MeatballGame.getInstance().setScreen(new ComicScreen());
				}
			}
		};
		mainMenu.addButton(playBtn);

		// Settings button toggles the extra menu
		Button menuBtn = new Button(-8.5f, -4.5f, 2, 2, Assets.findRegion("icon_settings")) {
			public void onClick() {
				if (menuOpen) {
					menuOpen = false;

					// Killing pending tweens first stops a half-run open or close from fighting
					// the new tweens over scale and position.
					extraMenu.tweenManager.killAll();
					Tween hideMenu = Tween.to(extraMenu, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.25f).target(0, 0);
					hideMenu.equation = Quad.OUT;
					// Disabling only on COMPLETE keeps the menu drawn and clickable while it
					// shrinks.
					hideMenu.callback = new TweenCallback() {
						public void onEvent(int flags) {
							// hide the menu once the shrink tween has completed
							if (flags == TweenCallback.COMPLETE) extraMenu.enabled = false;
						}
					};
					extraMenu.tweenManager.add(hideMenu);

					// Slides the menu back down to the point it grows from, in step with the
					// shrink.
					Tween moveFrom = Tween.to(extraMenu, BoardTweenAccessor.TWEEN_TYPE_SETXY, 0.25f).target(-8.5f, -5.5f); moveFrom.equation = Quad.OUT;
					extraMenu.tweenManager.add(moveFrom);
				} else {
					extraMenu.tweenManager.killAll();

					menuOpen = true;
					extraMenu.enabled = true;

					// Opening resets to the closed state first, so the menu always grows from zero
					// at (-8.5, -5.5) to full size at (-8.5, -2.4), which is 3.1 higher.
					extraMenu.setPosition(-8.5f, -5.5f);
					extraMenu.scaleY = 0;
					extraMenu.scaleX = 0;

					Tween growMenu = Tween.to(extraMenu, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.25f).target(1, 1); growMenu.equation = Quad.OUT;
					extraMenu.tweenManager.add(growMenu);

					Tween moveTo = Tween.to(extraMenu, BoardTweenAccessor.TWEEN_TYPE_SETXY, 0.25f).target(-8.5f, -5.5f + 3.1f); moveTo.equation = Quad.OUT;
					extraMenu.tweenManager.add(moveTo);
				}
			}
		};
		mainMenu.addButton(menuBtn);

		Button facebookBtn = new Button(6.5f, -4.5f, 2, 2, Assets.findRegion("icon_facebook")) {
			@Override
			public void onClick() {
				MeatballGame.getInstance().dispatchEvent(MenuActions.facebookAction);
			}
		};
		mainMenu.addButton(facebookBtn);

		Button twittBtn = new Button(4.5f, -4.5f, 2, 2, Assets.findRegion("icon_twitter")) {
			@Override
			public void onClick() {
				MeatballGame.getInstance().dispatchEvent(MenuActions.twitterAction);
			}
		};
		mainMenu.addButton(twittBtn);

		Button crossPromoBtn = new Button(2.5f, -4.5f, 2, 2, Assets.findRegion("icon_crosspromo")) {
			@Override
			public void onClick() {
				MeatballGame.getInstance().setScreen(new CrossPromoScreen(transitionTime));
			}
		};
		mainMenu.addButton(crossPromoBtn);

		// The no-ads button is offered only in play mode and only while the supporter item is not
		// yet owned; it is added when the screen is built, and refresh() hides it after a restore.
		if (MeatballGame.getInstance().isPlayMode()) {
			// noAdsBtn stays null when not in play mode or when the item was already owned at
			// build time.
			if (!GameProgress2.get().isPurchased(Hat.SUPPORTER)) {
				noAdsBtn = new Button(0.5f, -4.5f, 2, 2, Assets.findRegion("icon_noads")) {
					@Override
					public void onClick() {
						if (PurchaseSystem.hasManager()) {
							// Buys the supporter item by its productId; with no manager the click
							// does nothing.
							PurchaseSystem.purchase(Hat.SUPPORTER.supporterInfo.productId);
						}
					}
				};
				mainMenu.addButton(noAdsBtn);
			}
		}

		Button achivementsBtn = new Button(-6.5f, -4.5f, 2, 2, Assets.findRegion("icon_trophy")) {
			@Override
			public void onClick() {
				EventData achEvent = new EventData(EventType.OPEN_ACHIEVEMENT, null);
				MeatballGame.getInstance().dispatchEvent(achEvent);
			}
		};
		mainMenu.addButton(achivementsBtn);

		logo = new Sprite(Assets.findRegion("logo"), 0, 0, 12, 3.3f);
		// Centres the logo horizontally (x is minus half its width) and starts it at y 7, above
		// its resting place.
		logo.setPosition(0 - logo.getWidth() * 0.5f, 7f);
		// Clears any animation the sprite already had so that only the two set up below run.
		logo.getAnimation().killAll();

		Tween scaleLogo = Tween.to(logo, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 1).target(1.1f, 0.9f);
		scaleLogo.equation = Back.INOUT;
		// repeatYoyo(-1) repeats forever, swinging the scale between its start and (1.1, 0.9) for
		// a squash and stretch.
		scaleLogo = (Tween) scaleLogo.repeatYoyo(-1);
		logo.getAnimation().add(scaleLogo);

		Timeline timeline = Timeline.createSequence();

		// Despite its name, this moves the logo's y from 7 down to 1 over one second, with Back
		// overshoot.
		Tween logoFadeIn = Tween.to(logo, BoardTweenAccessor.TWEEN_TYPE_SETY, 1).target(1f);
		logoFadeIn.equation = Back.INOUT;
		timeline = timeline.push(logoFadeIn);
		logo.getAnimation().add(timeline);

		// Both stages take input through the multiplexer, with mainMenu added first.
		inputMultiplexer.addProcessor(mainMenu);
		inputMultiplexer.addProcessor(extraMenu);
	}

	@Override
	public void show() {
		super.show();
		if (MeatballGame.soundsEnabled) {
			// Music starts only if sounds are enabled when the screen is shown, and it loops.
			final Music music = Assets.get("data/sounds/ballby.mp3", Music.class);
			music.setLooping();
			music.play();
		}
	}

	@Override
	protected void updateScreen() {
		// fixed 60 Hz step
		final float deltaTime = 0.016666668f;

		// The frame's own deltaTime is unused here, although drawFrame still passes it to the
		// background and logo draws.
		mainMenu.update(deltaTime);
		extraMenu.update(deltaTime);

		background.scroll(deltaTime, worldCamera.position, 1);

		logo.update(deltaTime);
	}

	@Override
	protected void drawFrame(float deltaTime) {
		batch.setProjectionMatrix(worldCamera.combined);

		batch.begin();

		// The background is drawn with the world camera, and then the same batch switches to the
		// UI camera; extraMenu is drawn before mainMenu, so main buttons overlap it.
		background.draw(deltaTime, batch, worldCamera.position);

		batch.setProjectionMatrix(uiCamera.combined);
		extraMenu.draw(batch);
		mainMenu.draw(batch);
		logo.draw(deltaTime, batch);

		batch.end();

		// The popup opens after batch.end, outside the batch.
		if (purchasesRestored) {
			UnlockPopup.showAlways(DialogType.PURCHASES_RESTORED, this);
			purchasesRestored = false; 
		}
	}

	/**
	 * After a restore: the no-ads button goes once the supporter item is owned.
	 */
	public void refresh() {
		if (noAdsBtn != null && GameProgress2.get().isPurchased(Hat.SUPPORTER)) {
			noAdsBtn.visible = false;
			noAdsBtn.enabled = false;
		}
		// The restore that paused the menus has ended.
		resume();
	}

	@Override
	public boolean keyDown(int keycode) {
		// back or backspace key
		if (keycode == 4 || keycode == 67) {
			Gdx.app.exit();
			return true;
		}
		return false;
	}

	@Override
	public void pause() {
		super.pause();

		// Besides the base behaviour, pause and resume switch both stages' active flags.
		mainMenu.active = false;
		extraMenu.active = false;
	}

	@Override
	public void resume() {
		super.resume();

		mainMenu.active = true;
		extraMenu.active = true;
	}
}
