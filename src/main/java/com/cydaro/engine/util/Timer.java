package com.cydaro.engine.util;

/**
 * Holds a duration of 2 by default, the time so far, an action run at the end and an active flag.
 */
public final class Timer {
    public float duration = 2f;
    public float time;
    public Runnable onFinish;
    public boolean active;
    public com.badlogic.gdx.graphics.a_2 camera;

    public Timer(com.badlogic.gdx.graphics.a_2 camera) {
        this.camera = camera;

        time = 0f;
        active = false;
    }
}
