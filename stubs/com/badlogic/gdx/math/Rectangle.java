// Stand-in for libGDX's Rectangle: x, y of the lower left corner, width, height.
package com.badlogic.gdx.math;
public class Rectangle {

    public float x;
    public float y;
    public float width;
    public float height;

    public Rectangle() {
    }

    public Rectangle(Rectangle rect) {
        set(rect.x, rect.y, rect.width, rect.height);
    }

    public Rectangle set(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    /** overlaps(r): true when the two rectangles share an inner area. */
    public boolean overlaps(Rectangle r) {
        return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
    }

    /** contains(x, y): edges included. */
    public boolean contains(float x, float y) {
        return this.x <= x && this.x + this.width >= x && this.y <= y && this.y + this.height >= y;
    }
}
