// Stand-in for libGDX's MapProperties.
package com.badlogic.gdx.maps;
import java.util.HashMap;
import java.util.Map;
public class MapProperties {

    private final Map<String, Object> properties = new HashMap<>();

    /** get: null for an absent key. */
    public Object get(String key) {
        return properties.get(key);
    }

    public void put(String key, Object value) {
        properties.put(key, value);
    }
}
