package com.calnetor.irr.rrp_api.order.event

/**
 * Posted when the user's orders change; reorder tells that a goods was ordered again.
 */
class OrderChangeEvent(val reorder: Boolean = false)
