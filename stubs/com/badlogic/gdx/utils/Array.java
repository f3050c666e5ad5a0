// Stand-in for libGDX's Array: an ordered, growable array.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Keeps items in order in an Object array whose first size slots are in use, growing it to 7/4 of
 * size when full.
 */
public class Array<T> implements Iterable<T> {

    public T[] items;
    public int size;

    @SuppressWarnings("unchecked")
    public Array() {
        items = (T[]) new Object[16];
    }

    @SafeVarargs
    public static <T> Array<T> with(T... values) {
        Array<T> array = new Array<>();
        for (T value : values)
            array.add(value);
        return array;
    }

    public void add(T value) {
        if (size == items.length) items = Arrays.copyOf(items, Math.max(8, size * 7 / 4));
        items[size++] = value;
    }

    public void addAll(Array<? extends T> array) {
        for (int i = 0, count = array.size; i < count; i++)
            add(array.items[i]);
    }

    public T get(int index) {
        holds(index);
        return items[index];
    }

    /** Only the first size slots hold items; the rest of the backing array is spare room. */
    private void holds(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("no item at " + index + ", the array holds " + size);
    }

    /** Compares with == when identity is true, else with equals. */
    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) != -1;
    }

    public int indexOf(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            T item = items[i];
            if (identity || value == null ? item == value : value.equals(item)) return i;
        }
        return -1;
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) return false;
        removeIndex(index);
        return true;
    }

    /** The following items move down one place. */
    public T removeIndex(int index) {
        holds(index);
        T value = items[index];
        size--;
        System.arraycopy(items, index + 1, items, index, size - index);
        items[size] = null;
        return value;
    }

    /** Removes and returns the last item. */
    public T pop() {
        if (size == 0) throw new IllegalStateException("nothing to take from an empty array");
        T value = items[--size];
        items[size] = null;
        return value;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    public T first() {
        if (size == 0) throw new IllegalStateException("an empty array has no first item");
        return items[0];
    }

    @Override
    public Iterator<T> iterator() {
        // Each call builds a fresh iterator with no remove, so calling remove throws
        // UnsupportedOperationException, whereas libGDX's Array hands back reusable iterators
        // whose remove takes the item out of the array.
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public T next() {
                if (index >= size) throw new NoSuchElementException(String.valueOf(index));
                return items[index++];
            }
        };
    }
}
