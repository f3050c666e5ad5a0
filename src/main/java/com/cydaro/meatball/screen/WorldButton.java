/*
 * A world tile on the world select screen. Clicking an open world logs the choice and opens its
 * LevelSelectScreen. Clicking a locked world whose lock is shown opens an unlock popup for the
 * prerequisite world's last level and this world's first level. refresh recomputes the locked flag
 * from saved level progress and restarts an endless scale pulse; it runs from the constructor and
 * again on each WorldSelectScreen.show.
 */
package com.cydaro.meatball.screen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.LevelProgress;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.World;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.tween.BoardTweenAccessor;
final class WorldButton extends Button
{
	final WorldSelectScreen screen;
	private boolean unlockPending = false;
	private final World prerequisite;
	private final World level;
	/**
	 * Only refresh changes this after construction, and it only clears it.
	 */
	private boolean locked;
	private final boolean showLock;
	
	WorldButton(final WorldSelectScreen screen2, final float x, final float y, final TextureRegion region, final World prerequisite, final World level, final boolean locked, final boolean showLock)
	{
		super(x, y, region);
		this.screen = screen2;
		this.prerequisite = prerequisite;
		this.level = level;
		this.locked = locked;
		this.showLock = showLock;
		this.refresh();
	}
	
	@Override
	public final void update(final float delta)
	{
		super.update(delta);
	}
	
	@Override
	public final void onClick()
	{
		// The world opens directly when no lock is shown, when there is no prerequisite world, or
		// when it is unlocked.
		if (!this.showLock || this.prerequisite == null || !this.locked)
		{
			final LevelSelectScreen selectScreen = new LevelSelectScreen(this.level);
			selectScreen.transitionTime = this.screen.transitionTime;
			GameplayEvent.logSelectWorld(this.level);
			MeatballGame.getInstance().setScreen(selectScreen);
		}
		else
		{
			// locked world: offer to unlock it
			final Level level = this.prerequisite.levels.get(this.prerequisite.levels.size - 1);
			this.unlockPending = true;
			// The video variant of the popup is chosen only in play mode with ad support.
			if (MeatballGame.getInstance().isPlayMode() && MeatballGame.getInstance().isAdSupported())
			{
				UnlockPopup.show(DialogType.UNLOCK_LEVEL_WATCH_VIDEO, MeatballGame.getInstance().screen, level, this.level.levels.first(), false);
			}
			else
			{
				UnlockPopup.show(DialogType.UNLOCK_LEVEL, MeatballGame.getInstance().screen, level, this.level.levels.first(), false);
			}
		}
	}
	
	public final void refresh()
	{
		// Any single unlocked level clears locked, and nothing here sets it back, so an unlocked
		// world stays unlocked for this button.
		for (final Level level : this.level.levels)
		{
			final LevelProgress progress = GameProgress.getProgress(level);
			if (!progress.locked)
			{
				this.locked = false;
			}
		}
		// killAll runs before the new pulse is added, so repeated refresh calls never stack
		// pulses. Resetting scale to 1 makes the pulse yoyo between 1 and 1.05 every 0.9 s, and
		// repeatYoyo(-1) keeps it going forever.
		if (!this.locked || this.showLock)
		{
			this.scaleX = 1.0f;
			this.scaleY = 1.0f;
			this.getAnimation().killAll();
			final TweenManager animation = this.getAnimation();
			final Tween pulse = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.9f).target(1.05f, 1.05f);
			pulse.equation = Cubic.INOUT;
			animation.add(((Tween)pulse.repeatYoyo(-1)).start());
		}
	}
	
	@Override
	public final void drawExtras(final float delta, final SpriteBatch spriteBatch)
	{
		if (this.locked && this.showLock)
		{
			// The 1 by 1 lock icon is offset (1.5, 3.5) from the button's position.
			spriteBatch.draw(Assets.findRegion("icon_lock"), 1.5f + this.getX(), 3.5f + this.getY(), 1.0f, 1.0f);
		}
	}
	
}
