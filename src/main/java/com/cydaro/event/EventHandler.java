/*
 * Callback interface that receives an EventData whose payload may be of any type.
 */
package com.cydaro.event;

import java.util.EventListener;

public interface EventHandler extends EventListener {
    void handle(EventData<?> data);
}
