// Stand-in for libGDX's Rectangle: c, d = x, y of the lower left corner, e, f = width,
// height; a(..) = set, overlaps, contains.
package com.badlogic.gdx.math;
public class Rectangle {

    public float c;
    public float d;
    public float e;
    public float f;

    public Rectangle() {
    }

    public Rectangle(Rectangle rect) {
        a(rect.c, rect.d, rect.e, rect.f);
    }

    /** set(x, y, width, height) */
    public Rectangle a(float x, float y, float width, float height) {
        this.c = x;
        this.d = y;
        this.e = width;
        this.f = height;
        return this;
    }

    /** overlaps(r): true when the two rectangles share an inner area. */
    public boolean a(Rectangle r) {
        return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
    }

    /** contains(x, y): edges included. */
    public boolean a(float x, float y) {
        return c <= x && c + e >= x && d <= y && d + f >= y;
    }
}
