package com.cydaro.engine.state;

import com.badlogic.gdx.utils.ArrayMap;

/**
 * Named timers. DEFAULT entries count up; ONCE entries count down, run their Runnable when they
 * reach zero and are then dropped.
 */
public final class Timeline {
    /** Index of "stateTimer", the first entry every actor adds. */
    public static final int STATE_TIMER = 0;

    /** Each entry is stored as its own key, so both the key and the value at an index are the entry. */
    public ArrayMap<TimelineEntry, TimelineEntry> variables = new ArrayMap<TimelineEntry, TimelineEntry>();

    public void add(String name, Timing timing, float value) {
        schedule(name, timing, value, null);
    }

    public void schedule(String name, Timing timing, float seconds, Runnable runnable) {
        TimelineEntry entry = new TimelineEntry();
        entry.name = name;
        entry.timing = timing;
        entry.value = seconds;
        entry.runnable = runnable;
        variables.put(entry, entry);
    }

    /**
     * Entries added by a Runnable during this call start counting on the next call.
     */
    public void update(float delta) {
        // Fixed before the loop, so only entries present at the start are advanced; entries a
        // Runnable adds are not touched this call.
        final int count = variables.size;
        boolean fired = false;
        for (int i = 0; i < count; i++) {
            TimelineEntry entry = variables.getValueAt(i);
            if (entry.timing == Timing.ONCE) {
                entry.value -= delta;
                if (entry.value <= 0) {
                    fired = true;
                    // A ONCE entry needs a Runnable; add stores null, so add is meant only for
                    // DEFAULT entries.
                    entry.runnable.run();
                }
            } else {
                entry.value += delta;
            }
        }
        if (fired) {
            // The map is rebuilt rather than edited during the loop; surviving entries keep their
            // order, so indexes like STATE_TIMER stay valid.
            ArrayMap<TimelineEntry, TimelineEntry> kept = new ArrayMap<TimelineEntry, TimelineEntry>();
            for (int i = 0; i < variables.size; i++) {
                TimelineEntry entry = variables.getValueAt(i);
                // Entries at index count or later were added during this call and are always kept.
                if (i >= count || entry.timing != Timing.ONCE || entry.value > 0) {
                    kept.put(entry, entry);
                }
            }
            variables = kept;
        }
    }
}
