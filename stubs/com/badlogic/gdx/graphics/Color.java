// Stand-in for libGDX's Color: r, g, b, a, named colours and set.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    /**
     * libGDX's GRAY is 0x7f7f7fff, which is 127/255 per channel. The 0.5 here differs in the
     * fields but packs to the same 127, so equals still matches.
     */
    public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1f);
    public static final Color CYAN = new Color(0f, 1f, 1f, 1f);
    public static final Color FIREBRICK = new Color(0xb2 / 255f, 0x22 / 255f, 0x22 / 255f, 1f);

    public float r;
    public float g;
    public float b;
    public float a;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color set(Color color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
        return this;
    }

    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        clamp();
        return this;
    }

    final void clamp() {
        r = Math.max(0f, Math.min(1f, r));
        g = Math.max(0f, Math.min(1f, g));
        b = Math.max(0f, Math.min(1f, b));
        a = Math.max(0f, Math.min(1f, a));
    }

    private int toIntBits() {
        return ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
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
