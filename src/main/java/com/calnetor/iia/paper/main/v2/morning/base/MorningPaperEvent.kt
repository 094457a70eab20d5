/*
 * A marker class with no data that implements IEvent, so it can be passed wherever bus events are
 * expected.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import com.calnetor.common_bus.IEvent

class MorningPaperEvent : IEvent
