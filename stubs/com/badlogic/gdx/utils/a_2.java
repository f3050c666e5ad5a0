// Stand-in for libGDX's Array under its obfuscated name a_2: an ordered, growable array (a = items, b = size).
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class a_2<T> implements Iterable<T> {

    public T[] a;
    public int b;

    @SuppressWarnings("unchecked")
    public a_2() {
        a = (T[]) new Object[16];
    }

    /** Called after every change of b; Array keeps its real-named size in step. */
    void sizeChanged() {
    }

    /** add */
    public void a(T value) {
        if (b == a.length) a = Arrays.copyOf(a, Math.max(8, b * 7 / 4));
        a[b++] = value;
        sizeChanged();
    }

    /** addAll */
    public void a(a_2<? extends T> array) {
        for (int i = 0, count = array.b; i < count; i++)
            a(array.a[i]);
    }

    /** get */
    public T a(int index) {
        holds(index);
        return a[index];
    }

    /** Only the first b slots hold items; the rest of the backing array is spare room. */
    private void holds(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("no item at " + index + ", the array holds " + b);
    }

    /** contains: compares with == when identity is true, else with equals. */
    public boolean a(T value, boolean identity) {
        return indexOf(value, identity) != -1;
    }

    int indexOf(T value, boolean identity) {
        for (int i = 0; i < b; i++) {
            T item = a[i];
            if (identity || value == null ? item == value : value.equals(item)) return i;
        }
        return -1;
    }

    /** removeValue */
    public boolean b(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) return false;
        b(index);
        return true;
    }

    /** removeIndex: the following items move down one place. */
    public T b(int index) {
        holds(index);
        T value = a[index];
        b--;
        System.arraycopy(a, index + 1, a, index, b - index);
        a[b] = null;
        sizeChanged();
        return value;
    }

    /** pop: removes and returns the last item. */
    public T a() {
        if (b == 0) throw new IllegalStateException("nothing to take from an empty array");
        T value = a[--b];
        a[b] = null;
        sizeChanged();
        return value;
    }

    /** clear */
    public void d() {
        Arrays.fill(a, 0, b, null);
        b = 0;
        sizeChanged();
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < b;
            }

            @Override
            public T next() {
                if (index >= b) throw new NoSuchElementException(String.valueOf(index));
                return a[index++];
            }
        };
    }
}
