// Stand-in for libGDX's Pool: keeps freed objects for reuse; a freed Poolable is reset.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class Pool<T> {
    /** An object that is reset when it goes back to its pool. */
    public interface Poolable {
        void reset();
    }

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
        if (object instanceof Pool.Poolable) ((Pool.Poolable) object).reset();
    }

    /** Null items are skipped. */
    public void freeAll(Array<T> objects) {
        for (int i = 0; i < objects.size; i++) {
            T object = objects.items[i];
            if (object != null) free(object);
        }
    }
}
