// Stand-in for libGDX's GL20 interface: the GL constants and calls the game uses; implementations draw nothing.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_BLEND = 0x0BE2;
    int GL_SRC_ALPHA = 0x0302;
    int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    void glEnable(int cap);

    void glDisable(int cap);

    void glBlendFunc(int sfactor, int dfactor);

    void glClear(int mask);
}
