package com.calnetor.common_bus.event;

import com.calnetor.common_bus.IEvent;

/**
 * Posted when the app comes back to the foreground.
 */
public class AppFromBackGroundEvent implements IEvent {
}
