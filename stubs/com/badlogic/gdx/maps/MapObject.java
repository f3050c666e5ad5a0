// Stand-in for libGDX's MapObject: a name and properties.
package com.badlogic.gdx.maps;

public class MapObject {

    public String name = "";
    public final MapProperties properties = new MapProperties();
}
