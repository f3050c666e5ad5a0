/*
 * A coin, and the parent of several triggers and obstacles. It bobs up and down. When the active,
 * non-flashing player overlaps it while it is unexpired and collectable, it awards a point and
 * plays sound, particles, HUD text and vibration. Subclasses mostly set collectable to false and
 * call this update so that the Actor update still runs. Hiding an instance clears expired, so it
 * can be collected again.
 */
package com.cydaro.meatball.entities;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.PlayerStats;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.common.MenuActions;
import com.cydaro.meatball.common.Praise;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.hud.FloatingTextStyle;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public class Collectible extends Actor {
	public boolean collectable = true;
	protected Animation coinAnimation;
	public float idleTimer = 0;

	public Collectible() {
	}

	/**
	 * Constructs a new Collectible at the given coordinates
	 */
	public Collectible(float x, float y) {
		super();
		this.width = 0.65f;
		this.height = 0.65f;
		this.setX(x);
		this.setY(y);
		this.updateBounds();

		// Moves the coin 0.05 up over 0.5 s and back, repeating without end; subclasses that must
		// stay still call killAll on the animation.
		Tween effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SETXY, 0.5f).target(this.getX(), this.getY() + 0.05f);
		effect.equation = Cubic.INOUT;
		this.getAnimation().add(effect.repeatYoyo(-1));
	}

	@Override
	public void loadAssets() {
		TextureRegion[] animations = new TextureRegion[] {
				Assets.findRegion("coin-front"),
				Assets.findRegion("coin-front-turning"),
				Assets.findRegion("coin-side"),
				Assets.findRegion("coin-back-turning"),
				Assets.findRegion("coin-back"),
				new TextureRegion(Assets.findRegion("coin-back-turning")),
				Assets.findRegion("coin-side"),
				new TextureRegion(Assets.findRegion("coin-front-turning")),
		};
		// Slots 5 and 7 hold fresh copies, so flipping them leaves the regions in slots 1 and 3
		// unflipped. The eight frames at 0.2 s make a 1.6 s looped spin.
		animations[5].flip(true, false);
		animations[7].flip(true, false);
		this.coinAnimation = new Animation(0.2f, animations);
		this.coinAnimation.playMode = Animation.PlayMode.LOOP;
	}

	@Override
	public void update(float delta) {
		PlayerBall player = world.player;
		boolean collision = this.overlaps(player);
		if (!this.expired &&
				this.collectable
				&& collision
				&& !player.isInactive()
				&& !player.flashing) {
			world.addZoom(0.015f);
			player.score++;

			world.spawnEmitter(Assets.gatherCoinEmitter.obtain(), this.getX() + this.getWidth() / 2f,
					this.getY() + this.getHeight() / 2f);

			// expired takes whatever needsRemoval reports for the concrete class, and that value
			// is what blocks a second pickup on later frames.
			this.expired = this.needsRemoval();
			if (MeatballGame.soundsEnabled)
				Assets.get("data/sounds/coin.mp3", Sound.class).play(0.5f);

			// The HUD text lands at x -5 and y -1.5, each shifted by a random whole number from -2
			// to 2 inclusive. The praise index can be any slot of the array.
			world.levelScreen.hud.showText(-5 + MathUtils.random(-2, 2), -1.500f + MathUtils.random(-2, 2),
					Praise.messages[MathUtils.random(Praise.messages.length - 1)], FloatingTextStyle.COIN);

			if(Gdx.app.getType() == ApplicationType.Android) {
				Gdx.input.vibrate(50);
			}

			PlayerStats stats = PlayerStats.get();
			stats.totalDeaths++;

			// The counter is compared for exact equality, so each action is dispatched only on the
			// pickup that brings it to 1000 or 5000.
			if(stats.totalDeaths == 5000L) {
				MeatballGame.getInstance().dispatchEvent(MenuActions.canYouLendMeSomeAction);
			} else if(stats.totalDeaths == 1000L) {
				MeatballGame.getInstance().dispatchEvent(MenuActions.regularScroogeAction);
			}

		}
		super.update(delta);
	}

	@Override
	public void draw(float delta, SpriteBatch batch) {
		if (this.expired) return;

		batch.draw(this.coinAnimation.getKeyFrame(this.getStateTime()), this.getX(),
				this.getY(),
				this.getWidth() / 2f,
				this.getHeight(),
				this.getWidth(),
				this.getHeight(),
				this.scaleX, this.scaleY, 0f);
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible) {
			this.expired = false;
		}
	}
}
