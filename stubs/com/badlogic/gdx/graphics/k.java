// Stand-in for libGDX's OrthographicCamera (obfuscated name k): a_2 with zoom m.
package com.badlogic.gdx.graphics;

public class k extends a_2 {
    /** zoom */
    public float m = 1f;

    public k() {
        near = 0f;
    }

    /** Synthetic constructor the decompiler kept as k((byte) 0). */
    public k(byte unused) {
        this();
    }

    @Override
    public void a() {
    }

    @Override
    protected float viewScale() {
        return m;
    }
}
