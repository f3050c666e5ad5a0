// Stand-in for libGDX's MapProperties under its obfuscated name i (a = get).
package com.badlogic.gdx.d;

import java.util.HashMap;
import java.util.Map;

public class i {

    private final Map<String, Object> properties = new HashMap<>();

    /** get: null for an absent key. */
    public Object a(String key) {
        return properties.get(key);
    }

    public void put(String key, Object value) {
        properties.put(key, value);
    }
}
