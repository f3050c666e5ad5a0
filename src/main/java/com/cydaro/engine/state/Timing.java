package com.cydaro.engine.state;

/**
 * How a named timer runs: DEFAULT counts up without end, ONCE counts down and fires once.
 */
public enum Timing {
    DEFAULT,
    /**
     * Timeline runs the Runnable and drops the entry in the same update.
     */
    ONCE
}
