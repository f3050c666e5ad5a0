// Stand-in for libGDX's MapLayers under its obfuscated name f: the layers of a map, in map order (a = get by name).
package com.badlogic.gdx.d;

import java.util.ArrayList;
import java.util.List;

public class f {

    private final List<e> layers = new ArrayList<>();

    public void add(e layer) {
        layers.add(layer);
    }

    /** get(name): the first layer with that name, or null. */
    public e a(String name) {
        for (e layer : layers)
            if (layer.a.equals(name)) return layer;
        return null;
    }
}
