package com.calnetor.irr.rrp_api.home.enter

/**
 * A gift entry of the home page, shown between startTime and endTime.
 */
data class GiftEnterBean(
    val tag: String? = null,
    val title: String? = null,
    val imgUrl: String? = null,
    val routeUrl: String? = null,
    val needLogin: Boolean? = null,
    val startTime: Long? = null,
    val endTime: Long? = null
)
