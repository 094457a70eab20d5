package com.calnetor.iia.announce_api.bean.event

/**
 * Envelope of the irr server's answers: code 1 is success.
 */
open class BaseIrrBean<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T
)
