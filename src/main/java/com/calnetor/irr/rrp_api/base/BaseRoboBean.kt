package com.calnetor.irr.rrp_api.base

/**
 * Envelope of the robo server's answers: code 1 is success, message tells why not.
 */
open class BaseRoboBean<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T
)
