// Stand-in for libGDX's Pool.Poolable under its obfuscated name be (a = reset).
package com.badlogic.gdx.utils;

public interface be {

    void a();
}
