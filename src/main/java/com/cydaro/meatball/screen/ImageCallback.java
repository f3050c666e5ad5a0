/*
 * Receives one cross-promo image download and stores it in the screen's images map under its URL.
 * One instance is made for each image request. Decoding and texture creation are posted to the
 * render thread, while a failure sets the screen's state to FAILED directly.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class ImageCallback implements Net.HttpResponseListener {
	final CrossPromoScreen screen;
	public String url;

	public ImageCallback(CrossPromoScreen game, String url) {
		screen = game;
		this.url = url;
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		Gdx.app.log("CrossPromoScreen", "Got image response.");
		final byte[] bytes = httpResponse.getResult();
		// textures must be created on the render thread
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				// Decodes the whole downloaded byte array into a pixmap.
				Pixmap pixmap = new Pixmap(bytes, bytes.length);
				Texture data = new Texture(
						pixmap);
				// The texture holds the uploaded image, so the pixmap is no longer needed.
				pixmap.dispose();
				// Each new entry raises images.size toward the game count that updateScreen waits
				// for before building the cards.
				screen.images.put(url, new TextureRegion(data));
			};
		});
	}

	@Override
	public void failed(Throwable t) {
		Gdx.app.log("CrossPromoScreen", "Failed to get image response.");
		// Any single image failure stops the whole screen from building cards and shows the error
		// message.
		screen.state = CrossPromoState.FAILED;
	}
}
