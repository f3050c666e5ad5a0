// Stand-in for libGDX's Pool (real name): keeps freed objects for reuse, up to max; a freed Poolable is reset.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class Pool<T> {

    public final int max;
    private final List<T> freeObjects;

    public Pool() {
        this(16, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity) {
        this(initialCapacity, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity, int max) {
        this.freeObjects = new ArrayList<>(initialCapacity);
        this.max = max;
    }

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        if (freeObjects.size() < max) freeObjects.add(object);
        if (object instanceof be) ((be) object).a();
    }
}
