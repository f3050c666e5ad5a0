// Stand-in for libGDX's Disposable (a = dispose).
package com.badlogic.gdx.utils;

public interface Disposable {

    void dispose();
}
