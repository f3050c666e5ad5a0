// Stand-in for libGDX's Disposable under its obfuscated name j (a = dispose).
package com.badlogic.gdx.utils;

public interface j {

    void a();
}
