package com.cydaro.engine.util;

import com.badlogic.gdx.graphics.Camera;
/**
 * Holds a duration of 2 by default, the time so far, an action run at the end and an active flag.
 */
public final class Timer {
    public float duration = 2f;
    public float time;
    public Runnable onFinish;
    public boolean active;
    public Camera camera;

    public Timer(Camera camera) {
        this.camera = camera;

        time = 0f;
        active = false;
    }
}
