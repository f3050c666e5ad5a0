package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.BackgroundLayers;
import com.cydaro.meatball.background.BackgroundStyle;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Stage;

/**
 * Credits that auto-scroll upward and can be dragged, with a restart button and back key returning
 * to the main menu at transitionTime.
 */
public final class CreditsScreen extends BaseScreen {
	private String creditsText = "Go! Go! Meatball!\n"
			+ "1.2.1\n\n" + "Game Developers:\n" + "Alex Lindqvist\n"
			+ "Ben Marsh\n\n" + "Original Idea:\n"
			+ "Alex Lindqvist\n" + "Carl Orwin\n\n" + "Intern\n"
			+ "Dan Pell\n\n" + "External Tester Group:\n"
			+ "Eric Brook\n" + "Fiona Marsh\n" + "Greta Dunmore\n"
			+ "Hugo Fenwick\n" + "Ivan Hollis\n"
			+ "Julia Marsh\n" + "Karl Quill\n" + "Leo Rowe\n"
			+ "Max Tallis\n" + "Nina Lindqvist\n" + "Oscar Vance\n"
			+ "Paul Whitlock\n" + "Rita Brook\n" + "Sam Brook\n"
			+ "Tom Dunmore\n" + "Vera Brook\n" + "Carl Orwin\n\n"
			+ "Special Thanks:\n" + "Our Lord and Savior\n"
			+ "Our families and friends\n\n" + "Official Animals:\n"
			+ "Iiris The Cat\n" + "Lotta The Dog\n" + "Mauri The Cat\n\n";

	private String copyrightText = "Copyright 2015 Moss Hollow Studio\n\n"
			+ "Thanks for playing!";
	private Stage stage;
	private Vector3 touchPoint = new Vector3();
	/**
	 * Value from the constructor, passed on unchanged to the MainMenuScreen that openMainMenu
	 * creates.
	 */
	private float transitionTime = 0;
	private float lastTouchY;
	private BitmapFont font;
	/**
	 * Starts at -5 and grows by 1/60 per update, so auto-scroll moves one unit per second.
	 */
	private float scrollY;
	private ShapeRenderer shapeRenderer;
	private BackgroundLayers background = new BackgroundLayers(
			BackgroundStyle.DEFAULT);
	/**
	 * Set by drawFrame from TextRenderer.drawTop; it stays 0 until the first frame is drawn.
	 */
	private float textHeight;

	public CreditsScreen(float levelIndex) {
		this.transitionTime = levelIndex;
		shapeRenderer = new ShapeRenderer();
		stage = new Stage(uiCamera);

		Button restart = new Button(-8.5f, -4.5f, 2.0f, 2.0f,
				Assets.findRegion("icon_restart")) {
			@Override
			public void onClick() {
				openMainMenu();
			}
		};
		restart.inStageLayout = false;
		stage.addButton(restart);
		inputMultiplexer.addProcessor(stage);
		font = Assets.getBigFont();
		font.setColor(Assets.creamColor);
		scrollY = -5;
	}

	@Override
	protected void updateScreen() {
		// fixed 60 Hz time step
		stage.update(0.016666668f);
		background.scroll(0.016666668f, worldCamera.position, 1);
		// auto-scroll while the screen is not held
		if (!Gdx.input.isTouched() && scrollY < textHeight + 5) {
			scrollY += 0.016666668f;
		}
	}

	protected void drawFrame(float delta) {
		batch.setProjectionMatrix(worldCamera.combined);
		batch.begin();
		background.draw(delta, batch, worldCamera.position);
		batch.end();

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Assets.shadowColor);
		// The shadow strip is 60% of the screen width and centred: a 1000 px wide screen gives w =
		// 600 and x = 200.
		float w = Gdx.graphics.getWidth() * 0.6f;
		float x = (Gdx.graphics.getWidth() - w) * 0.5f;
		shapeRenderer.rect(x, 0, w, Gdx.graphics.getHeight());
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);

		batch.setProjectionMatrix(uiCamera.combined);
		batch.begin();
		stage.draw(batch);

		textHeight = TextRenderer.drawTop(creditsText, scrollY, batch);

		if (scrollY < textHeight) {
			TextRenderer.drawText(copyrightText, 0, scrollY - textHeight, 0,
					batch);
		} else {
			TextRenderer.drawText(copyrightText, 0, 0, 0, batch);
		}

		batch.end();
	}

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
		case Keys.BACKSPACE:
		case Keys.BACK:
			openMainMenu();
			// Returning true marks the key as handled, so it goes no further.
			return true;
		}
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		touchPoint.set(x, y, 0);
		worldCamera.unproject(touchPoint);
		// Stores the starting height in world units so the first drag step measures from here.
		lastTouchY = touchPoint.y;
		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		touchPoint.set(x, y, 0);
		worldCamera.unproject(touchPoint);
		// Half-speed drag: a move from y = 1 to y = 3 gives 1 - 3 = -2, so scrollY grows by 1.
		scrollY -= (lastTouchY - touchPoint.y) * 0.5f;
		lastTouchY = touchPoint.y;
		return super.touchDragged(x, y, pointer);
	}

	/**
	 * Dispatches the menu first and then releases this screen's resources.
	 */
	void openMainMenu() {
		MeatballGame.getInstance().dispatchEvent(
				new MainMenuScreen(transitionTime));
		// Each visit builds a new credits screen, so the one left behind is released.
		dispose();
	}

	@Override
	public void dispose() {
		super.dispose();
		shapeRenderer.dispose();
	}
}
