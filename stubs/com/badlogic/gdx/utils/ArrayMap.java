// Stand-in for libGDX's ArrayMap: ordered keys and values in two arrays.
package com.badlogic.gdx.utils;
import java.util.Arrays;
public class ArrayMap<K, V> {

    public K[] keys;
    public V[] values;
    public int size;

    @SuppressWarnings("unchecked")
    public ArrayMap() {
        keys = (K[]) new Object[16];
        values = (V[]) new Object[16];
    }

    private int indexOfKey(K key) {
        for (int i = 0; i < size; i++)
            if (key == null ? keys[i] == null : key.equals(keys[i])) return i;
        return -1;
    }

    /** Replaces the value of a present key, else appends; returns the index. */
    public int put(K key, V value) {
        int index = indexOfKey(key);
        if (index == -1) {
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, Math.max(8, size * 7 / 4));
                values = Arrays.copyOf(values, keys.length);
            }
            index = size++;
        }
        keys[index] = key;
        values[index] = value;
        return index;
    }

    /** Null for an absent key. */
    public V get(K key) {
        int index = indexOfKey(key);
        return index == -1 ? null : values[index];
    }

    public K getKeyAt(int index) {
        if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
        return keys[index];
    }

    public V getValueAt(int index) {
        if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
        return values[index];
    }
}
