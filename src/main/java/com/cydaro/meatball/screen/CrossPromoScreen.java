/*
 * Fetches a JSON list of games, downloads each game's image and lays out one CrossPromoCard per
 * game. The constructor sends the JSON request. JsonCallback and ImageCallback only write promo,
 * images and state, and updateScreen moves state forward from JSON_LOADED and LOADING_IMAGES. It
 * requests every image, then builds the cards once images holds as many entries as there are
 * games, and marks READY. FAILED from a callback stops progress, since updateScreen acts on no
 * other state, and drawFrame then shows an error message. Every other state shows "Loading...".
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.background.BackgroundLayers;
import com.cydaro.meatball.background.BackgroundStyle;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.RestartButton;
import com.cydaro.meatball.screen.crosspromo.CrossPromoJson;
import com.cydaro.meatball.screen.crosspromo.CrossPromoJsonItem;

public final class CrossPromoScreen extends BaseScreen {
	private final BackgroundLayers background;
	private Stage stage;
	private ShapeRenderer shapeRenderer;
	/** The backdrop colour, a copy of the shared black. */
	private final Color backdropColor = new Color();
	private final Array<CrossPromoCard> cards = new Array<CrossPromoCard>();
	private Net.HttpRequest request = null;
	CrossPromoJson promo = null;
	private float transitionTime = 0;
	/**
	 * Keyed by image URL; ImageCallback fills it on the render thread and the card builder looks
	 * images up by the same URL.
	 */
	ArrayMap<String, TextureRegion> images = new ArrayMap<String, TextureRegion>();
	private final TextRenderer textRenderer;
	/**
	 * Written by both callbacks and by updateScreen; it decides what updateScreen does and what
	 * drawFrame shows.
	 */
	int state = CrossPromoState.INITIAL;
	/**
	 * Shared by every instance; JsonCallback uses it to read the response into CrossPromoJson.
	 */
	public static final ObjectMapper mapper = new ObjectMapper();

	public CrossPromoScreen(float levelIndex) {
		background = new BackgroundLayers(BackgroundStyle.DEFAULT);
		stage = new Stage(uiCamera);
		// The MainMenuScreen is created here, when this screen is built, with the same levelIndex.
		RestartButton button = new RestartButton(new MainMenuScreen(
				levelIndex));
		button.inStageLayout = false;
		stage.addButton(button);
		this.transitionTime = levelIndex;
		shapeRenderer = new ShapeRenderer();
		inputMultiplexer.addProcessor(stage);
		textRenderer = new TextRenderer();

		request = new Net.HttpRequest("GET");
		request.url = "https://www.mosshollow.example/service/crosspromo/v2/meatball_crosspromo.json";
		// Timeout in milliseconds: 5 seconds for the JSON, against 30 seconds for each image
		// below.
		request.timeOut = 5000;
		state = CrossPromoState.LOADING_JSON;
		Gdx.net.sendHttpRequest(request, new JsonCallback(this));
	}

	@Override
	protected void updateScreen() {
		// fixed 60 Hz time step
		background.scroll(0.016666668f, worldCamera.position, 1);
		stage.update(0.016666668f);

		if (state == CrossPromoState.JSON_LOADED) {
			// State changes before the requests go out, so the next update does not send them
			// again.
			state = CrossPromoState.LOADING_IMAGES;
			for (CrossPromoJsonItem game : promo.getGames()) {
				Net.HttpRequest request2 = new Net.HttpRequest("GET");
				request2.url = game.getImgUrl();
				request2.timeOut = 30000;
				Gdx.net.sendHttpRequest(request2, new ImageCallback(this, game.getImgUrl()));
			}
		}

		if (state == CrossPromoState.LOADING_IMAGES
				&& images.size >= promo.getGames().size()) {
			state = CrossPromoState.CREATING_CARDS;
			int x = 0;
			for (CrossPromoJsonItem game : promo.getGames()) {
				// Cards are 5 wide with a 5.5 stride, leaving a 0.5 gap. For 3 games the offset is
				// 17.7 / 3 - 5 = 0.9, so the cards start at -7.95, -2.45 and 3.05, and the last
				// ends at 8.05.
				CrossPromoCard card = new CrossPromoCard(
						-8.85f + (17.7f / promo.getGames().size() - 5.0f) + x
								* 5.5f, images.get(game.getImgUrl()),
						game.getName(), game.getDescription(),
						game.getAppStoreUrl(), game.getPlayStoreUrl());
				stage.addButton(card.button);
				cards.add(card);
				x++;
			}
			state = CrossPromoState.READY;
		}
	}

	protected void drawFrame(float delta) {
		batch.setProjectionMatrix(worldCamera.combined);
		batch.begin();
		background.draw(delta, batch, worldCamera.position);
		batch.end();

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(uiCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		Color c = backdropColor.set(Color.BLACK);
		// The alpha is set on a copy, so the shared Color constant stays opaque.
		c.a = 0.5f;
		shapeRenderer.setColor(c);
		final float x = worldCamera.position.x - 8.85f;
		final float y = worldCamera.position.y - 5.0f;
		// A half-transparent 17.7 by 10 rectangle centred on the world camera's position.
		shapeRenderer.rect(x, y, 17.7f, 10.0f);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);

		batch.begin();
		batch.setProjectionMatrix(uiCamera.combined);

		// READY draws the heading and the cards, FAILED skips them so only the error line shows,
		// and every other state shows "Loading...".
		if (state == CrossPromoState.READY || state == CrossPromoState.FAILED) {
			if (state != CrossPromoState.FAILED) {
				TextRenderer.draw(
						"More games from us and our friends!",
						0.0f,
						4.25f,
						batch);

				for (CrossPromoCard card : cards) {
					card.draw(delta, batch);
				}
			}
		} else {
			TextRenderer.draw("Loading...", 0, 0, batch);
		}

		if (state == CrossPromoState.FAILED) {
			TextRenderer
					.draw("Sorry, something went wrong! Please try again later.",
							0, 0, batch);
		}

		// Drawn last so the buttons, including each card's download button, appear above the
		// cards.
		stage.draw(batch);
		batch.end();
	}

	@Override
	public void dispose() {
		super.dispose();
		shapeRenderer.dispose();
	}
}
