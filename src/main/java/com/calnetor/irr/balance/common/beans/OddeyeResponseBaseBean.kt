package com.calnetor.irr.balance.common.beans

/**
 * An answer of the activity server: code (0 or more is success), message and content.
 */
open class OddeyeResponseBaseBean<T>(
    val code: Int = -1,
    val message: String? = null,
    val content: T? = null
)
