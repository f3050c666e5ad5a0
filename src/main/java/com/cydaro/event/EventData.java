/*
 * Serializable message that pairs an EventType with a payload of any type, for
 * EventHandler.handle.
 */
package com.cydaro.event;

import java.io.Serializable;

public class EventData<T> implements Serializable {

    public EventType type;

    public T payload;

    public EventData(EventType type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
