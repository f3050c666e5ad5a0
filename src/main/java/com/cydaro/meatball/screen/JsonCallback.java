package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.u;
import com.badlogic.gdx.v;
import com.cydaro.meatball.screen.crosspromo.CrossPromoJson;

import java.io.IOException;

/**
 * Parses the promo JSON with Jackson; success moves to JSON_LOADED, and a parse error or network
 * failure moves to FAILED.
 */
final class JsonCallback implements v {
	final CrossPromoScreen screen;

	JsonCallback(CrossPromoScreen crossPromoScreen) {
		screen = crossPromoScreen;
	}

	@Override
	public void a(u httpResponse) {
		Gdx.app.log("CrossPromoScreen", "Got JSON response.");
		byte[] bytes = httpResponse.a();
		try {
			// Assign promo before switching state, so the update loop never sees JSON_LOADED with
			// a null promo.
			screen.promo = CrossPromoScreen.mapper
					.readValue(bytes, CrossPromoJson.class);
			screen.state = CrossPromoState.JSON_LOADED;
		} catch (IOException e) {
			Gdx.app.log("CrossPromoScreen", "Failed to parse JSON.", e);
			screen.state = CrossPromoState.FAILED;
		}
	}

	@Override
	public void a(Throwable t) {
		Gdx.app.log("CrossPromoScreen", "Failed to get JSON response.", t);
		screen.state = CrossPromoState.FAILED;
	}
}
