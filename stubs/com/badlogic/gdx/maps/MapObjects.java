// Stand-in for libGDX's MapObjects: the objects of one layer, in map order.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.maps.MapObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapObjects implements Iterable<MapObject> {

    private final List<MapObject> objects = new ArrayList<>();

    public void add(MapObject object) {
        objects.add(object);
    }

    @Override
    public Iterator<MapObject> iterator() {
        return objects.iterator();
    }
}
