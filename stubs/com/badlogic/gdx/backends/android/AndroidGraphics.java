// Stand-in for libGDX's AndroidGraphics: the size of the game's View (the display's size until it is laid out), the
// frame delta from the clock that drives the main looper, and a GL20 that draws nothing.
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;

public class AndroidGraphics implements Graphics {
    private static final float MAX_DELTA = 1f / 30f;

    private final View view;
    private final GL20 gl;
    private long lastFrameMillis = -1;
    private float deltaTime;

    AndroidGraphics(View view, GL20 gl) {
        this.view = view;
        this.gl = gl;
    }

    /** Called at the start of each frame. */
    void nextFrame() {
        long now = SystemClock.uptimeMillis();
        // Capped at 1/30 s here; libGDX passes the raw gap, e.g. 0.1 after a 100 ms stall.
        deltaTime = lastFrameMillis < 0 ? 0f : Math.min(MAX_DELTA, (now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;
    }

    /** After a pause the first frame's delta is 0. */
    void resumed() {
        lastFrameMillis = -1;
    }

    @Override
    public GL20 getGL20() {
        return gl;
    }

    @Override
    public int getWidth() {
        int w = view.getWidth();
        return w > 0 ? w : metrics().widthPixels;
    }

    @Override
    public int getHeight() {
        int h = view.getHeight();
        return h > 0 ? h : metrics().heightPixels;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }
}
