package com.calnetor.irr.rrp_api.paper.morning.v2.bean

/**
 * Morning paper permission.
 */
data class AmPaperAuthInfoBean(val hasAuth: Boolean? = null)
