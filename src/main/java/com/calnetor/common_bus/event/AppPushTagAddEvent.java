package com.calnetor.common_bus.event;

import com.calnetor.common_bus.IEvent;

/**
 * Asks the push channel to bind tags; target holds the tags (a String array).
 */
public class AppPushTagAddEvent implements IEvent {
    private final Object target;

    public AppPushTagAddEvent(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }
}
