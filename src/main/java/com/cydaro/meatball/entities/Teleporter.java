/*
 * A paired teleport pad. When the player touches a pad that is not cooling down, it searches the
 * world's children for another Teleporter with the same pairId that is also ready. It then puts
 * both pads on a 2 s cooldown and, after 0.125 s, moves the player to the partner's position.
 * Puffs and a sound mark the departure, and each pad shows its single active frame while cooling
 * down.
 */
package com.cydaro.meatball.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.cydaro.engine.state.Timing;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.entity.puff.ContinuePuff;

public final class Teleporter extends Actor {

	private Animation idleAnimation;
	private Animation activeAnimation;
	private float cooldown;
	private String pairId;

	/**
	 * Constructs a new Teleporter at the given coordinates
	 */
	public Teleporter(float x, float y, String pairId) {
		super();
		this.pairId = pairId;
		this.setX(x);
		this.setY(y);
		this.height = 0.5f;
		this.setSize(1, 0.5f);

	}

	@Override
	public final void loadAssets() {
		super.loadAssets();
		TextureRegion[] animations = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			animations[i] = Assets.findRegion("teleport000" + i);
		}
		this.idleAnimation = new Animation(0.2f, animations);

		animations = new TextureRegion[1];
		for (int i = 4; i <= 4; i++) {
			animations[0] = Assets.findRegion("teleport000" + i);
		}
		this.activeAnimation = new Animation(0.2f, animations);
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		super.draw(delta, batch);

		// During cooldown the one-frame active look is used; otherwise the four idle frames loop
		// at 0.2 s, drawn 1 by 1 over the 0.5-tall bounds.
		Animation animation = this.cooldown > 0 ? this.activeAnimation : this.idleAnimation;

		batch.draw(animation.getKeyFrame(
				this.getStateTime(), true), this.getX(),
				this.getY(),
				this.getWidth() / 2f,
				this.getHeight() / 2f,
				1f,
				1f,
				this.scaleX, this.scaleY, this.rotation);
	}

	@Override
	public final void update(float delta) {
		super.update(delta);
		final PlayerBall player = this.world.player;
		// Returning here also freezes the cooldown countdown while the player is inactive or in a
		// cutscene.
		if (player.isInactive() || player.cutscene) return;

		if (this.cooldown > 0) {
			this.cooldown -= delta;
			return;
		}

		if (!player.bounds.overlaps(this.bounds))
			return;

		// The first ready match in child order wins; partners that are still cooling down are
		// skipped and the search continues.
		for (int i = 0; i < this.world.children.size; i++) {
			final com.cydaro.scene.Actor act = this.world.children.get(i);

			if (act instanceof Teleporter && !this.equals(act)) {
				final Teleporter pair = (Teleporter) act;
				if (!(pair.cooldown > 0)) {
					if (pair.pairId.equals(this.pairId)) {
						// Both pads cool down, so arriving on the partner cannot send the player
						// straight back.
						pair.cooldown = 2f;
						this.cooldown = 2f;

						// 5f / 40f is 0.125 s, and the Runnable keeps the final player and partner
						// references for when it runs.
						this.timers.schedule("teleport-timer", Timing.ONCE, 5f / 40f, new Runnable() {

							@Override
							public void run() {

								player.startMove(pair.getX(),
										pair.getY(), 1, 1);
							}
						});

						for (int j = 0; j < 5; j++) {
							// MathUtils.random(1f) - 0.5 scatters each puff by up to half a unit around the
							// teleporter's corner.
							float x = this.getX() + (MathUtils.random(1f) - 1f / 2f);
							float y = this.getY() + (MathUtils.random(1f) - 1f / 2f);
							ContinuePuff cont = new ContinuePuff(x, y, Color.CYAN);
							cont.loadAssets();
							this.addChild(cont);
						}

						if (MeatballGame.soundsEnabled)
							Assets.get("data/sounds/teleport.mp3", Sound.class).play(0.5f);
						return;
					}
				}
			}
		}
	}
}
