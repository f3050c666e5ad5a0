/*
 * Groups fixed world dimensions and a 16:9 reference aspect with the camera they size;
 * BaseScreen.resize reads these to set viewports.
 */
package com.cydaro.engine.util;

import com.badlogic.gdx.graphics.Camera;
public final class Layout{

    public final float minAspect = 16f / 9f;
    public final float worldWidth = 17.7f;
    public final float worldHeight = 10.0f;

    public final Camera camera;

    public Layout(Camera camera) {
        this.camera = camera;
    }
}
