package com.calnetor.irr.rrp_api.points

/**
 * The user's points, the points still to collect and the share of users the user's points passed
 * yesterday; rankPercentStr is the line the points service makes of them.
 */
data class PointsInfoBean(
    var userPoints: Long? = null,
    var uncollectedPoints: Long? = null,
    var rankPercent: Double? = null,
    var rankPercentStr: String? = null
)
