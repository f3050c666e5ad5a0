// Stand-in for libGDX's OrthographicCamera: a Camera with zoom.
package com.badlogic.gdx.graphics;
public class OrthographicCamera extends Camera {
    public float zoom = 1f;

    public OrthographicCamera() {
        near = 0f;
    }

    @Override
    public void update() {
    }

    @Override
    protected float viewScale() {
        return zoom;
    }
}
