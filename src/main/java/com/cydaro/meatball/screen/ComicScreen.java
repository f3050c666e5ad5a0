/*
 * Plays a scripted comic cutscene, then leaves for WorldSelectScreen. The constructor builds
 * fifteen panel sprites and one tween timeline that slides, fades, shakes, scales and spins them
 * in turn, and adds that timeline to the screen's tweenManager. A separate GameState holds a fade
 * color, which is tweened toward 0 on entry and toward 1 when the OK button is pressed;
 * updateScreen steps its own tween manager at a fixed 1/60 s. drawFrame draws the panels, then the
 * UI stage, then a tinted quad over both. When sounds are enabled, the constructor and hide swap
 * between the two music tracks.
 */
package com.cydaro.meatball.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Expo;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.cydaro.screen.BaseScreen;
import com.cydaro.engine.util.GameState;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class ComicScreen extends BaseScreen
{
	/**
	 * Shared by the OK button's click handler and the frame methods: paused acts as a once-only
	 * latch for the exit fade, color tints the overlay quad, and tweenManager runs only the two
	 * fade tweens.
	 */
	final GameState fade;
	/**
	 * Drawn in index order, so later panels render over earlier ones; the timeline below refers to
	 * panels only by index.
	 */
	private final Array<Sprite> panels;
	/**
	 * Holds only the OK button and is stepped in updateScreen at the same fixed rate as the fade.
	 */
	private final Stage uiStage;

	public ComicScreen()
	{
		this.fade = new GameState();
		this.panels = new Array<Sprite>();
		this.worldCamera.update();
		this.uiStage = new Stage(this.uiCamera);
		this.uiStage.addButton(new Button(6.5f, -4.5f, 2.0f, 2.0f, Assets.findRegion("icon_ok"))
		{
			@Override
			public final void onClick()
			{
				GameState fade = ComicScreen.this.fade;
				TweenCallback callback = new TweenCallback()
				{
					@Override
					public final void onEvent(int type)
					{
						// Only COMPLETE from the fade effect switches screens; other effect
						// events are ignored.
						if (type != TweenCallback.COMPLETE)
						{
							return;
						}
						// Passes 0 as the new screen's transitionTime, which that screen later
						// hands on to MainMenuScreen and to each LevelSelectScreen it opens.
						MeatballGame.getInstance().setScreen(new WorldSelectScreen(0.0f));
					}
				};
				// fade out once, then leave the comic when the fade reports COMPLETE
				if (!fade.paused)
				{
					// Clears the entry fade if it is still running, so two tweens never drive
					// fade.color at once.
					fade.tweenManager.killAll();
					Tween effect = Tween.to(fade.color, 3, 1.0f).target(1.0f);
					effect.equation = Linear.INOUT;
					fade.tweenManager.add(effect);
					// The callback is attached after add; nothing steps the fade manager between
					// these lines, so it is in place before the tween's first update.
					effect.callback = callback;
				}
				// Set on every click, so after the first click the branch above is skipped and no
				// second fade or screen switch is queued.
				fade.paused = true;
			}
		});
		GameState fade = this.fade;
		// Entry fade, the mirror of the exit fade: tween type 3 takes fade.color to 0 over 1 s in
		// the same manager, so the exit's killAll can cut it short.
		fade.tweenManager.killAll();
		Tween effect = Tween.to(fade.color, 3, 1.0f).target(0.0f);
		effect.equation = Linear.INOUT;
		fade.tweenManager.add(effect);
		// Panels start off the view at y -20, x 20 or x -20, and their slide-in tweens bring them
		// to around (-5, -3.5).
		this.panels.add(new Sprite(Assets.findRegion("comic_1_a"), -5.0f, -20.0f, 10.0f, 7.0f));
		this.panels.add(new Sprite(Assets.findRegion("comic_2_a"), 20.0f, -3.5f, 8.0f, 7.0f));
		this.panels.add(new Sprite(Assets.findRegion("comic_3_a"), -20.0f, -3.5f, 8.0f, 3.5f));
		this.panels.add(new Sprite(Assets.findRegion("comic_4_a"), 20.0f, -3.5f, 8.0f, 7.0f));
		this.panels.add(new Sprite(Assets.findRegion("comic_5_a"), -5.0f, -20.0f, 8.0f, 7.0f));
		this.panels.add(new Sprite(Assets.findRegion("comic_6_a"), -2.0f, -1.0f, 3.0f, 2.0f));
		// Indices passed to panels.get(int) must match insertion order; 5 through 9 are parts of
		// panel six and start hidden until the sequence reveals them.
		this.panels.get(5).alpha = 0.0f;
		this.panels.add(new Sprite(Assets.findRegion("comic_6_b"), -1.0f, -0.3f, 1.0f, 1.0f));
		this.panels.get(6).alpha = 0.0f;
		this.panels.add(new Sprite(Assets.findRegion("comic_6_c"), -1.1f, -0.2f, 1.0f, 1.0f));
		this.panels.get(7).alpha = 0.0f;
		this.panels.add(new Sprite(Assets.findRegion("comic_6_e"), -2.6f, -1.2f, 4.0f, 3.0f));
		// Panel 8 starts at scale 0 rather than alpha 0, so it appears by growing during the spin
		// stage.
		this.panels.get(8).setScale(0.0f);
		this.panels.add(new Sprite(Assets.findRegion("comic_6_d"), -1.1f, -0.2f, 1.0f, 1.0f));
		this.panels.get(9).alpha = 0.0f;
		this.panels.add(new Sprite(Assets.findRegion("comic_7_a"), -5.0f, -20.0f, 8.0f, 7.0f));
		this.panels.add(new Sprite(Assets.findRegion("comic_8_a"), -20.0f, -3.5f, 8.0f, 7.0f));
		this.panels.add(new Sprite(Assets.findRegion("comic_9_a"), 20.0f, -3.5f, 8.0f, 7.0f));
		this.panels.add(new Sprite(Assets.findRegion("comic_10_a"), -3.5f, -4.5f, 8.0f, 7.0f));
		// Panel 13 stays invisible until the finale fades it in.
		this.panels.get(13).alpha = 0.0f;
		// Panel 14 is never hidden; it waits above the view at y 20 until the final drop.
		this.panels.add(new Sprite(Assets.findRegion("comic_11_a"), -8.5f, 20.0f, 17.0f, 7.5f));

		// panels 0-4: slide in, drift, slide out
		Timeline sequence = Timeline.createSequence();
		// Each push runs after the previous one finishes. Panel 0 goes from (-5, -20) up to (-5,
		// -3.5) in 1 s, drifts to (-5, -2.5) over 2 s, then leaves to (-5, 20) in 1 s, so each
		// panel here takes 4 s and panels 0 to 4 take 20 s.
		Tween slideIn = Tween.to(this.panels.get(0), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		Tween drift = Tween.to(this.panels.get(0), BoardTweenAccessor.TWEEN_TYPE_SETXY, 2.0f).target(-5.0f, -2.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		Tween slideOut = Tween.to(this.panels.get(0), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, 20.0f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);
		// Panels alternate their entry side. Panel 1 enters from (20, -3.5), drifts one unit left
		// to (-5, -3.5), then exits left to x -20.
		slideIn = Tween.to(this.panels.get(1), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-4.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		drift = Tween.to(this.panels.get(1), BoardTweenAccessor.TWEEN_TYPE_SETXY, 2.0f).target(-5.0f, -3.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		slideOut = Tween.to(this.panels.get(1), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-20.0f, -3.5f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);
		slideIn = Tween.to(this.panels.get(2), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-6.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		drift = Tween.to(this.panels.get(2), BoardTweenAccessor.TWEEN_TYPE_SETXY, 2.0f).target(-5.0f, -3.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		slideOut = Tween.to(this.panels.get(2), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(20.0f, -3.5f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);
		slideIn = Tween.to(this.panels.get(3), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-4.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		drift = Tween.to(this.panels.get(3), BoardTweenAccessor.TWEEN_TYPE_SETXY, 2.0f).target(-5.0f, -3.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		slideOut = Tween.to(this.panels.get(3), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-20.0f, -3.5f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);
		slideIn = Tween.to(this.panels.get(4), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		drift = Tween.to(this.panels.get(4), BoardTweenAccessor.TWEEN_TYPE_SETXY, 2.0f).target(-5.0f, -2.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		slideOut = Tween.to(this.panels.get(4), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, 20.0f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);

		// panels 5-9: the animated comic page
		Timeline reveal = Timeline.createParallel();
		// A parallel timeline lasts as long as its longest child, so panels 5 and 6 fade in while
		// panel 6 shakes.
		Tween fadeIn = Tween.to(this.panels.get(5), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 1.0f).target(1.0f);
		fadeIn.equation = Expo.OUT;
		reveal = reveal.push(fadeIn);
		fadeIn = Tween.to(this.panels.get(6), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 1.0f).target(1.0f);
		fadeIn.equation = Expo.OUT;
		reveal = reveal.push(fadeIn);
		// The shake target is fixed when the timeline is built: panel 6 sits at x -1.0, so it
		// yoyos between -1.0 and -0.95.
		Tween shake = Tween.to(this.panels.get(6), BoardTweenAccessor.TWEEN_TYPE_SETX, 0.1f).target(this.panels.get(6).getX() + 0.05f);
		shake.equation = Cubic.INOUT;
		// shake.repeatYoyo(10) repeats the 0.1 s shake 10 times, about 1 second, inside the parallel reveal
		// before sprite 6 is hidden and 7 shown instantly with 0-second fades.
		sequence = sequence.push(reveal.push((Tween) shake.repeatYoyo(10))).push(Tween.to(this.panels.get(6), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 0.0f).target(0.0f))
				.push(Tween.to(this.panels.get(7), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 0.0f).target(1.0f));
		// Panel 7 starts at x -1.1 and yoyos toward -1.0, twice panel 6's amplitude.
		shake = Tween.to(this.panels.get(7), BoardTweenAccessor.TWEEN_TYPE_SETX, 0.1f).target(this.panels.get(7).getX() + 0.1f);
		shake.equation = Cubic.INOUT;
		sequence = sequence.push((Tween) shake.repeatYoyo(10)).push(Tween.to(this.panels.get(7), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 0.0f).target(0.0f))
				.push(Tween.to(this.panels.get(9), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 0.0f).target(1.0f));
		// Panel 9 bounces up to 3x scale over 3 s. Panel 8 grows to (3, 3.5) in 1 s while making
		// one full turn over 4 s, so this stage ends after 4 s.
		Timeline spin = Timeline.createParallel();
		Tween bounce = Tween.to(this.panels.get(9), BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 3.0f).target(3.0f, 3.0f);
		bounce.equation = Bounce.OUT;
		spin = spin.push(bounce);
		bounce = Tween.to(this.panels.get(8), BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 1.0f).target(3.0f, 3.5f);
		bounce.equation = Bounce.OUT;
		spin = spin.push(bounce);
		Tween rotate = Tween.to(this.panels.get(8), BoardTweenAccessor.TWEEN_TYPE_ROTATION, 4.0f).target(360.0f);
		rotate.equation = Linear.INOUT;
		sequence = sequence.push(spin.push(rotate));
		// Panel 5 vanishes instantly while panels 8 and 9 shrink to 0 over 1 s; Back.INOUT makes
		// them overshoot before settling. Panels 6 and 7 are already hidden at this point.
		Timeline shrink = Timeline.createParallel().push(Tween.to(this.panels.get(5), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 0.0f).target(0.0f));
		Tween scaleDown = Tween.to(this.panels.get(9), BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 1.0f).target(0.0f, 0.0f);
		scaleDown.equation = Back.INOUT;
		shrink = shrink.push(scaleDown);
		scaleDown = Tween.to(this.panels.get(8), BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 1.0f).target(0.0f, 0.0f);
		scaleDown.equation = Back.INOUT;
		sequence = sequence.push(shrink.push(scaleDown));

		// panels 10-12: slide in, drift, slide out
		slideIn = Tween.to(this.panels.get(10), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		drift = Tween.to(this.panels.get(10), BoardTweenAccessor.TWEEN_TYPE_SETXY, 2.0f).target(-5.0f, -2.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		slideOut = Tween.to(this.panels.get(10), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, 20.0f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);
		slideIn = Tween.to(this.panels.get(11), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-6.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		// Panels 11 and 12 drift for only 1 s, so each takes 3 s instead of 4.
		drift = Tween.to(this.panels.get(11), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, -3.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		slideOut = Tween.to(this.panels.get(11), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(20.0f, -3.5f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);
		slideIn = Tween.to(this.panels.get(12), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-4.0f, -3.5f);
		slideIn.equation = Expo.OUT;
		sequence = sequence.push(slideIn);
		drift = Tween.to(this.panels.get(12), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-5.0f, -3.5f);
		drift.equation = Linear.INOUT;
		sequence = sequence.push(drift);
		slideOut = Tween.to(this.panels.get(12), BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.0f).target(-20.0f, -3.5f);
		slideOut.equation = Cubic.IN;
		sequence = sequence.push(slideOut);

		// panels 13-14: ending
		Timeline finale = Timeline.createParallel();
		// Panel 13 fades in over 3 s while it reaches 3x scale in 2 s; the tween that follows
		// fades it out over 1 s.
		fadeIn = Tween.to(this.panels.get(13), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 3.0f).target(1.0f);
		fadeIn.equation = Expo.OUT;
		finale = finale.push(fadeIn);
		Tween grow = Tween.to(this.panels.get(13), BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 2.0f).target(3.0f, 3.0f);
		grow.equation = Linear.INOUT;
		sequence = sequence.push(finale.push(grow)).push(Tween.to(this.panels.get(13), BoardTweenAccessor.TWEEN_TYPE_ALPHA, 1.0f).target(0.0f));
		// This parallel holds only the drop. Panel 14 falls from y 20 to -3.5 with Bounce.OUT, and
		// nothing hides it afterwards, so it stays on screen until OK is pressed.
		Timeline ending = Timeline.createParallel();
		Tween drop = Tween.to(this.panels.get(14), BoardTweenAccessor.TWEEN_TYPE_SETY, 2.0f).target(-3.5f);
		drop.equation = Bounce.OUT;
		sequence = sequence.push(ending.push(drop));
		// The cutscene runs on the screen's own tweenManager, separate from fade.tweenManager, so
		// the exit's killAll leaves it running.
		this.tweenManager.add(sequence);
		// Stops the other track before looping the game theme; hide reverses this.
		if (MeatballGame.soundsEnabled)
		{
			Assets.get("data/sounds/ballby.mp3", Music.class).stop();
			final Music music = Assets.get("data/sounds/gametheme.mp3", Music.class);
			music.setLooping();
			music.play();
		}
	}

	@Override
	protected final void updateScreen()
	{
		// Uses a fixed 1/60 s step rather than the frame delta, so the 1-second fades last 60
		// updateScreen calls.
		this.fade.tweenManager.update(0.016666668f);
		this.uiStage.update(0.016666668f);
	}

	@Override
	protected final void drawFrame(final float delta)
	{
		// Panels are drawn with the UI camera's projection, the same one the OK button uses.
		this.batch.setProjectionMatrix(this.uiCamera.combined);
		this.batch.begin();
		for (int i = 0; i < this.panels.size; ++i)
		{
			this.panels.get(i).draw(delta, this.batch);
		}
		this.batch.setProjectionMatrix(this.uiCamera.combined);
		this.uiStage.draw(this.batch);
		this.inputMultiplexer.addProcessor(this.uiStage);
		final Vector3 position = this.worldCamera.position;
		final GameState fade = this.fade;
		final SpriteBatch batch = this.batch;
		// The overlay is drawn last, so fade.color tints a quad over the panels and the button.
		final TextureRegion region = Assets.findRegion("placeholder");
		// 8.85 is half of 17.7 and 5 is half of 10, so the 17.7 by 10 quad is centred on the world
		// camera's position.
		final float x = position.x - 8.85f;
		final float y = position.y - 5.0f;
		final Color previousColor = batch.getColor();
		batch.setColor(fade.color);
		batch.draw(region, x, y, 17.7f, 10.0f);
		batch.setColor(previousColor);
		this.batch.end();
	}

	@Override
	public final void hide()
	{
		// Undoes the constructor's music swap by stopping the game theme and resuming the other
		// track.
		super.hide();
		if (MeatballGame.soundsEnabled)
		{
			Assets.get("data/sounds/gametheme.mp3", Music.class).stop();
			Assets.get("data/sounds/ballby.mp3", Music.class).play();
		}
	}
}
