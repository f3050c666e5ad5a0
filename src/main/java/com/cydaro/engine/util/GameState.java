package com.cydaro.engine.util;

import a.a.j;

/**
 * Shared state holding listeners, a black opaque background and a pause flag.
 */
public final class GameState {

    public final j listeners = new j();

    public final com.badlogic.gdx.graphics.b_2 background = new com.badlogic.gdx.graphics.b_2(0.0f, 0.0f, 0.0f, 1.0f);

    public boolean paused = false;
}
