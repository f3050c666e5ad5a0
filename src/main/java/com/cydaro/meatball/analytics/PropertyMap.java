/*
 * A HashMap for event properties that refuses null keys and null values, logging each one instead
 * of storing it.
 */
package com.cydaro.meatball.analytics;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;

final class PropertyMap<K, V> extends HashMap<K, V> {
    final EventPayload event;

    PropertyMap(EventPayload event) {
        super();
        this.event = event;
    }

    /**
     * A rejected put returns null and leaves any existing entry untouched, so put("level", null)
     * keeps the old level value.
     */
    @Override
    public final V put(K key, V value) {
        V old = null;
        if (key == null) {
            Gdx.app.log("AnalyticsEvent", "Tried to insert a property with null key, value=" + value);
        } else if (value == null) {
            Gdx.app.log("AnalyticsEvent", "Tried to insert a property with null value, key=" + key);
        } else {
            old = super.put(key, value);
        }
        return old;
    }
}
