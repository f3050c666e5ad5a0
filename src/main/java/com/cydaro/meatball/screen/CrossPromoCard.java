/*
 * A 5 by 7.5 promo card at a given x and a fixed y of -4. It draws a background, a 4 by 2 image
 * near its top and a description. The card also owns a download button that opens the Play Store
 * URL on Android and the App Store URL on every other platform. The card's draw does not draw the
 * button, so CrossPromoScreen adds it to its own stage.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;

public final class CrossPromoCard extends Actor {
	private final TextureRegion image;
	private final String gameName;
	private final String description;
	private final TextRenderer textRenderer;
	public final Button button;
	private final String playStoreUrl;
	private final String appStoreUrl;

	public CrossPromoCard(float x, final TextureRegion image, String name2,
			String description, final String appStoreUrl,
			final String playStoreUrl2) {
		this.width = 5.0f;
		this.height = 7.5f;

		this.setX(x);
		this.setY(-4);

		this.image = image;
		this.gameName = name2;
		this.description = description;
		this.appStoreUrl = appStoreUrl;
		this.playStoreUrl = playStoreUrl2;

		// x + 1.5 with width 2 centres the button on the 5-wide card, and y - 0.5 puts it half a
		// unit below the card's bottom edge.
		button = new Button(1.5f + getX(), getY() - 0.5f, 2, 2,
				Assets.findRegion("icon_download")) {
			public void onClick() {
				super.onClick();
				String data = appStoreUrl;
				if (Gdx.app.getType() == ApplicationType.Android) {
					data = playStoreUrl2;
				}
				Gdx.net.openURI(data);
			};
		};

		textRenderer = new TextRenderer();
	}

	@Override
	public void update(float delta) {

		super.update(delta);
	}

	@Override
	public void draw(float parentAlpha, SpriteBatch batch) {
		super.draw(parentAlpha, batch);

		batch.draw(Assets.findRegion("crosspromo_background"), getX(), getY(),
				getWidth(), getHeight());
		// The 4-wide image leaves 0.5 on each side, and its top at 4.75 + 2 = 6.75 is 0.75 below
		// the card's top at 7.5.
		batch.draw(image, 0.5f + getX(), 4.75f + getY(), 4.0f, 2.0f);

		// Horizontal position is x + 2.65, at about the card's centre, and vertical position is
		// 5.9 above the card's bottom.
		TextRenderer.drawText(description, getX() + 5.300000f * 0.5f, getY()
				+ 5.9f, 5.0f, batch);
	}
}
