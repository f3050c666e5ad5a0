package com.cydaro.engine.util;

/**
 * Holds an interval of 2 by default, elapsed time, an action and a done flag.
 */
public final class Timer {
    public float interval = 2f;
    public float elapsed;
    public Runnable action;
    public boolean done;
    public com.badlogic.gdx.graphics.a_2 camera;

    public Timer(com.badlogic.gdx.graphics.a_2 camera) {
        this.camera = camera;

        elapsed = 0f;
        done = false;
    }
}
