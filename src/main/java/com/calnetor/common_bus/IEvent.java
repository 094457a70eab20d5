package com.calnetor.common_bus;

/**
 * Marker for the events posted through {@link BusManager}.
 */
public interface IEvent {
}
