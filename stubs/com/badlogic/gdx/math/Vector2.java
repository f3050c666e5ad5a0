// Stand-in for libGDX's Vector2: d, e = x, y; a(float) = scl, a(float, float) = set.
package com.badlogic.gdx.math;
public class Vector2 {

    public float d;
    public float e;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.d = x;
        this.e = y;
    }

    public Vector2 a(float scalar) {
        d *= scalar;
        e *= scalar;
        return this;
    }

    public Vector2 a(float x, float y) {
        d = x;
        e = y;
        return this;
    }
}
