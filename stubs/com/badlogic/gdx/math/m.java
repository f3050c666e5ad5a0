// Stand-in for libGDX's Vector2 under its obfuscated name m: d, e = x, y; a(float) = scl, a(float, float) = set.
package com.badlogic.gdx.math;

public class m {

    public float d;
    public float e;

    public m() {
    }

    public m(float x, float y) {
        this.d = x;
        this.e = y;
    }

    public m a(float scalar) {
        d *= scalar;
        e *= scalar;
        return this;
    }

    public m a(float x, float y) {
        d = x;
        e = y;
        return this;
    }
}
