// Stand-in for Flurry's FlurryAgent: sends nothing; logs each event and records it (name + params) in events.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each logged event in the events list and writes it to the Android log instead of sending
 * it anywhere; the setup calls do nothing.
 */
public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Map<String, String> params;

        Event(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + params;
        }
    }

    /** Every logged event, in order. */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setVersionName(String versionName) {
    }

    public static void init(Context context, String apiKey) {
    }

    public static void logEvent(String name) {
        logEvent(name, Collections.emptyMap());
    }

    public static void logEvent(String name, Map<String, String> params) {
        Event e = new Event(name, Collections.unmodifiableMap(new LinkedHashMap<>(params)));
        events.add(e);
        Log.i(TAG, "logEvent " + e);
    }
}
