// Stand-in for libGDX's RectangleMapObject: the rectangle in pixels, y up.
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Rectangle;

public class RectangleMapObject extends MapObject {

    public final Rectangle rectangle = new Rectangle();
}
