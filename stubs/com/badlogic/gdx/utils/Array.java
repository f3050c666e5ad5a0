// Stand-in for libGDX's Array (real name): the obfuscated a_2 plus the real-named members; size follows b.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {

    public int size;

    public Array() {
    }

    @SafeVarargs
    public static <T> Array<T> with(T... values) {
        Array<T> array = new Array<>();
        for (T value : values)
            array.add(value);
        return array;
    }

    @Override
    void sizeChanged() {
        size = b;
    }

    public void add(T value) {
        a(value);
    }

    public void addAll(Array<? extends T> array) {
        a(array);
    }

    public T get(int index) {
        return a(index);
    }

    public boolean contains(T value, boolean identity) {
        return a(value, identity);
    }

    public boolean removeValue(T value, boolean identity) {
        return b(value, identity);
    }

    /** indexOf(value, true) */
    public int b(T value) {
        return indexOf(value, true);
    }

    /** first() */
    public T c() {
        if (b == 0) throw new IllegalStateException("an empty array has no first item");
        return a[0];
    }
}
