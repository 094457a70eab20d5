package com.calnetor.irr.balance.vip.bean

import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum

/**
 * A member level's info from the server: the user's authorisation and dates, the annual card's
 * goods and price, and the level's coupon and bounty. [rawVipType] and [authStatus] are set by
 * the caller.
 */
data class VipInfo(
    val authExpireTime: Long?,
    val authEndDate: String?,
    val authStartDate: String?,
    private val hasAuth: Boolean?,
    val bountyAmount: Int?,
    val couponAmount: Int?,
    val goodsId: Int,
    val minPrice: Int = 0,
    val minReferPrice: Int? = null,
    val toolId: Int,
    val toolName: String?,
    val coupon: Coupon? = null,
    val bounty: Coupon? = null
) {
    var rawVipType: VipLevelEnum? = null
    var authStatus: Boolean = false

    /** Only an explicit true from the server counts. */
    fun hasAuth(): Boolean = hasAuth == true
}
