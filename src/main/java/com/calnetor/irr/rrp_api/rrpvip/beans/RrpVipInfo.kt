/*
 * Membership details for one level. minPrice defaults to 0 and minReferPrice to null, and
 * minReferPrice alone can be reassigned.
 */
package com.calnetor.irr.rrp_api.rrpvip.beans

data class RrpVipInfo (
    val authExpireTime: Long?,
    val authEndDate: String?,
    val authStartDate: String?,
    val hasAuth: Boolean,
    val bountyAmount: Int?,  //悬赏分成
    val couponAmount: Int?,  //优惠券张数
    val goodsId: Int,
    val minPrice: Int = 0,
    var minReferPrice: Int? = null,  //参考价格
    val toolId: Int,
    val toolName: String?
)
