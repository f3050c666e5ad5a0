/*
 * Holds one analytics event's type and string properties, dropping null entries.
 */
package com.cydaro.meatball.analytics;

import java.util.Map;

public final class EventPayload {
    public AnalyticsEventType type;
    public Map<String, String> properties = new PropertyMap<String, String>(this);
}
