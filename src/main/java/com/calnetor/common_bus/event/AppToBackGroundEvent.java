package com.calnetor.common_bus.event;

import com.calnetor.common_bus.IEvent;

/**
 * Posted when the app goes to the background.
 */
public class AppToBackGroundEvent implements IEvent {
}
