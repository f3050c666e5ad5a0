// Stand-in for libGDX's MapLayers: the layers of a map, in map order, found by name.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.maps.MapLayer;

import java.util.ArrayList;
import java.util.List;

public class MapLayers {

    private final List<MapLayer> layers = new ArrayList<>();

    public void add(MapLayer layer) {
        layers.add(layer);
    }

    /** get(name): the first layer with that name, or null. */
    public MapLayer get(String name) {
        for (MapLayer layer : layers)
            if (layer.name.equals(name)) return layer;
        return null;
    }
}
