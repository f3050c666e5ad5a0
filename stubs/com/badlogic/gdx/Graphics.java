// Stand-in for libGDX's Graphics interface (a = getGL20, b/c = the obfuscated width/height twins); the backend implements it.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public interface Graphics {

    GL20 a();

    int getWidth();

    int getHeight();

    float getDeltaTime();

    default int b() {
        return getWidth();
    }

    default int c() {
        return getHeight();
    }
}
