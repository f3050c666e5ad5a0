// Stand-in for libGDX's ShapeRenderer (obfuscated name p): keeps projection, colour and begin/end state; draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class p {
    protected Matrix4 projection = new Matrix4();
    protected final Color color = new Color(1f, 1f, 1f, 1f);
    /** Current shape type, null when not between begin and end. */
    protected Object shapeType;

    /** setProjectionMatrix(matrix) */
    public void a(Matrix4 matrix) {
        projection = matrix;
    }

    /** begin(type) */
    public void a(q type) {
        shapeType = type;
    }

    /** setColor(color) */
    public void a(Color c) {
        color.H = c.H;
        color.I = c.I;
        color.J = c.J;
        color.K = c.K;
    }

    /** rect(x, y, width, height): draws nothing. */
    public void a(float x, float y, float width, float height) {
    }

    /** end() */
    public void b() {
        shapeType = null;
    }

    /** dispose() */
    public void a() {
    }
}
