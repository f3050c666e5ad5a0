// Stand-in for libGDX's Pool under its obfuscated name bd (a = newObject, c = obtain, a(a_2) = freeAll).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class bd<T> {

    private final List<T> freeObjects;

    public bd(int initialCapacity) {
        this.freeObjects = new ArrayList<>(initialCapacity);
    }

    /** newObject */
    protected abstract T a();

    /** obtain */
    public T c() {
        return freeObjects.isEmpty() ? a() : freeObjects.remove(freeObjects.size() - 1);
    }

    /** freeAll: null items are skipped. */
    public void a(a_2<T> objects) {
        for (int i = 0; i < objects.b; i++) {
            T object = objects.a[i];
            if (object == null) continue;
            freeObjects.add(object);
            if (object instanceof be) ((be) object).a();
        }
    }
}
