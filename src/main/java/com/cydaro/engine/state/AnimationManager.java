package com.cydaro.engine.state;

import a.a.j;

/**
 * Holds an actor's tweens.
 */
public final class AnimationManager {
    public final j actions = new j();

    public void update(float delta) {
        actions.a(delta);
    }
}
