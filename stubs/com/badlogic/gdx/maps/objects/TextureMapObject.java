// Stand-in for libGDX's TextureMapObject: a tile object placed at x, y (pixels, y up).
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;

public class TextureMapObject extends MapObject {

    public float x;
    public float y;
}
