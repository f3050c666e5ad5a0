// Stand-in for libGDX's ShapeRenderer under its real name: the real-named methods over the obfuscated half in p.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer extends p {
    public enum ShapeType {
        Filled
    }

    public ShapeRenderer() {
    }

    public void begin(ShapeType type) {
    }

    public void setColor(Color c) {
        a(c);
    }

    public void rect(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    public void end() {
        b();
    }

    public void dispose() {
        a();
    }
}
