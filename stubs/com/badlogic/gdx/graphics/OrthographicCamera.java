// Stand-in for libGDX's OrthographicCamera: a Camera with zoom m.
package com.badlogic.gdx.graphics;
public class OrthographicCamera extends Camera {
    public float zoom = 1f;

    public OrthographicCamera() {
        near = 0f;
    }

    /** Synthetic constructor the decompiler kept as k((byte) 0). */
    public OrthographicCamera(byte unused) {
        this();
    }

    @Override
    public void update() {
    }

    @Override
    protected float viewScale() {
        return zoom;
    }
}
