/*
 * Reads the cross-promo JSON response into the screen's promo and sets state to JSON_LOADED, so
 * the next updateScreen starts the image downloads; a parse error or a failed request sets FAILED
 * instead.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.cydaro.meatball.screen.crosspromo.CrossPromoJson;

import java.io.IOException;

final class JsonCallback implements Net.HttpResponseListener {
	final CrossPromoScreen screen;

	JsonCallback(CrossPromoScreen crossPromoScreen) {
		screen = crossPromoScreen;
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		Gdx.app.log("CrossPromoScreen", "Got JSON response.");
		byte[] bytes = httpResponse.getResult();
		try {
			// promo is assigned before state, so the JSON_LOADED branch in updateScreen reads a
			// filled promo.
			screen.promo = CrossPromoScreen.mapper
					.readValue(bytes, CrossPromoJson.class);
			screen.state = CrossPromoState.JSON_LOADED;
		} catch (IOException e) {
			Gdx.app.log("CrossPromoScreen", "Failed to parse JSON.", e);
			// On a parse error promo keeps its previous value; FAILED keeps updateScreen from
			// reading it.
			screen.state = CrossPromoState.FAILED;
		}
	}

	@Override
	public void failed(Throwable t) {
		Gdx.app.log("CrossPromoScreen", "Failed to get JSON response.", t);
		screen.state = CrossPromoState.FAILED;
	}
}
