package com.calnetor.irr.rrp_api.selfstock.bean

/**
 * 诊股权限. Every field may be missing from the server answer, so all are nullable.
 */
data class DiagnoseAuthBean(
    val hasAuth: Boolean? = null,
    val experienced: Boolean? = null,
    val purchased: Boolean? = null,
    val experienceDays: Int? = null,
    val restDays: Int? = null,
    val rewardDays: Int? = null,
    val authExpireTime: Long? = null,
    val prices: List<Price>? = null,
    val supporters: List<Supporter>? = null
) {
    /** A goods price in fen per num timeUnit ("M", "Y", else days). */
    data class Price(val price: Int? = null, val timeUnit: String? = null, val num: Int? = null)

    /** A friend who helped through the share. */
    data class Supporter(val nickname: String? = null, val content: String? = null, val bought: Boolean? = null)
}
