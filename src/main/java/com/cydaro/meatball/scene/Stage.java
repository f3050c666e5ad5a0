package com.cydaro.meatball.scene;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.utils.a_2;
import com.cydaro.meatball.creature.Actor;

/** Holds buttons, lays them out and passes touch input to them. */
public final class Stage extends Actor implements InputProcessor {
	/**
	 * Camera used to turn screen touches into world coordinates.
	 */
	private OrthographicCamera camera;
	public Layout layout = new NullLayout();
	public a_2<Button> buttons = new a_2<Button>();
	private a_2<n> touchPoints = new a_2<n>();
	n lastTouch = new n();
	public TweenManager timeline = new TweenManager();
	public boolean enabled, active;
	private Rectangle tmpBounds;

	@Override public final TweenManager getAnimation() {return timeline;}
	
	public Stage(OrthographicCamera camera) {
		this.camera = camera;
		enabled = active = true;
		tmpBounds = new Rectangle();
	}
	
	/** Scrolls the stage, and with it the buttons in its layout, to the given offset. */
	public final void setScroll(float x, float y) {
		setPosition(x, y);
	}

	public final void addButton(Button button) {
		buttons.a(button);
		button.stage = this;
		if(layout != null && button.inStageLayout) layout.arrange(buttons, button);
	}

	@Override public final void update(float delta) {
		if(!active) return;
		timeline.a(delta);
		// Reprojects every known pointer each frame so touch points follow camera movement even
		// without input events.
		for(int n = 0; n < touchPoints.b; n++)
			projectTouch(n, h.d.a(n), h.d.b(n));
		for(int n = 0; n < buttons.b; n++) {
			Button button = buttons.a(n);
			button.update(delta);
		}
	}

	/**
	 * Returns the shared tmpBounds, overwritten on every call; use the result before calling
	 * again.
	 */
	private Rectangle onChildRemoved(Button master) {
		Rectangle bounds = master.bounds2;
		float h = bounds.f * scaleY;
		float w = bounds.e * scaleX;
		float x = bounds.c;
		float y = bounds.d;
		x = master.inStageLayout ? getX() + x : x;
		y = master.inStageLayout ? getY() + y : y;
		tmpBounds.c = x;
		tmpBounds.d = y;
		tmpBounds.f = h;
		tmpBounds.e = w;
		return tmpBounds;
	}
	private n projectTouch(int pointer, float x, float y) {
		n point = touchPoint(pointer);
		point.a(x, y, 0);
		camera.a(point);
		return point;
	}
	
	public final void draw(SpriteBatch batch) {
		if(!enabled) return;
		for(int n = 0; n < buttons.b; n++) {
			Button button = buttons.a(n);
			Rectangle b = button.bounds;
			float x = b.c;
			float y = b.d;
			x = button.inStageLayout ? getX() + x : x;
			y = button.inStageLayout ? getY() + y : y;
			button.drawButton(0, batch, x, y, button.scaleX * scaleX, button.scaleY * scaleY);
		}
	}

	@Override public final boolean a(char character) {
		return false;
	}

	@Override public final boolean a(int keycode) {
		return false;
	}

	@Override public final boolean b(int keycode) {
		return false;
	}

	/**
	 * Touch down: searches from the last added button so the topmost one wins. Toggle buttons
	 * click at once; others only press and click on release.
	 */
	@Override public final boolean a(int screenX, int screenY, int pointer, int button) {
		if(!active || !enabled) return false;
		projectTouch(pointer, screenX, screenY);
		for(int n = 0; n < buttons.b; n++) {
			int i = buttons.b - (n + 1);
			Button master = buttons.a(i);
			boolean activeOk = master.isActive();
			if(activeOk) {
				n point = touchPoint(pointer);
				Rectangle rect = onChildRemoved(master);
				if(rect.a(point.a, point.b)) {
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
	 * Touch up: the first pressed button under the touch gets its click or release; every other
	 * button is unpressed and reset to scale 1.
	 */
	@Override public final boolean b(int screenX, int screenY, int pointer, int button) {
		boolean anyPressed = false;
		if(!active || !enabled) return anyPressed;
		for(int n = 0; n < buttons.b; n++) {
			Button master = buttons.a(n);
			n point = touchPoint(pointer);
			Rectangle rect = onChildRemoved(master);
			boolean collided = rect.a(point.a, point.b);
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
	 * Grows the list so any pointer index has a point; earlier indices are filled in too.
	 */
	private n touchPoint(int pointer) {
		if(touchPoints.b <= pointer)
			for(int n = 0; n <= pointer; n++)
				touchPoints.a(new n());
		return touchPoints.a(pointer);
	}
	@Override public final boolean c(int amount) {
		return false;
	}
	/**
	 * Drag: compares the new projected point with the previous one for this pointer.
	 */
	@Override public final boolean a(int screenX, int screenY, int pointer) {
		n point = touchPoint(pointer);
		lastTouch.a(point);
		projectTouch(pointer, screenX, screenY);
		n delta = lastTouch.b(point);

		float dist = (delta.a * delta.a + delta.b * delta.b + delta.c * delta.c);
		dist = (float)Math.sqrt(dist);
		// Dragging too far cancels every press
		if(dist > 0.2f)
			for(int n = 0; n < buttons.b; n++) {
				buttons.a(n).pressed = false;
				buttons.a(n).setScale(1.0f);
			}
		return false;
	}

	@Override public final boolean a(int screenX, int screenY) {
		return false;
	}
}
