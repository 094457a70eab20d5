package com.calnetor.irr.rrp_api.feed.event

/**
 * Posted when the user's followed columns change.
 */
class ColumnChangedEvent
