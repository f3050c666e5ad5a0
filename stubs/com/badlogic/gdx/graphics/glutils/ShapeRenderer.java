// Stand-in for libGDX's ShapeRenderer: draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
    /**
     * Only Filled exists here; libGDX's ShapeType also has Point and Line.
     */
    public enum ShapeType {
        Filled
    }

    public ShapeRenderer() {
    }

    public void setProjectionMatrix(Matrix4 matrix) {
    }

    public void begin(ShapeType type) {
    }

    public void setColor(Color c) {
    }

    /** Draws nothing. */
    public void rect(float x, float y, float width, float height) {
    }

    public void end() {
    }

    public void dispose() {
    }
}
