// Stand-in for libGDX's Color under its obfuscated name b_2 (subclass of the real-named Color, see Color).
package com.badlogic.gdx.graphics;

public class b_2 extends Color {
    public static final b_2 e = new b_2(0.5f, 0.5f, 0.5f, 1f);          // GRAY
    public static final b_2 l = new b_2(0f, 1f, 1f, 1f);                // CYAN
    public static final b_2 y = new b_2(0xb2 / 255f, 0x22 / 255f, 0x22 / 255f, 1f); // FIREBRICK

    public b_2() {
    }

    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    /** set(Color) */
    public b_2 a(Color color) {
        H = color.H;
        I = color.I;
        J = color.J;
        K = color.K;
        return this;
    }

    /** set(r, g, b, a) */
    public b_2 a(float r, float g, float b, float a) {
        H = r;
        I = g;
        J = b;
        K = a;
        clamp();
        return this;
    }
}
