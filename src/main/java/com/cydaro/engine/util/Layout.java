package com.cydaro.engine.util;

/**
 * Fixed world size of 17.7 by 10 units, about 16:9.
 */
public final class Layout{

    public final float minAspect = 16f / 9f;
    public final float worldWidth = 17.7f;
    public final float worldHeight = 10.0f;

    public final com.badlogic.gdx.graphics.a_2 camera;

    public Layout(com.badlogic.gdx.graphics.a_2 camera) {
        this.camera = camera;
    }
}
