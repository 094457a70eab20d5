package com.calnetor.irr.rrp_api.home.enter

/**
 * A change of a home entry's position: the entry (its EHomeEnter name), its new position and when
 * it happened.
 */
data class HomePosChangeBean(val enter: String? = null, val pos: Int = 0, val timeStamp: Long = 0)
