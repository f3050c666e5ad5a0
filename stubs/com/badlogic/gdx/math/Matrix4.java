// Stand-in for libGDX's Matrix4: a 4x4 float matrix in column-major order (val), identity on creation;
// setToOrtho2D(w, h) is libGDX's setToOrtho2D(0, 0, w, h).
package com.badlogic.gdx.math;

public class Matrix4 {

    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1f;
    }

    /** setToOrtho2D(0, 0, width, height): orthographic projection of a pixel area, near 0 and far 1. */
    public Matrix4 setToOrtho2D(float width, float height) {
        float left = 0f, right = width, bottom = 0f, top = height, near = 0f, far = 1f;
        java.util.Arrays.fill(val, 0f);
        val[0] = 2f / (right - left);
        val[5] = 2f / (top - bottom);
        val[10] = -2f / (far - near);
        val[12] = -(right + left) / (right - left);
        val[13] = -(top + bottom) / (top - bottom);
        val[14] = -(far + near) / (far - near);
        val[15] = 1f;
        return this;
    }
}
