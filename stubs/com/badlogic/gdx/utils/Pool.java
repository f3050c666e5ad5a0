// Stand-in for libGDX's Pool (real name): keeps freed objects for reuse; a freed Poolable is reset.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class Pool<T> {

    private final List<T> freeObjects;

    public Pool() {
        this(16);
    }

    public Pool(int initialCapacity) {
        this.freeObjects = new ArrayList<>(initialCapacity);
    }

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(T object) {
        if (object == null) throw new IllegalArgumentException("a null cannot go back to the pool");
        freeObjects.add(object);
        if (object instanceof be) ((be) object).a();
    }
}
