package com.calnetor.irr.rrp_api.announce.bean.event

/**
 * How many announcement events the user's self stocks have.
 */
data class EventCountBean(val count: Int = 0)
