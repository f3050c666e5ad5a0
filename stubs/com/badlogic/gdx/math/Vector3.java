// Stand-in for libGDX's Vector3: set, sub and dst.
package com.badlogic.gdx.math;

public class Vector3 {

    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3 set(Vector3 vector) {
        return set(vector.x, vector.y, vector.z);
    }

    /** sub(vector): subtracts in place and returns this. */
    public Vector3 sub(Vector3 vector) {
        set(x - vector.x, y - vector.y, z - vector.z);
        return this;
    }

    /** dst(vector): the distance between the two points. */
    public float dst(Vector3 vector) {
        float dx = vector.x - x, dy = vector.y - y, dz = vector.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
