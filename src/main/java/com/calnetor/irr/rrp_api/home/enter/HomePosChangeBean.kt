package com.calnetor.irr.rrp_api.home.enter

/**
 * A change of a home entry's position and when it happened.
 */
data class HomePosChangeBean(val name: String? = null, val timeStamp: Long = 0)
