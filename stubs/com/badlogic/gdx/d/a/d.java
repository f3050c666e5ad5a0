// Stand-in for libGDX's RectangleMapObject under its obfuscated name d (d = the rectangle, pixels, y up).
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.d.g;
import com.badlogic.gdx.math.l;

public class d extends g {

    public final l d = new l();
}
