// Stand-in for libGDX's Vector3 under its obfuscated name n (b = sub, c = dst), a subclass of the real-named Vector3.
package com.badlogic.gdx.math;

public class n extends Vector3 {

    public n() {
    }

    /** sub(vector): subtracts in place and returns this. */
    public n b(Vector3 vector) {
        a(a - vector.a, b - vector.b, c - vector.c);
        return this;
    }

    /** dst(vector): the distance between the two points. */
    public float c(Vector3 vector) {
        float dx = vector.a - a, dy = vector.b - b, dz = vector.c - c;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
