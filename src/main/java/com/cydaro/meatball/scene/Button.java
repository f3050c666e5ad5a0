/*
 * A touchable button that draws an optional drop shadow, background and icon, greyed out while
 * inactive. It keeps its bounds plus a touchBounds copy that the Stage hit-tests. When
 * inStageLayout is set, its reported position includes its stage's offset. The Stage sets pressed
 * and calls click or onRelease, which subclasses override with their behaviour.
 */
package com.cydaro.meatball.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;

public class Button extends Actor {
	public TextureRegion icon;
	private TextureRegion background, shadowTexture;
	public boolean pressed, toggle;
	private boolean shadowed = true;
	public boolean visible = true;
	/** If true, the stage offsets this button's position by its own and its layout arranges it,
	 * so the button moves with the stage. */
	public boolean inStageLayout = true;
	public boolean enabled = true;
	public Rectangle touchBounds;
	/**
	 * Set by Stage.addButton. isActive reads it without a null check, so drawButton needs the
	 * button added to a stage first.
	 */
	Stage stage;
	
	public Button(float x, float y, float w, float height) {
		bounds.x = x;
		bounds.y = y;
		bounds.width = w;
		bounds.height = height;
		// Corrects the size for screens whose aspect ratio differs from 16:9
		float aspectBase = (16f / 9);
		float aspect = Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight();
		float aspectCorrection = aspectBase / aspect;
		// Height is divided by (16/9) / screen aspect. On a 4:3 screen the correction is 1.333, so
		// a height of 8 becomes 6. On a 2:1 screen it is 0.889, so 8 becomes 9.
		bounds.height = height * 1.0f / aspectCorrection;
		// Screens wider than 16:9 shrink both sides by a further 0.8 times the correction. On 2:1
		// that factor is 0.711, so 4 by 9 becomes about 2.84 by 6.4.
		if(aspectCorrection < 1) {
			aspectCorrection *= 0.8f;
			bounds.width *= aspectCorrection;
			bounds.height *= aspectCorrection;
		}
		// touchBounds is the copy the stage tests touches against; setX and setY keep it in step with
		// bounds.
		touchBounds = new Rectangle(bounds);
		background = Assets.findRegion("button_default");
		this.shadowTexture = Assets.findRegion("button_dropshadow");
	}
	public Button(float x, float y, float w, float h, TextureRegion icon) {
		this(x, y, w, h);
		this.icon = icon;
	}
	/**
	 * Icon-only button with a base size of 4 by 8 before correction, drawn without a background or
	 * shadow.
	 */
	public Button(float x, float y, TextureRegion icon) {
		this(x, y, 4, 8);
		this.icon = icon;
		this.background = null;
		this.shadowed = false;
	}

	@Override public final boolean isFinished() {return false;}
	public boolean isActive() {
		return enabled && stage.active;
	}
	/**
	 * Inside a stage layout, bounds hold stage-relative coordinates and the stage offset is added
	 * here. Otherwise bounds are absolute.
	 */
	@Override public final float getX() {
		if(inStageLayout && stage != null)
			return bounds.x + stage.getX(); 
		return bounds.x;
	}
	@Override public final float getY() {
		if(inStageLayout && stage != null)
			return bounds.y +  stage.getY();
		return bounds.y;		
	}
	/**
	 * Keeps the Actor position, bounds and touchBounds in step. Layouts call this with
	 * stage-relative values.
	 */
	@Override public void setX(float x) {
		super.setX(x);
		bounds.x = x;
		touchBounds.x = x;
	}
	@Override public void setY(float y) {
		super.setY(y);
		bounds.y = y;
		touchBounds.y = y;
	}
	@Override public final float getWidth() {return bounds.width;}
	@Override public final float getHeight() {return bounds.height;}
	
	
	/**
	 * Plays the press sound when sounds are enabled, then runs onClick. The Stage calls this on
	 * release for plain buttons and on press for toggle buttons.
	 */
	public final void click() {
		if(MeatballGame.soundsEnabled) Assets.get("data/sounds/button_press.mp3", Sound.class).play();
		onClick();
	}
	public void onClick() {}
	public void onRelease() {}
	/**
	 * x and y arrive from Stage.draw with the stage offset already applied. sx and sy scale about
	 * the centre. The shadow is drawn 0.2 lower, before the grey tint is set, and the icon is
	 * drawn at 80% of the button's scale.
	 */
	public void drawButton(float delta, SpriteBatch batch, float x, float y, float sx, float sy) {
		if(!visible) return;
		if(shadowed) batch.draw(shadowTexture, x, y - 0.2f, bounds.width / 2, bounds.height / 2, bounds.width, bounds.height, sx, sy, rotation);
		Color prevColor = batch.getColor();
		if(!isActive()) batch.setColor(Color.GRAY);
		if(background != null) batch.draw(background, x, y, bounds.width / 2, bounds.height / 2, bounds.width, bounds.height, sx, sy, rotation);
		if(icon != null) batch.draw(icon, x, y, bounds.width / 2, bounds.height / 2, bounds.width, bounds.height, sx * 0.8f, sy * 0.8f, rotation);
		drawExtras(delta, batch);
		if(!isActive()) batch.setColor(prevColor);
		super.draw(delta, batch);
	}
}
