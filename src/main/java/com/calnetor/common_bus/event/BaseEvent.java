/*
 * Wraps one value of any type, possibly null, in an event the bus can deliver; the content is
 * fixed at construction.
 */
package com.calnetor.common_bus.event;

import com.calnetor.common_bus.IEvent;

/**
 * An event carrying one payload.
 */
public class BaseEvent<T> implements IEvent {
    private final T content;

    public BaseEvent(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }
}
