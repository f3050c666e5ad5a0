// Stand-in for libGDX's TextureMapObject under its obfuscated name e: a tile object placed at d, e = x, y (pixels, y up).
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.d.g;

public class e extends g {

    public float d;
    public float e;
}
