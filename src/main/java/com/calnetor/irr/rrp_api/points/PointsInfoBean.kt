package com.calnetor.irr.rrp_api.points

/**
 * The user's points.
 */
data class PointsInfoBean(var point: Long? = null, var rankPercentStr: String? = null)
