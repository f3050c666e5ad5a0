// Stand-in for libGDX's Disposable under its obfuscated name j (a = dispose; dispose() is the real name some code calls).
package com.badlogic.gdx.utils;

public interface j {

    void a();

    default void dispose() {
        a();
    }
}
