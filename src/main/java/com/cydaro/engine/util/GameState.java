/*
 * Holds shared mutable state: one tween manager, an opaque black color, and a pause flag that
 * starts false.
 */
package com.cydaro.engine.util;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
public final class GameState {

    public final TweenManager tweenManager = new TweenManager();

    public final Color color = new Color(0.0f, 0.0f, 0.0f, 1.0f);

    public boolean paused = false;
}
