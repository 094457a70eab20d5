/*
 * Empty IEvent marker with no fields, so posting it carries no payload.
 */
package com.calnetor.iia.paper.main.v2

import com.calnetor.common_bus.IEvent

class ChangePaperDateEvent : IEvent
