package com.cydaro.engine.state;

/**
 * One named timer of a Timeline.
 */
public final class TimelineEntry {
    public String name;
    public Timing timing;
    /**
     * Seconds elapsed for DEFAULT, seconds left for ONCE.
     */
    public float value;
    /** Run when a ONCE entry reaches zero. */
    public Runnable runnable;
}
