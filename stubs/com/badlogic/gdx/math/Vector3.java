// Stand-in for libGDX's Vector3 (real name, used with obfuscated members: a, b, c = x, y, z; a(..) = set).
package com.badlogic.gdx.math;

public class Vector3 {

    public float a;
    public float b;
    public float c;

    public Vector3() {
    }

    public Vector3 a(float x, float y, float z) {
        this.a = x;
        this.b = y;
        this.c = z;
        return this;
    }

    public Vector3 a(Vector3 vector) {
        return a(vector.a, vector.b, vector.c);
    }
}
