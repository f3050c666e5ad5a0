/*
 * Builds a parallax background from four texture layers picked by a style constant, then scrolls
 * and draws them. The bottom layer is a single sprite. Each of the three upper layers pairs a
 * sprite with a horizontally flipped copy placed directly after it, so the pair tiles without a
 * gap. scroll moves each pair left at its own rate, pins every layer's y to the camera, and wraps
 * a pair's leading sprite to its far end once it passes x = -36. draw renders the layers back to
 * front, offset by the camera's x.
 */
package com.cydaro.meatball.background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.scene.Sprite;

public final class BackgroundLayers {
	/**
	 * Each array holds one upper layer's sprite and its mirror, with index 0 kept as the leftmost
	 * of the pair; recycleLayers relies on that order.
	 */
	private final Array<Sprite> middleLayers = new Array<Sprite>();
	private final Array<Sprite> middlerLayers = new Array<Sprite>();
	private final Array<Sprite> topLayers = new Array<Sprite>();
	private Sprite bottomSprite;
	private Sprite middleSprite;
	private Sprite middlerSprite;
	private Sprite topSprite;
	private Sprite middleMirror;
	private Sprite middlerMirror;
	private Sprite topMirror;
	
	/**
	 * style must equal one of the four BackgroundStyle constants. Any other value leaves every
	 * sprite null and the arrays empty, so a later scroll or draw throws.
	 */
	public BackgroundLayers(int style) {
		if(style == BackgroundStyle.DEFAULT) {
			// Every layer is 27 wide and 12 high. The base sprite starts at x = -9 and its mirror
			// at 18 (that is, -9 + 27), so a pair spans -9 to 45 with no gap.
			bottomSprite = new Sprite(Assets.findRegion("background_bottom"), -9, 0, 27, 12);
			middleSprite = new Sprite(Assets.findRegion("background_middle"), -9, 0, 27, 12);
			// The flip is applied to a new TextureRegion copy, so the atlas region used by the
			// unflipped sprite keeps its orientation.
			TextureRegion middleMirrorRegion = new TextureRegion(Assets.findRegion("background_middle"));
			// flip(true, false) mirrors horizontally, so the mirror's left edge shows the same
			// pixels as the base sprite's right edge where the two meet.
			middleMirrorRegion.flip(true, false);
			middleMirror = new Sprite(middleMirrorRegion, 18, 0, 27, 12);
			middleLayers.add(middleSprite);
			middleLayers.add(middleMirror);

			middlerSprite = new Sprite(Assets.findRegion("background_middler"), -9, 0, 27, 12);
			TextureRegion middlerMirrorRegion = new TextureRegion(Assets.findRegion("background_middler"));
			middlerMirrorRegion.flip(true, false);
			middlerMirror = new Sprite(middlerMirrorRegion, 18, 0, 27, 12);
			middlerLayers.add(middlerSprite);
			middlerLayers.add(middlerMirror);

			topSprite = new Sprite(Assets.findRegion("background_top"), -9, 0, 27, 12);
			TextureRegion topMirrorRegion = new TextureRegion(Assets.findRegion("background_top"));
			topMirrorRegion.flip(true, false);
			topMirror = new Sprite(topMirrorRegion, 18, 0, 27, 12);
			topLayers.add(topSprite);
			topLayers.add(topMirror);
		} else if(style == BackgroundStyle.WINTER) {
			// Same layout as the default style, using the frames 0000 to 0003 from bottom to top.
			bottomSprite = new Sprite(Assets.findRegion("winter_background0000"), -9, 0, 27, 12);
			middleSprite = new Sprite(Assets.findRegion("winter_background0001"), -9, 0, 27, 12);
			TextureRegion middleWinterMirrorRegion = new TextureRegion(Assets.findRegion("winter_background0001"));
			middleWinterMirrorRegion.flip(true, false);
			middleMirror = new Sprite(middleWinterMirrorRegion, 18, 0, 27, 12);
			middleLayers.add(middleSprite);
			middleLayers.add(middleMirror);

			middlerSprite = new Sprite(Assets.findRegion("winter_background0002"), -9, 0, 27, 12);
			TextureRegion middlerWinterMirrorRegion = new TextureRegion(Assets.findRegion("winter_background0002"));
			middlerWinterMirrorRegion.flip(true, false);
			middlerMirror = new Sprite(middlerWinterMirrorRegion, 18, 0, 27, 12);
			middlerLayers.add(middlerSprite);
			middlerLayers.add(middlerMirror);

			topSprite = new Sprite(Assets.findRegion("winter_background0003"), -9, 0, 27, 12);
			TextureRegion topWinterMirrorRegion = new TextureRegion(Assets.findRegion("winter_background0003"));
			topWinterMirrorRegion.flip(true, false);
			topMirror = new Sprite(topWinterMirrorRegion, 18, 0, 27, 12);
			topLayers.add(topSprite);
			topLayers.add(topMirror);
		} else if(style == BackgroundStyle.SPACE) {
			// Same layout again, using spacebg0 to spacebg3 from bottom to top.
			bottomSprite = new Sprite(Assets.findRegion("spacebg0"), -9, 0, 27, 12);
			middleSprite = new Sprite(Assets.findRegion("spacebg1"), -9, 0, 27, 12);
			TextureRegion middleSpaceMirrorRegion = new TextureRegion(Assets.findRegion("spacebg1"));
			middleSpaceMirrorRegion.flip(true, false);
			middleMirror = new Sprite(middleSpaceMirrorRegion, 18, 0, 27, 12);
			middleLayers.add(middleSprite);
			middleLayers.add(middleMirror);

			middlerSprite = new Sprite(Assets.findRegion("spacebg2"), -9, 0, 27, 12);
			TextureRegion middlerSpaceMirrorRegion = new TextureRegion(Assets.findRegion("spacebg2"));
			middlerSpaceMirrorRegion.flip(true, false);
			middlerMirror = new Sprite(middlerSpaceMirrorRegion, 18, 0, 27, 12);
			middlerLayers.add(middlerSprite);
			middlerLayers.add(middlerMirror);

			topSprite = new Sprite(Assets.findRegion("spacebg3"), -9, 0, 27, 12);
			TextureRegion topSpaceMirrorRegion = new TextureRegion(Assets.findRegion("spacebg3"));
			topSpaceMirrorRegion.flip(true, false);
			topMirror = new Sprite(topSpaceMirrorRegion, 18, 0, 27, 12);
			topLayers.add(topSprite);
			topLayers.add(topMirror);
		} else if(style == BackgroundStyle.DESERT) {
			// Same layout again, using the desert frames 0000 to 0003 from bottom to top.
			bottomSprite = new Sprite(Assets.findRegion("desert_background0000"), -9, 0, 27, 12);
			middleSprite = new Sprite(Assets.findRegion("desert_background0001"), -9, 0, 27, 12);
			TextureRegion middleDesertMirrorRegion = new TextureRegion(Assets.findRegion("desert_background0001"));
			middleDesertMirrorRegion.flip(true, false);
			middleMirror = new Sprite(middleDesertMirrorRegion, 18, 0, 27, 12);
			middleLayers.add(middleSprite);
			middleLayers.add(middleMirror);

			middlerSprite = new Sprite(Assets.findRegion("desert_background0002"), -9, 0, 27, 12);
			TextureRegion middlerDesertMirrorRegion = new TextureRegion(Assets.findRegion("desert_background0002"));
			middlerDesertMirrorRegion.flip(true, false);
			middlerMirror = new Sprite(middlerDesertMirrorRegion, 18, 0, 27, 12);
			middlerLayers.add(middlerSprite);
			middlerLayers.add(middlerMirror);

			topSprite = new Sprite(Assets.findRegion("desert_background0003"), -9, 0, 27, 12);
			TextureRegion topDesertMirrorRegion = new TextureRegion(Assets.findRegion("desert_background0003"));
			topDesertMirrorRegion.flip(true, false);
			topMirror = new Sprite(topDesertMirrorRegion, 18, 0, 27, 12);
			topLayers.add(topSprite);
			topLayers.add(topMirror);
		}
	}
	
	/**
	 * The camera's x is added to each sprite's own x, so a layer's scrolled position stays
	 * relative to the camera. The bottom sprite, which scroll never moves in x, therefore stays
	 * fixed on screen horizontally.
	 */
	public final void draw(float delta, SpriteBatch batch, Vector3 camPos) {
		bottomSprite.drawAt(delta, batch, camPos.x);
		
		for(int n = 0; n < middleLayers.size; n++)
			middleLayers.get(n).drawAt(delta, batch, camPos.x);
		for(int n = 0; n < middlerLayers.size; n++)
			middlerLayers.get(n).drawAt(delta, batch, camPos.x);
		for(int n = 0; n < topLayers.size; n++)
			topLayers.get(n).drawAt(delta, batch, camPos.x);
	}
	
	/**
	 * Each upper layer moves by -(speed * delta) times a layer factor: 1/70 for middle, 1/20 for
	 * middler and 1/6 for top. With speed 7 and delta 1 they move -0.1, -0.35 and about -1.17, so
	 * the top layer is the fastest. A negative speed moves them right, where recycleLayers never
	 * wraps them.
	 */
	public final void scroll(float delta, Vector3 camPos, float speed) {
		// Every layer, including the bottom one, is kept 5 units below the camera's y, so the
		// background follows the camera vertically.
		final float H = -5;
		bottomSprite.setY(H + camPos.y);
		for(int n = 0; n < middleLayers.size; n++) {
			Sprite sprite = middleLayers.get(n);
			sprite.setX(sprite.getX() + ((speed / 7) * -(delta / 10)));
			sprite.setY(H + camPos.y);
		}
		for(int n = 0; n < middlerLayers.size; n++) {
			Sprite sprite = middlerLayers.get(n);
			sprite.setX(sprite.getX() + ((speed / 4) * -(delta / 5)));
			sprite.setY(H + camPos.y);
		}
		for(int n = 0; n < topLayers.size; n++) {
			Sprite sprite = topLayers.get(n);
			sprite.setX(sprite.getX() + ((speed / 3) * -(delta / 2)));
			sprite.setY(H + camPos.y);
		}
		
		// Wrapping runs after the move, so a sprite that crossed the threshold this frame is
		// already repositioned before the next draw.
		recycleLayers(middleLayers);
		recycleLayers(middlerLayers);
		recycleLayers(topLayers);
	}
	
	/** Once the first sprite has scrolled off, moves it behind the second one and reverses the pair. */
	private static void recycleLayers(Array<Sprite> layers) {
		// Needs at least two sprites, with index 0 the leftmost. A sprite starting at -9 crosses
		// -36 after moving 27, its full width; its partner is then near -9 and needs another 27 of
		// travel to wrap in turn.
		Sprite left = layers.get(0);
		if(left.getX() < -12 * 3) {
			Sprite right = layers.get(1);
			// Using the right sprite's current x keeps the pair touching even after an overshoot.
			// For example, left at -36.1 and right at -9.1 put the left one at 17.9.
			left.setX(right.getX() + right.getWidth());
			
			// Reverses the backing array in place by swapping from both ends toward the middle.
			// With two sprites this is a single swap, which makes the sprite now on the left index
			// 0 again.
			Object[] items = layers.items;
			int last = layers.size - 1;
			int max = layers.size / 2;
			for(int i = 0; i < max; i++) {
				int other = last - i;
				Object tmp = items[i];
				items[i] = items[other];
				items[other] = tmp;
			}
		}
	}
}
