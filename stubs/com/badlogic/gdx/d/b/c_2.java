// Stand-in for libGDX's TiledMap under its obfuscated name c_2 (a = layers, b = map properties, a() = dispose).
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.d.f;
import com.badlogic.gdx.d.i;

public class c_2 {

    public final f a = new f();
    public final i b = new i();

    /** dispose: the stand-in map holds no textures, so there is nothing to release. */
    public void a() {
    }
}
