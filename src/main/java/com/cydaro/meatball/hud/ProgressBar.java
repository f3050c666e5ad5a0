package com.cydaro.meatball.hud;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.primitives.MutableFloat;
import aurelienribon.tweenengine.primitives.MutableInteger;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.LevelProgress;
import com.cydaro.meatball.World;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;

public final class ProgressBar extends Actor {
	public ShapeRenderer shapes;
	/**
	 * <code>true</code> if the progress bar has at least one unlocked level
	 */
	public boolean hasUnlockedLevel = false;
	/** Set when the result that this bar shows is a new coin record. */
	public boolean newRecord;
	private int lastPercent = 0;
	/**
	 * Animated progress value, in the interval [0.0, 1.0]
	 */
	private MutableFloat animatedFraction;
	/**
	 * Animated percent value shown as the label
	 */
	private MutableInteger percentValue;
	/**
	 * Target progress value, in the interval [0.0, 1.0]
	 */
	private float targetFraction;
	private String label;
	/**
	 * A color that tints the to-be-drawn progress bar
	 */
	private Color fillColor;
	private float originX;
	private float originY;
	private Color labelColor;

	public ProgressBar() {
		this.shapes = new ShapeRenderer();

		this.animatedFraction = new MutableFloat();
		this.percentValue = new MutableInteger();
		this.fillColor = new Color(1, 1, 1, 1);
		this.labelColor = new Color(1, 1, 1, 1);
	}

	public ProgressBar(World world, float x, float y, float width) {
		this();
		this.setup(world, x, y, width, 0);
	}

	/**
	 * Setup the progress bar based on the given world, with extra preview
	 * progress if desired. This will also start the progress animation if extra progress was added
	 */
	public final void setup(World world, float x, float y, float width, int extraProgress) {
		// A null world leaves the bar with its constructor defaults and incomplete still false, so
		// draw does nothing.
		if (world == null) return;
		this.originX = x;
		this.originY = y;
		this.width = width;
		this.height = 0.5f;

		int score = 0;
		int scoreMax = 0;
		for (Level level : world.levels) {
			LevelProgress levelProgress = GameProgress.getProgress(level);
			scoreMax += level.coinsRequired;
			score += levelProgress.bestScore;

			if (!levelProgress.locked) {
				// Once set to true this flag is never cleared, so calling setup again with a
				// different world keeps the bar visible.
				this.hasUnlockedLevel = true;
			}
		}

		if (extraProgress > 0) {
			score -= extraProgress;
		}

		// Subtracting the extra progress first makes the bar start at the old total and animate up
		// to the new one; for example score 30, extra 10, max 100 starts at 0.30 and targets 0.40.
		this.animatedFraction.value = (float) score / scoreMax;
		// A world whose levels all have zero coinsRequired gives a scoreMax of zero, so both
		// fractions come out as NaN or infinity rather than throwing.
		this.targetFraction = ((float) score + extraProgress) / scoreMax;
		this.percentValue.value = Math.round(this.animatedFraction.floatValue() * 100);
		this.label = this.percentValue.intValue() + "%";
		this.fillColor = new Color(1, 1, 1, 1);
		this.labelColor = new Color(1, 1, 1, 1);

		if (extraProgress > 0) {
			this.getAnimation().add(Tween.to(this.animatedFraction, 0, 1.5f).target(this.targetFraction).delay(0.25f));
			this.getAnimation().add(Tween.to(this.percentValue, 0, 1.5f).target(Math.round(this.targetFraction * 100f)).delay(0.25f));
		}
	}

	@Override
	public final void draw(float delta, SpriteBatch batch) {
		if (!this.hasUnlockedLevel) return;
		float parentX = 0;
		float parentY = 0;

		if (this.getParent() != null) {
			parentX = this.getParent().getX();
			parentY = this.getParent().getY();
		}

		final float actualX = this.originX + parentX;
		final float actualY = parentY + this.originY;
		final float originX = this.width / 2f;
		final float originY = this.height / 2f;

		Color lastColor = batch.getColor();
		batch.setColor(this.fillColor);

		// The sprite batch is ended before shape drawing and restarted afterwards, because the two
		// renderers cannot draw at the same time.
		batch.end();
		this.shapes.setProjectionMatrix(batch.projectionMatrix);
		// The label string is rebuilt only when the tweened percent changes, so no new string is
		// made on frames where it stays the same.
		if (this.percentValue.intValue() != lastPercent) {
			this.lastPercent = this.percentValue.intValue();
			this.label = this.percentValue.intValue() + "%";
		}
		// Cream is drawn first at the target width and orange over it at the animated width, so
		// the not-yet-animated gain shows as a cream strip.
		if (this.animatedFraction.floatValue() > 0f) {
			this.shapes.begin(ShapeRenderer.ShapeType.Filled);
			// color for the target progress
			this.shapes.setColor(Assets.creamColor);
			this.shapes.rect(actualX + 0.06f,
					actualY,
					(this.width - 0.12f) * this.targetFraction,
					this.height);
			// color for the animated progress fill
			this.shapes.setColor(Assets.orangeColor);
			this.shapes.rect(actualX + 0.06f,
					actualY,
					(this.width - 0.12f) * this.animatedFraction.floatValue(),
					this.height);
			this.shapes.end();
			this.shapes.end();
		}
		batch.begin();

		batch.draw(Assets.findRegion("progressbar"), actualX, actualY, originX, originY, this.width, this.height, 1f, 1f, 0f);

		// draw a label with the percentage value for completeness
		TextRenderer.drawShadowed(this.label, this.labelColor, actualX + this.width / 2.0f, actualY + this.height / 2.0f, batch);
		// Restores the batch tint saved at the start, so later actors are not drawn with the bar's
		// fill color.
		batch.setColor(lastColor);
	}

}
