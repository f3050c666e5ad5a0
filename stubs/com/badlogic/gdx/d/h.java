// Stand-in for libGDX's MapObjects under its obfuscated name h: the objects of one layer, in map order.
package com.badlogic.gdx.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class h implements Iterable<g> {

    private final List<g> objects = new ArrayList<>();

    public void add(g object) {
        objects.add(object);
    }

    @Override
    public Iterator<g> iterator() {
        return objects.iterator();
    }
}
