/*
 * Wraps a TweenManager; its tweens advance only by the delta given to update.
 */
package com.cydaro.engine.state;

import aurelienribon.tweenengine.TweenManager;

/**
 * Holds an actor's tweens.
 */
public final class AnimationManager {
    public final TweenManager actions = new TweenManager();

    public void update(float delta) {
        actions.update(delta);
    }
}
