// Stand-in for libGDX's ShapeRenderer (obfuscated name p): draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class p {

    /** setProjectionMatrix(matrix) */
    public void a(Matrix4 matrix) {
    }

    /** begin(type) */
    public void a(q type) {
    }

    /** setColor(color) */
    public void a(Color c) {
    }

    /** rect(x, y, width, height): draws nothing. */
    public void a(float x, float y, float width, float height) {
    }

    /** end() */
    public void b() {
    }

    /** dispose() */
    public void a() {
    }
}
