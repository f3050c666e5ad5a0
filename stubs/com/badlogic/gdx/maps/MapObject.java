// Stand-in for libGDX's MapObject (a = name, c = properties).
package com.badlogic.gdx.maps;

public class MapObject {

    public String a = "";
    public final MapProperties c = new MapProperties();
}
