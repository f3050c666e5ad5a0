/*
 * The player-controlled ball: a Creature that owns one form object, chosen from the current tier,
 * which supplies its frames and sounds and its per-form reactions. Input methods such as jump,
 * slide, run and stopDuck change the creature state and queue squash-and-stretch tweens on the
 * ball's animation. Tween callbacks then reset the scale and restart the looping landing squash.
 * update advances level time and the bounce and slide-streak timers, runs Creature.update, and
 * finally updates the form. die and restart handle stats, analytics and the tween back to spawn,
 * while startMove runs cutscene moves that end by giving control back.
 */
package com.cydaro.meatball.balls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Sine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.cydaro.scene.Actor;
import com.cydaro.engine.state.Timing;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Hat;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.PlayerStats;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.common.MenuActions;
import com.cydaro.meatball.common.RandomUtils;
import com.cydaro.meatball.creature.Creature;
import com.cydaro.meatball.creature.CreatureState;
import com.cydaro.meatball.creature.Direction;
import com.cydaro.meatball.entities.SolidBlock;
import com.cydaro.meatball.analytics.AnalyticsEventType;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.hud.FloatingTextStyle;
import com.cydaro.meatball.tween.BoardTweenAccessor;

/**
 * Player ball logic class. Most of the player logic is inside this class and form logic is
 * delegated to children.
 */
public final class PlayerBall extends Creature {

	/** semi-transparent tint used while flashing */
	private static final Color TRANSLUCENT_WHITE = new Color(1, 1, 1, .5f);
	/**
	 * Opaque tint written back to the batch after a flashing draw, so later sprites are not left
	 * translucent.
	 */
	private static final Color WHITE = new Color(1, 1, 1, 1);

	/**
	 * Set by startMove and cleared by restart or the continueWait timer; while true, draw blinks
	 * the sprite and update keeps applying run acceleration even when the ball is inactive.
	 */
	public boolean flashing;

	/**
	 * Reset to zero by restart and reported with the death analytics event.
	 */
	public int score = 0;

	/**
	 * Current form child; replace it only through setForm, so that children never holds two forms.
	 */
	public BallBase form;
	public boolean hidden = false;
	/**
	 * Starts at the spawn point; die compares its x with spawnX to decide whether a hit becomes a
	 * plain restart.
	 */
	public Vector3 checkpoint = new Vector3();
	public boolean possessed = false;
	/**
	 * Counts every slide() call, rejected ones included, and is cleared with streakTimer every 3
	 * seconds; more than 19 within one window triggers possession.
	 */
	private int slideCount = 0;
	private float streakTimer = 0;
	private float bounceTimer = 0;
	/**
	 * Grows each update while bouncing; it raises getMaxSpeed and shortens the grounded time
	 * needed to end the bounce.
	 */
	private float bounceTime = 0;

	/**
	 * Accumulated by setWalking; once past 2 seconds the GO text is shown and walking begins.
	 */
	private float readyTimer = 0;
	private boolean readyShown = false;
	/**
	 * Position captured just before Creature.update, so getFrameDistance spans one update step.
	 */
	private final Vector3 previousPosition = new Vector3();
	/** timer for toggling the translucent flash */
	private float flashTimer = 0;
	/** whether player is frozen in cutscene state */
	public boolean cutscene = false;

	/**
	 * Scheduled 1 second after tryRun; it drops the ball back to walking at 6.5 max speed with
	 * slower frames, unless the ball is inactive or no longer running.
	 */
	private Runnable runTimerTask = new Runnable() {
		public final void run() {
			if (isInactive() || !isRunning()) {
				return;
			}
			maxSpeed = 6.5f;
			state = CreatureState.WALK;
			setFrameDuration(.02f);
		}
	};
	
	private TweenCallback runCallback = new TweenCallback() {
		// COMPLETE is the only event handled, so the scale reset and landing squash happen once,
		// after the stretch finishes.
		public final void onEvent(int index) {
			// reset scale after stretch
			if (index == TweenCallback.COMPLETE) {
				resetState();
				addLandingEffects();
			}
		}
	};
	
	/**
	 * Attached to restart's move-to-spawn tween; on completion it returns to idle, restarts the
	 * squash loop and shows the controls.
	 */
	private TweenCallback restartCallback = new TweenCallback() {
		public final void onEvent(int index) {
			// reset scale after stretch
			if (index == TweenCallback.COMPLETE) {
				state = CreatureState.IDLE;
				addLandingEffects();
				world.levelScreen.showControls();
			}
		}
	};

	/**
	 * Set when a jump starts within 0.05 s of entering a run or fast jump; update clears it after
	 * enough grounded time.
	 */
	boolean bouncing = false;
	private float spawnX;
	private float spawnY;
	/**
	 * Reset by the constructor and by restart.
	 */
	public float levelTime;
	
	/**
	 * Attached to the landing sequence; it checks isSliding first, so a slide begun during the
	 * landing keeps its flat scale.
	 */
	private TweenCallback slideEndCallback = new TweenCallback() {
		@Override
		public final void onEvent(int index) {
			// what if our slide ended?
			if (!PlayerBall.super.isSliding()) {
				// reset scale after stretch
				if (index == TweenCallback.COMPLETE) {
					resetState();
					addLandingEffects();
				}
			}
		}
	};

	/**
	 * Resets on a completed tween while active, or on any event at all while the state is JUMP or
	 * JUMP_FAST.
	 */
	TweenCallback idleCallback = new TweenCallback() {
		@Override
		public final void onEvent(int index) {
			if ((!isInactive() && index == TweenCallback.COMPLETE) || state == CreatureState.JUMP_FAST || state == CreatureState.JUMP) {
				resetState();
				addLandingEffects();
			}
		}
	};

	/**
	 * Spawns at zero scale in the SPAWN state; with intro it grows to full size over 2 seconds
	 * while spinning 12 turns (-4320 degrees).
	 */
	public PlayerBall(float xPos, float yPos, boolean intro) {
		super(xPos, yPos);
		spawnX = xPos;
		spawnY = yPos;
		checkpoint.set(xPos, yPos, 0);
		state = CreatureState.SPAWN;
		this.scaleX = 0;
		this.scaleY = 0;
		levelTime = 0;
		if (intro) {
			Tween effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 2f).target(1, 1);
			effect.equation = Cubic.INOUT;
			getAnimation().add(effect);
			Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_ROTATION, 2f).target(-360 * 12);
			effect2.equation = Cubic.OUT;
			getAnimation().add(effect2);
		}

		// Any tier other than EVERLIVING, FROZEN or SPICY falls back to MeatBall.
		BallType type = GameProgress2.get().currentTier;
		
		if (BallType.EVERLIVING.equals(type)) {
			setForm(new GreenBall(this));
		} else if (BallType.FROZEN.equals(type)) {
			setForm(new IceBall(this));
		} else if (BallType.SPICY.equals(type)) {
			setForm(new SpicyPlayerBall(this));
		} else {
			setForm(new MeatBall(this));
		}
	}

	@Override
	public final void loadAssets() {
	}

	/**
	 * Always plays the intro grow-and-spin.
	 */
	public PlayerBall(float xPos, float yPos) {
		this(xPos, yPos, true);
	}

	/**
	 * Removes the old form by identity; on the first call this.form is still null.
	 */
	private void setForm(BallBase form) {
		children.removeValue(this.form, true);
		this.form = form;
		addChild(form);
	}

	@Override
	public final void update(float step) {
		// levelTime only counts time while the ball is active, outside a cutscene and while the
		// level is not finished.
		if (!isInactive() && !cutscene && (world == null || !world.finished)) {
			levelTime += step;
		}

		// air jumps are allowed while a solid block accepts this ball
		airJumpAllowed = false;
		// Scans every world child each update; one overlapping SolidBlock is enough to allow air
		// jumps.
		if (world != null) {
			for (Actor child : world.children) {
				if (child instanceof SolidBlock) {
					if (((SolidBlock) child).overlaps(this)) {
						airJumpAllowed = true;
					}
				}
			}
		}

		if (!grounded) {
			groundTime = 0;
		} else {
			groundTime += step;
		}
		if (bouncing) {
			// The bounce ends once grounded longer than .05/bounceTime + .05 seconds, so longer
			// bounces end sooner; bounceTime 0.5 gives 0.15 s, and bounceTime 0 makes the
			// threshold infinite until the next increment.
			if (grounded && groundTime > .05 / bounceTime + .05) {
				bouncing = false;
				bounceTime = 0;
			}
		}
		if (bouncing) {
			bounceTime += step;
		}

		streakTimer += step;
		if (streakTimer > 3) {
			slideCount = 0;
			streakTimer = 0;
		}
		
		// Fires once per possession; the timer clears the flag after 3 seconds and zeroes the
		// spin.
		if (slideCount > 19 && !possessed) {
			MeatballGame.getInstance().dispatchEvent(MenuActions.possessedAction);
			possessed = true;
			timers.schedule("possessed", Timing.ONCE, 3, new Runnable() {
				public final void run() {
					possessed = false;
					rotation = 0;
				}
			});
		}
		
		// The music is looked up every update but started only if not already playing; possession
		// spins the ball 360 degrees per second.
		Music horror = Assets.get("data/sounds/horror.mp3", Music.class);
		if (possessed) {
			if (MeatballGame.soundsEnabled) {
				if (!horror.isPlaying()) {
					horror.play();
				}
			}
			rotation += 360 * step;
		}

		// Snapshot of velocity taken before super.update, so getFrameDistance measures against the
		// pre-update value.
		previousPosition.set(this.position);

		// Runs between the snapshot and the cooldown check, so getFrameDistance measures whatever
		// position change this call makes.
		super.update(step);

		// While grounded, spawns one smoke particle at most every 0.15 s, 0.3 behind the ball and
		// larger (0.8 against 0.5) when running.
		if (cooldown > 0) {
			cooldown -= step;
		} else if (grounded) {
			cooldown = 0.15f;
			// randomly spawn particles
			float x = position.x - 0.3f;
			float y = position.y - 0.25f + RandomUtils.nextFloatScaled(0.3f);
			float scale = 0.5f;
			if (isRunning()) {
				scale = 0.8f;
			}

			if (RandomUtils.nextBoolean()) {
				world.spawnSmokePuff(x, y, scale);
			} else {
				world.spawnSmokeTwirl(x, y, scale);
			}
		}

		if (hidden) {
			// hidden lasts only until the next update clears it.
			hidden = false;
		}

		// Pushes along the facing direction: Direction.sign gives the side, runSpeed the size.
		if (!isInactive() || flashing) {
			acceleration.x = runSpeed * facing.sign;
		}

		// The form updates last, so it sees the state after movement.
		form.update(step);
	}

	/**
	 * Shows READY once and holds state time at 0, which keeps the frame still; after 2 seconds of
	 * accumulated steps it switches to WALK facing right and shows the controls.
	 */
	@Override
	public final void setWalking(float step) {
		if (!readyShown) {
			world.levelScreen.hud
					.showText(0, .0f, "READY?", FloatingTextStyle.SPLOOM);
			readyShown = true;
		}
		setStateTime(0);
		readyTimer += step;
		if (readyTimer > 2) {
			world.levelScreen.hud
					.showText(0, .0f, "GO! GO!", FloatingTextStyle.SPLOOM);
			state = CreatureState.WALK;
			facing = Direction.RIGHT;
			rotation = 0;
			addLandingEffects();
			world.levelScreen.showControls();
		}
	}

	/**
	 * Counts the play and fires milestone events at 100 and 1000. A hit that is not downgraded
	 * shows the hit burst, enters DYING, and after 1 second dispatches the level overlay; when
	 * flashing, a hit only logs and shakes.
	 */
	public final void die(boolean hit) {
		PlayerStats stats = PlayerStats.get();
		stats.totalPlays++;
		if (stats.totalPlays == 1000) {
			MeatballGame.getInstance().dispatchEvent(MenuActions.dontGoIntoTheLightAction);
		} else if (stats.totalPlays == 100) {
			MeatballGame.getInstance().dispatchEvent(MenuActions.dontGiveUpAction);
		}
		
		world.levelScreen.hud.bottomButtons.active = false;
		// With the checkpoint still at spawn, a hit is treated as a plain restart.
		if (checkpoint.x == spawnX) {
			hit = false;
		}
		setSize(0.9f, 0.9f);
		this.scaleX = 1;
		this.scaleY = 1;

		if (hit && MeatballGame.soundsEnabled) {
			Assets.get("data/sounds/death.mp3", Sound.class).play(.4f);
		}
		world.shake(0.3f);
		// Logs the squared speed, not the speed.
		GameplayEvent.logDeath(world.name, getX(), getY(),
				velocity.x * velocity.x + velocity.y * velocity.y, score);
		if (!hit) {
			restart();
		} else {
			if (!flashing) {
				world.spawnEmitter(Assets.meatballHitEmitter.obtain(), getX() + getWidth() / 2f, getY() + getHeight() / 2f);
				state = CreatureState.DYING;
				// The sleep runs off the game thread, and postRunnable brings the overlay dispatch
				// back onto the application loop.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(1000);
							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
									MeatballGame.getInstance().dispatchEvent(world.levelScreen.overlay);
								}
							});
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
	}

	/**
	 * Clears movement and the cutscene, possession and bounce flags, deactivates the world, and
	 * tweens the ball back to spawn with one full turn over 1.5 s. restartCallback then restores
	 * idle and the controls. The checkpoint also returns to spawn.
	 */
	public final void restart() {
		GameplayEvent event = GameplayEvent.obtain(AnalyticsEventType.RESTART);
		MeatballGame.getInstance().dispatchEvent(event);
		GameplayEvent.free(event);

		if (MeatballGame.soundsEnabled) {
			Assets.get("data/sounds/death.mp3", Sound.class).play(.4f);
		}
		setSize(0.9f, 0.9f);
		levelTime = 0f;
		// reset any scaling that may have been put in the queue
		getAnimation().killAll();
		world.levelScreen.flashTimer = 0.1f;
		world.levelScreen.worldCamera.zoom = 1;
		world.levelScreen.worldCamera.update();
		
		world.levelScreen.hud.bottomButtons.active = false;
		
		grounded = false;
		flashing = false;
		cutscene = false;
		bouncing = false;
		possessed = false;
		rotation = 0;
		flying = false;
		state = CreatureState.DYING;
		acceleration.set(0, 0);
		velocity.set(0, 0);
		world.setActive(false);
		world.spawnEmitter(Assets.meatballHitEmitter.obtain(), getX() + getWidth() / 2f, getY() + getHeight() / 2f);

		checkpoint.set(spawnX, spawnY, 0);
		score = 0;
		Tween effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_ROTATION, 1.5f).target(360);
		getAnimation().add(effect);
		Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SETXY, 1.5f).target(spawnX, spawnY);
		effect2.equation = Cubic.INOUT;
		getAnimation().add(effect2);
		
		effect2.callback = restartCallback;
	}

	public final void reset() {
		restart();
	}

	/**
	 * Starts the looping squash of a walking ball, for the ball shown outside a level.
	 */
	public final void init() {
		addLandingEffects();
	}

	/**
	 * Distance moved during the last update, taken from the pre-update snapshot.
	 */
	public final float getFrameDistance() {
		return previousPosition.dst(position);
	}

	/**
	 * Endless yoyo between the current scale and 10% wider, 10% shorter, so from 1,1 it swings to
	 * 1.1,0.9 over 0.5 s each way; it stops only when resetState or killAll removes it.
	 */
	public final void addLandingEffects() {
		Tween effect3 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f).target(
				scaleX * 1.1f,
				scaleY * 0.9f);
		effect3.equation = Cubic.INOUT;
		effect3 = (Tween) effect3.repeatYoyo(-1);
		getAnimation().add(effect3);
	}

	public float jumpStartX;

	private ParticleEffect supporterGlow;

	/**
	 * While flashing, the tint is translucent for the first 0.125 s of each 0.25 s cycle. SPAWN
	 * draws the first run frame; an active ball uses flipped frames facing left and run frames
	 * otherwise, with a fireball trail 1 unit behind at 3 by 3.5 scale when running; an inactive
	 * ball draws the dying frame.
	 */
	@Override
	public final void draw(float delta, SpriteBatch batch) {
		flashTimer += delta;
		// The timer wraps only once it passes 0.25, giving the blink on-off rhythm.
		if (flashing && flashTimer < .125f) {
			batch.setColor(TRANSLUCENT_WHITE);
		} else if (flashing && flashTimer > .25f) {
			flashTimer = 0;
		}
		
		if (!hidden) {
			if (state == CreatureState.SPAWN) {
				batch.draw(form.runFrames.getKeyFrame(0, true), getX(), getY(), 0.5f, 0.5f, getWidth(), getHeight(),
						this.scaleX, this.scaleY, rotation);
			} else if (!isInactive()) {
				if (facing == Direction.LEFT) {
					if (isRunning()) {
						batch.draw(form.fireballFrames.getKeyFrame(getStateTime(), true),
								getX() - 1f,
								getY() - (1f - this.scaleY) / 2,
								0.5f, 0.5f, getWidth(), getHeight(), 3f * this.scaleX,
								3.5f * this.scaleY, rotation);
					}

					batch.draw(form.flippedFrames.getKeyFrame(getStateTime(), true), getX(), getY()
							- (1f - this.scaleY) / 2, 0.5f, 0.5f, getWidth(),
							getHeight(), this.scaleX, this.scaleY, rotation);
				} else {
					// Facing right, a fast jump also shows the trail, drawn with no rotation.
					if (isRunning() || this.state.equals(CreatureState.JUMP_FAST)) {
						batch.draw(form.fireballFrames.getKeyFrame(getStateTime(), true),
								getX() - 1f,
								getY() - (1f - this.scaleY) / 2,
								0.5f, 0.5f, getWidth(), getHeight(), 3f * this.scaleX,
								3.5f * this.scaleY, 0);
					}

					batch.draw(form.runFrames.getKeyFrame(getStateTime(), true), getX(), getY()
							- (1f - this.scaleY) / 2, 0.5f, 0.5f, getWidth(),
							getHeight(), this.scaleX, this.scaleY, rotation);
				}
			} else {
				batch.draw(form.dyingFrame, getX(), getY()
				- (1f - this.scaleY) / 2, 0.5f, 0.5f, getWidth(),
				getHeight(), this.scaleX, this.scaleY, rotation);
			}
			
			form.draw(delta, batch);
		}

		if (flashing) {
			batch.setColor(WHITE);
		}

		// draw the hats, simple as that
		hat = GameProgress2.get().currentProduct;

		Hat hat = GameProgress2.get().currentProduct;
		if (hat == null || hat == Hat.NONE) {
			return;
		}
		// The hat follows the squash: it shifts left by secondaryModifier times scaleX, and its
		// height is 0.4 plus bounceModifier times scaleY, less (1 - scaleY).
		float x = getX() - hat.secondaryModifier * scaleX;
		float y = getY() - (1f - scaleY) + 0.4f + hat.bounceModifier * scaleY;
		batch.draw(Assets.findRegion(hat.assetName),
				x, y, 0.5f, 0.5f, getWidth(), getHeight(), scaleX, scaleY, rotation);
		if (hat == Hat.SUPPORTER) {
			// The glow emitter is obtained lazily once and then reused every frame.
			if (supporterGlow == null) {
				supporterGlow = Assets.premiumHatGlowEmitter.obtain();
			}
			supporterGlow.setPosition(0.4f+x, 0.3f+y);
			supporterGlow.draw(batch, delta);
		}
	}

	/**
	 * Changes only the run and flipped animations; the fireball frames keep their own duration.
	 */
	final void setFrameDuration(float step) {
		form.flippedFrames.setFrameDuration(step);
		form.runFrames.setFrameDuration(step);
	}

	/**
	 * Records jumpStartX, enters RUN with 0.01 s frames until runTimerTask fires a second later,
	 * and bursts 8 twirls and 5 puffs. It stretches to 1.4 by 0.7 over 1 s, after which
	 * runCallback restores the scale and the squash loop. Returns whether a run started.
	 */
	public final boolean tryRun() {
		// Only starts a run when not already running and not blocked by cutscene, inactivity or a
		// finished level.
		if (!cutscene && !isInactive() && !this.world.finished && !isRunning()) {
			jumpStartX = getX();
			state = CreatureState.RUN;
			setStateTime(0);
			setSize(0.9f, 0.9f);

			// Timed actions
			this.setFrameDuration(0.01f);
			timers.schedule("runTimer", Timing.ONCE, 1, runTimerTask);

			for (int i = 0; i < 8; i++) {
				world.spawnSmokeTwirl(
						getX() + RandomUtils.nextFloatScaled(1.5f),
						getY() + RandomUtils.nextFloatScaled(0.4f), 0.5f);
			}
			for (int i = 0; i < 5; i++) {
				world.spawnSmokePuff(
						getX() + RandomUtils.nextFloatScaled(1),
						getY() - 0.5f + RandomUtils.nextFloatScaled(0.4f), 0.5f);
			}

			// Starts the stretch from 1,1 and kills leftover tweens on this ball.
			resetState();

			Timeline sequence = Timeline.createSequence();
			Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 1).target(1.4f,
					0.7f);
			effect2.equation = Sine.OUT;
			BaseTween effect3 = sequence.push(effect2);
			effect3.callback = runCallback;

			getAnimation().add(sequence);

			form.playRunSound();
			return true;
		}
		return false;
	}

	/**
	 * Run speed starts at 11.5 and drops 5 per second of state time, floored at 7.5 after 0.8 s;
	 * at 0.4 s it is 9.5. A bounce gives 8.5 plus bounceTime, and anything else 6.5.
	 */
	@Override
	public final float getMaxSpeed() {
		if (state == CreatureState.RUN || state == CreatureState.JUMP_FAST) {
			float runSpeed = 11.5f - 5f * getStateTime();
			if (runSpeed < 7.5f) {
				return 7.5f;
			} else {
				return runSpeed;
			}
		} else if (bouncing) {
			// speed keeps rising from your successive jumps
			return 8.5f + bounceTime;
		} else {
			return 6.5f;
		}
	}

	/**
	 * Kills every tween targeting this ball, including the endless landing squash.
	 */
	public final void resetState() {
		this.scaleX = 1;
		this.scaleY = 1;
		getAnimation().killTarget(this);
	}

	@Override
	public final boolean isFinished() {
		// player is never finished
		return false;
	}

	/**
	 * Refused when inactive, in a cutscene, on a finished level, or when the form is not ready and
	 * no air jump is allowed. The power argument is ignored, since true is always passed up.
	 * Outside a slide it stretches tall (0.7 by 1.2) and then wide (1.2 by 0.9). Each accepted
	 * jump increments stats.bestDistance, with milestones at 100 and 1000.
	 */
	@Override
	public final boolean jump(boolean power, float step) {
		if (isInactive() || cutscene||
				(!airJumpAllowed && !form.isReady()) || world.finished) {
			return false;
		}

		getAnimation().killTarget(this);
		if (!super.isInactive()) {
			super.jump(true, step);
			
			if (isRunning() || this.state.equals(CreatureState.JUMP_FAST)) {
				// Jumping within 0.05 s of starting a run or fast jump chains into a bounce.
				if (getStateTime() < 0.05f) {
					bouncing = true;
					groundTime = 0;
					bounceTime = 0;
				}
			}
		}
		
		if (!isSliding()) {
			Timeline sequence = Timeline.createSequence();
			Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.1f).target(0.7f,
					1.2f);
			effect2.equation = Back.INOUT;
			BaseTween effect3 = sequence.push(effect2);
	
			effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.3f).target(1.2f, 0.9f);
			effect2.equation = Cubic.INOUT;
			effect3 = sequence.push(effect2);
			getAnimation().add(sequence);
		}

		// count the jump towards the jump stats
		PlayerStats stats = PlayerStats.get();
		stats.bestDistance++;
		
		if (stats.bestDistance == 1000) {
			MeatballGame.getInstance().dispatchEvent(MenuActions.jumpALotAction);
		} else if (stats.bestDistance == 100) {
			MeatballGame.getInstance().dispatchEvent(MenuActions.jumpJumpAndJumpAction);
		}
		
		// talk to the current form to further do logic here
		form.onFire();

		return true;
	}

	/**
	 * boost = -velocity.y / 0.16, so landing at -0.16 gives boost 1, a squash to 1.5 by 0.5, and
	 * sound volume 0.4. Above boost 1.5 the height clamps at 0.25 and the squashed event fires.
	 * The shape relaxes to 1,1 over 0.2 s before slideEndCallback.
	 */
	@Override
	public final void onLand() {
		super.onLand();
		this.setFrameDuration(0.02f);

		if (!isSliding()) {
			float boost = -velocity.y / 0.16f;
			float squashMax = 1.0f - 0.5f * boost;
			if (squashMax < 0.25f) {
				MeatballGame.getInstance().dispatchEvent(MenuActions.squashedAction);
				squashMax = 0.25f;
			}

			if (MeatballGame.soundsEnabled) {
				Assets.get("data/sounds/slide.mp3", Sound.class).play(.4f * boost);
			}
			Timeline sequence = Timeline.createSequence();
			Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.05f).target(1 + boost * 0.5f, squashMax);
			effect2.equation = Back.IN;
			BaseTween effect3 = sequence.push(effect2);

			effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.2f).target(1, 1);
			effect2.equation = Back.IN;
			effect3 = sequence.push(effect2);
			effect3.callback = slideEndCallback;
			getAnimation().add(sequence);
		}
		// The form resets on every landing, sliding or not.
		form.reset();
	}

	/**
	 * Only ends a slide: it restores the 0.9 hitbox, eases the scale back to 1,1 with
	 * idleCallback, and lets the form react through onLaunch.
	 */
	public final void startIdle() {
		if (!cutscene && !isInactive() && this.isSliding()) {
			setSize(0.9f, 0.9f);
			this.state = CreatureState.IDLE;
			Timeline sequence = Timeline.createSequence();
			Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.15f).target(1,
					1);
			effect2.equation = Back.INOUT;
			BaseTween effect3 = sequence.push(effect2);
			effect3.callback = idleCallback;
			getAnimation().add(sequence);
			
			form.onLaunch();
		}
	}

	public final void slide() {
		// Counted before the guard, so spamming slide while blocked still builds toward
		// possession.
		slideCount++;
		if (cutscene || isInactive() || world.finished || isSliding()) {
			return;
		}
		
		state = CreatureState.SLIDE;
		
		this.setFrameDuration(0.02f);
		// The hitbox halves in height while the sprite flattens to 1.3 by 0.5.
		setSize(1f, 0.5f);

		resetState();
		// effect
		Timeline sequence = Timeline.createSequence();
		Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.15f).target(1.3f,
				0.5f);
		effect2.equation = Back.INOUT;
		BaseTween effect3 = sequence.push(effect2);
		getAnimation().add(sequence);

		form.playSlideSound();
	}

	/**
	 * Input alias that goes through Creature's tryJump.
	 */
	public final boolean jump() {
		return tryJump();
	}

	public final void duck() {
		slide();
	}

	public final boolean run() {
		return tryRun();
	}

	public final void stopDuck() {
		startIdle();
	}

	/**
	 * Cutscene move to (x, y). It kills running tweens, stops the ball and sets flashing and
	 * cutscene, then starts the 0.5 s move now or after delay through moveTimer.
	 */
	public final void startMove(final float x, final float y, final float waitTime, float delay) {
		world.levelScreen.worldCamera.zoom = 1;
		getAnimation().killAll();
		
		state = CreatureState.WALK;
		flashing = true;
		cutscene = true;
		velocity.set(0, 0);
		this.scaleX = 1;
		this.scaleY = 1;
		bounceTime = 0;
		if (delay > 0) {
			Runnable runnable = new Runnable() {
				@Override
				public final void run() {
					spawnMoveEffect(x, y, 0.5f, waitTime);
				}
			};
			timers.schedule("moveTimer", Timing.ONCE, delay, runnable);
		} else {
			spawnMoveEffect(x, y, 0.5f, waitTime);
		}
	}
	
	/**
	 * The READY text is shown for any event the callback gets; only COMPLETE starts the waitTime
	 * timer that shows GO and hands control back.
	 */
	final void spawnMoveEffect(final float x, final float y, float duration, final float waitTime) {
		Tween effect2 = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SETXY, duration).target(
				x, y);
		effect2.equation = Cubic.INOUT;
		getAnimation().add(effect2);
		
		effect2.callback = new TweenCallback() {
			@Override
			public final void onEvent(int i) {
				world.levelScreen.hud.showText(0, .0f, "READY?",
						FloatingTextStyle.SPLOOM);
				if (i == TweenCallback.COMPLETE) {
					timers.schedule("continueWait", Timing.ONCE, waitTime, new Runnable() {
						@Override
						public void run() {
							world.levelScreen.hud.showText(0, .0f, "GO! GO!",
									FloatingTextStyle.SPLOOM);
							flashing = false;
							cutscene = false;
							state = CreatureState.IDLE;
							addLandingEffects();
							world.levelScreen.showControls();
						}
					});
				}
			}
		};
	}

	/**
	 * Tile collisions are handled entirely by the current form.
	 */
	@Override
	public final void onCollide(float step) {
		form.onTileCollide(step);
	}
}
