// Stand-in for libGDX's TiledMap: layers and map properties.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;

public class TiledMap {

    public final MapLayers layers = new MapLayers();
    public final MapProperties properties = new MapProperties();

    /** dispose: the stand-in map holds no textures, so there is nothing to release. */
    public void dispose() {
    }
}
