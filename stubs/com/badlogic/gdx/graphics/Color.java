// Stand-in for libGDX's Color (real name): r, g, b, a kept in the obfuscated fields H, I, J, K.
package com.badlogic.gdx.graphics;

public class Color {
    /** BLACK and WHITE, shared with the obfuscated twin b_2 (one library class under two names). */
    public static final b_2 b = new b_2(0f, 0f, 0f, 1f);
    public static final b_2 c = new b_2(1f, 1f, 1f, 1f);

    public float H;
    public float I;
    public float J;
    public float K;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        H = r;
        I = g;
        J = b;
        K = a;
        clamp();
    }

    final void clamp() {
        H = Math.max(0f, Math.min(1f, H));
        I = Math.max(0f, Math.min(1f, I));
        J = Math.max(0f, Math.min(1f, J));
        K = Math.max(0f, Math.min(1f, K));
    }

    private int toIntBits() {
        return ((int) (255 * K) << 24) | ((int) (255 * J) << 16) | ((int) (255 * I) << 8) | (int) (255 * H);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Color && ((Color) o).toIntBits() == toIntBits());
    }

    @Override
    public int hashCode() {
        return toIntBits();
    }
}
