/*
 * Acts as an Actor whose position offsets the buttons in its layout, and as an InputProcessor that
 * turns screen touches into world points through the camera. A press on touchDown scales the
 * button to 1.25. touchUp over that button fires click for a plain button, or onRelease for a
 * toggle button that already clicked on press. A drag step longer than 0.2 cancels every press.
 * enabled gates drawing and input, and active gates update and input.
 */
package com.cydaro.meatball.scene;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.creature.Actor;

/** Holds buttons, lays them out and passes touch input to them. */
public final class Stage extends Actor implements InputProcessor {
	private OrthographicCamera camera;
	public Layout layout = new NullLayout();
	public Array<Button> buttons = new Array<Button>();
	/**
	 * World-space touch positions indexed by pointer id, grown on demand by touchPoint and reused
	 * across events.
	 */
	private Array<Vector3> touchPoints = new Array<Vector3>();
	/**
	 * Scratch vector holding a pointer's previous position while touchDragged measures the step.
	 */
	Vector3 lastTouch = new Vector3();
	public TweenManager tweenManager = new TweenManager();
	public boolean enabled, active;
	/**
	 * Shared scratch returned by getTouchBounds; each call overwrites it, so use the result before
	 * calling again.
	 */
	private Rectangle tmpBounds;

	@Override public final TweenManager getAnimation() {return tweenManager;}
	
	public Stage(OrthographicCamera camera) {
		this.camera = camera;
		enabled = active = true;
		tmpBounds = new Rectangle();
	}
	
	/** Scrolls the stage, and with it the buttons in its layout, to the given offset. */
	public final void setScroll(float x, float y) {
		setPosition(x, y);
	}

	/**
	 * The stage field is set before arrange runs, because layouts call setX and setY and later
	 * reads of getX depend on it.
	 */
	public final void addButton(Button button) {
		buttons.add(button);
		button.stage = this;
		if(layout != null && button.inStageLayout) layout.arrange(buttons, button);
	}

	@Override public final void update(float delta) {
		if(!active) return;
		tweenManager.update(delta);
		// Re-projects every known pointer each frame, so stored touch points track the camera even
		// when no input event arrives.
		for(int n = 0; n < touchPoints.size; n++)
			projectTouch(n, Gdx.input.getX(n), Gdx.input.getY(n));
		for(int n = 0; n < buttons.size; n++) {
			Button button = buttons.get(n);
			button.update(delta);
		}
	}

	/**
	 * Applies the stage's scale to the size but not the button's own 1.25 press scale. In-layout
	 * buttons get the stage offset added to their position.
	 */
	private Rectangle getTouchBounds(Button master) {
		Rectangle bounds = master.touchBounds;
		float h = bounds.height * scaleY;
		float w = bounds.width * scaleX;
		float x = bounds.x;
		float y = bounds.y;
		x = master.inStageLayout ? getX() + x : x;
		y = master.inStageLayout ? getY() + y : y;
		tmpBounds.x = x;
		tmpBounds.y = y;
		tmpBounds.height = h;
		tmpBounds.width = w;
		return tmpBounds;
	}
	private Vector3 projectTouch(int pointer, float x, float y) {
		Vector3 point = touchPoint(pointer);
		point.set(x, y, 0);
		// Converts screen pixels, with y pointing down, into the camera's world coordinates.
		camera.unproject(point);
		return point;
	}
	
	/**
	 * Passes delta 0 and multiplies the button's scale by the stage's scale. In-layout buttons are
	 * offset by the stage position, as in getTouchBounds.
	 */
	public final void draw(SpriteBatch batch) {
		if(!enabled) return;
		for(int n = 0; n < buttons.size; n++) {
			Button button = buttons.get(n);
			Rectangle b = button.bounds;
			float x = b.x;
			float y = b.y;
			x = button.inStageLayout ? getX() + x : x;
			y = button.inStageLayout ? getY() + y : y;
			button.drawButton(0, batch, x, y, button.scaleX * scaleX, button.scaleY * scaleY);
		}
	}

	@Override public final boolean keyTyped(char character) {
		return false;
	}

	@Override public final boolean keyDown(int keycode) {
		return false;
	}

	@Override public final boolean keyUp(int keycode) {
		return false;
	}

	/**
	 * Walks from the last-added button to the first, so a later button wins where buttons overlap;
	 * inactive buttons are skipped. Only the first hit is pressed. Returning false for plain
	 * buttons leaves the event to other processors, and only a toggle button clicks here and
	 * returns true.
	 */
	@Override public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(!active || !enabled) return false;
		projectTouch(pointer, screenX, screenY);
		for(int n = 0; n < buttons.size; n++) {
			int i = buttons.size - (n + 1);
			Button master = buttons.get(i);
			boolean activeOk = master.isActive();
			if(activeOk) {
				Vector3 point = touchPoint(pointer);
				Rectangle rect = getTouchBounds(master);
				if(rect.contains(point.x, point.y)) {
					master.pressed = true;
					master.setScale(1.25f);
					if(master.toggle) {
						master.click();
						return true;
					}
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Tests against the point stored for this pointer, not against screenX and screenY. Buttons
	 * are walked in add order: those before the hit have their press cleared, and toggle ones get
	 * onRelease. The first pressed, visible button under the point is released and the method
	 * returns, leaving later buttons untouched.
	 */
	@Override public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		boolean anyPressed = false;
		if(!active || !enabled) return anyPressed;
		for(int n = 0; n < buttons.size; n++) {
			Button master = buttons.get(n);
			Vector3 point = touchPoint(pointer);
			Rectangle rect = getTouchBounds(master);
			boolean collided = rect.contains(point.x, point.y);
			if(collided && master.pressed && master.visible) {
				master.pressed = false;
				master.setScale(1.0f);
				if(!master.toggle) {
					master.click();
					return true;
				} else {
					master.onRelease();
					return true;
				}
			} else if(master.pressed) master.setScale(1.0f);
			if(master.toggle && master.pressed)
				master.onRelease();
			master.pressed = false;
		}
		return false;
	}
	/**
	 * Grows the array until index pointer exists. For pointer 2 on an empty array, three vectors
	 * are added.
	 */
	private Vector3 touchPoint(int pointer) {
		if(touchPoints.size <= pointer)
			for(int n = 0; n <= pointer; n++)
				touchPoints.add(new Vector3());
		return touchPoints.get(pointer);
	}
	@Override public final boolean scrolled(int amount) {
		return false;
	}
	/**
	 * Measures only the step since the previous event for this pointer, in world units. A slow
	 * drag whose every step is 0.2 or less never cancels a press.
	 */
	@Override public final boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector3 point = touchPoint(pointer);
		lastTouch.set(point);
		projectTouch(pointer, screenX, screenY);
		Vector3 delta = lastTouch.sub(point);

		float dist = (delta.x * delta.x + delta.y * delta.y + delta.z * delta.z);
		dist = (float)Math.sqrt(dist);
		// Dragging too far cancels every press
		if(dist > 0.2f)
			for(int n = 0; n < buttons.size; n++) {
				buttons.get(n).pressed = false;
				buttons.get(n).setScale(1.0f);
			}
		return false;
	}

	@Override public final boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
}
