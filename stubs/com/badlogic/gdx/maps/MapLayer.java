// Stand-in for libGDX's MapLayer: a name and its objects.
package com.badlogic.gdx.maps;

public class MapLayer {

    public String name = "";
    public final MapObjects objects = new MapObjects();
}
