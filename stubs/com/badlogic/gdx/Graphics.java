// Stand-in for libGDX's Graphics interface; the backend implements it.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public interface Graphics {

    GL20 getGL20();

    int getWidth();

    int getHeight();

    float getDeltaTime();

}
