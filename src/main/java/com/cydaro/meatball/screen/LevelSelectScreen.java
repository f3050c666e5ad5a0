/*
 * Shows the level grid for one world, with level buttons, a leaderboard button beside each, and
 * back and shop buttons. The constructor picks the background style from the world, builds the
 * button stage, registers it for input and starts an endless pulse on the world title. Each frame,
 * updateScreen advances the background, stage and title by a fixed step. drawFrame then paints the
 * background with the world camera, a dimming panel, and the stage and title with the UI camera.
 * Because buildLevels replaces levelStage, a rebuild on R must swap the input processor around it.
 */
package com.cydaro.meatball.screen;

import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.GameProgress;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import com.cydaro.meatball.GameProgress2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.LevelProgress;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.World;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.BackgroundLayers;
import com.cydaro.meatball.background.BackgroundStyle;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.GridLayout;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.LeaderboardButton;
import com.cydaro.meatball.button.LevelButton;
import com.cydaro.meatball.button.ShopButton;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class LevelSelectScreen extends BaseScreen
{
	Stage levelStage;
	
	private World world;
	private ShapeRenderer shapeRenderer;
	private BackgroundLayers background;
	private Sprite worldTitle;
	
	float transitionTime = 0;
	
	public LevelSelectScreen(World world)
	{
		super();
		
		this.world = world;
		this.shapeRenderer = new ShapeRenderer();
		// Any world other than WINTER or DESERT keeps the grass background.
		int style = BackgroundStyle.GRASS;
		switch (world)
		{
		case WINTER:
			style = BackgroundStyle.WINTER;
			break;
			
		case DESERT:
			style = BackgroundStyle.DESERT;
			break;
		}
		this.background = new BackgroundLayers(style);
		this.buildLevels(world);
		
		worldTitle = new Sprite(Assets.findRegion(world.effectName + "0000"), -3, 3, 6, 2);
		
		{
			TweenManager set = worldTitle.getAnimation();
			{
				// Scales the title up to 1.05 over half a second; the yoyo repeat plays it back
				// down and up again, so it pulses between its starting scale and 1.05.
				Tween effect = Tween.to(worldTitle, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f).target(1.05f, 1.05f);
				effect.equation = Cubic.INOUT;
				set.add(((Tween) effect.repeatYoyo(-1)).start()); /* Repeat action indefinitely */
			}
		}
		// Must come after buildLevels, since that call is what creates levelStage.
		inputMultiplexer.addProcessor(levelStage);
	}
	
	private void buildLevels(World world)
	{
		// Each call makes a new stage and drops the old one, so a caller that rebuilds must also
		// swap the input processor, as keyDown does.
		this.levelStage = new Stage(this.uiCamera);
		this.levelStage.layout = new GridLayout(4, 13.25f, 8);
		this.levelStage.setPosition(-6.25f, 1);
		
		
		Stage levels = this.levelStage;
		
		LevelProgress lastProgress = null;
		
		// x counts buttons in the current row and wraps at 4, y is the row, and num is the running
		// count whose num % 4 gives the column. Example: the sixth level (i = 5) has num 5, so
		// column 1, and y is 1 because the row wrapped after the fourth button.
		int x = 0, y = 0, num = 0;
		for (int i = 0; i < world.levels.size; i++)
		{
			Level level = world.levels.get(i);
			
			LevelProgress progress = GameProgress.getProgress(level);
			
	        // Labels are 1-based, so index 0 shows "1".
	        String buttonName = (i+1) + "";

	        x++;
			LevelButton button = new LevelButton(num % 4, y, level, buttonName, progress);

			// A button is disabled when the level before it is locked; lastProgress is null for
			// the first level, so this check never disables that one.
			if (lastProgress != null && lastProgress.locked)
				button.enabled = false;
			levels.addButton(button);
			
			// Placed 2 units right and 1.1 up from its level button, 0.75 units square and outside
			// the grid layout. It stays hidden while its own level is locked.
			Button leaderboard = new LeaderboardButton(button.getX() + 2f, button.getY() + 1.1f, 0.75f * 1f, 0.75f * 1f, level);
			leaderboard.inStageLayout = false;
			leaderboard.visible = !progress.locked;
			levels.addButton(leaderboard);
			
			//four buttons per row
			if (x == 4)
			{
				y++;
				x = 0;
			}
			num++;
			
			lastProgress = progress;
		}

		// Going back hands transitionTime on to the world selection screen.
		Button backButton = new Button(-8.5f, -4.5f, 2, 2, Assets.findRegion("icon_restart"))
		{
		
			@Override
			public void onClick()
			{
				MeatballGame.getInstance().setScreen(new WorldSelectScreen(LevelSelectScreen.this.transitionTime));
			}
		};
		backButton.inStageLayout = false;
		levels.addButton(backButton);
		
		ShopButton shopButton = new ShopButton(true);
		shopButton.inStageLayout = false;
		levels.addButton(shopButton);
	}
	
	@Override
	protected void updateScreen()
	{
		// A fixed 1/60 step is used whatever the real frame time, so animation runs slower when
		// frames take longer.
		float delta = 1 / 60f;
		
		this.background.scroll(delta, worldCamera.position, 1);
		
		levelStage.update(delta);
		
		this.worldTitle.update(delta);
	}
	
	@Override
	protected void drawFrame(float deltaTime)
	{
		this.batch.setProjectionMatrix(worldCamera.combined);
		
		this.batch.begin();
		
		this.background.draw(deltaTime, batch, worldCamera.position);
		
		this.batch.end();
		
		Gdx.gl.glEnable(3042); // GL_BLEND
		Gdx.gl.glBlendFunc(770, 771); // source alpha, one minus source alpha
		{
			//half transparent panel behind the level buttons
			this.shapeRenderer.setProjectionMatrix(this.uiCamera.combined);
			this.shapeRenderer.begin(ShapeType.Filled);
			
			// new Color() starts with every component at 0, so the panel is black at half alpha;
			// blending is turned on only around this panel.
			Color c = new Color();
			c.a = 0.5f;
			this.shapeRenderer.setColor(c);
			
			// The 13.35 by 10 panel is centred on the world camera position, because 6.675 and 5
			// are its half width and half height.
			float x = this.worldCamera.position.x - 6.675f;
			float y = this.worldCamera.position.y - 5;
			this.shapeRenderer.rect(x, y, 13.35f, 10);
			this.shapeRenderer.end();
		}
		Gdx.gl.glDisable(3042); // GL_BLEND
		
		this.batch.setProjectionMatrix(this.uiCamera.combined);
		this.batch.begin();
		this.levelStage.draw(this.batch);
		
		worldTitle.draw(deltaTime, batch);
		
		this.batch.end();
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		// back or backspace
		if (keycode == 4 || keycode == 67)
        {
			MeatballGame.getInstance().setScreen(new WorldSelectScreen(this.transitionTime));
        }
		// R
		else if (keycode == 46)
		{
			// R rebuilds the button stage and puts it in place of the old one in stage.
			this.inputMultiplexer.removeProcessor(this.levelStage);
			// The old stage is removed from the multiplexer first so it stops receiving input once
			// it is replaced.
			this.buildLevels(world);
			this.inputMultiplexer.addProcessor(this.levelStage);
		}
		else
		{
			return super.keyDown(keycode);
		}
		
		// Handled keys return true; every other key goes to the base class instead.
		return true;
	}

	

	@Override
	public void show()
	{
		super.show();
		
		// Menu music starts only when sounds are enabled.
		if (MeatballGame.soundsEnabled)
			Assets.get("data/sounds/ballby.mp3", Music.class).play();
		
		if (MeatballGame.getInstance().isPirateMode())
		{
			// In pirate mode the popup goes through showOnce, and progress is saved right after.
			UnlockPopup.showOnce(DialogType.PIRATE, MeatballGame.getInstance().screen);
			GameProgress2.save();
		}
	}

	@Override
	public void dispose()
	{
		super.dispose();
		
		// This screen creates the shape renderer, so it releases it here after the base class
		// cleanup.
		this.shapeRenderer.dispose();
	}
}
