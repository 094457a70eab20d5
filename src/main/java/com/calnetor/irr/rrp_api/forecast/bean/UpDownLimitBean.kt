package com.calnetor.irr.rrp_api.forecast.bean

/**
 * Counts of limit-up and limit-down stocks today and yesterday, and the ratio of each.
 */
data class UpDownLimitBean(
    var upLimitToday: Int = 0,
    var upLimitYesterday: Int = 0,
    var upLimitRatio: Double = 0.0,
    var downLimitToday: Int = 0,
    var downLimitYesterday: Int = 0,
    var downLimitRatio: Double = 0.0
)
