package com.cydaro.engine.util;

import aurelienribon.tweenengine.TweenManager;

/**
 * Shared state holding listeners, a black opaque background and a pause flag.
 */
public final class GameState {

    public final TweenManager listeners = new TweenManager();

    public final com.badlogic.gdx.graphics.b_2 background = new com.badlogic.gdx.graphics.b_2(0.0f, 0.0f, 0.0f, 1.0f);

    public boolean paused = false;
}
