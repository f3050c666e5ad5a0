// Stand-in for libGDX's ArrayMap: ordered keys and values in two arrays
// (a = keys, b = values, c = size).
package com.badlogic.gdx.utils;
import java.util.Arrays;
public class ArrayMap<K, V> {

    public K[] a;
    public V[] b;
    public int c;

    @SuppressWarnings("unchecked")
    public ArrayMap() {
        a = (K[]) new Object[16];
        b = (V[]) new Object[16];
    }

    private int indexOfKey(K key) {
        for (int i = 0; i < c; i++)
            if (key == null ? a[i] == null : key.equals(a[i])) return i;
        return -1;
    }

    /** put: replaces the value of a present key, else appends; returns the index. */
    public int a(K key, V value) {
        int index = indexOfKey(key);
        if (index == -1) {
            if (c == a.length) {
                a = Arrays.copyOf(a, Math.max(8, c * 7 / 4));
                b = Arrays.copyOf(b, a.length);
            }
            index = c++;
        }
        a[index] = key;
        b[index] = value;
        return index;
    }

    /** get: null for an absent key. */
    public V a(K key) {
        int index = indexOfKey(key);
        return index == -1 ? null : b[index];
    }

    /** getKeyAt */
    public K a(int index) {
        if (index >= c) throw new IndexOutOfBoundsException(String.valueOf(index));
        return a[index];
    }

    /** getValueAt */
    public V b(int index) {
        if (index >= c) throw new IndexOutOfBoundsException(String.valueOf(index));
        return b[index];
    }
}
