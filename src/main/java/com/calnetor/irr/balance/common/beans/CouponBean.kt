package com.calnetor.irr.balance.common.beans

/**
 * The user's coupons (available or past): code 0 with the coupons in [content].
 */
data class CouponBean(val code: Int, val message: String?, val content: List<ContentBean>?) {

    /** One coupon: amounts in cents, the goods it is for, when it ends and (past ones) its status. */
    data class ContentBean(
        val code: String?,
        val name: String?,
        val value: Int,
        val minOrderValue: Int,
        val note: String?,
        val endDate: String?,
        val goodsId: Int,
        val goodsType: String?,
        val status: String?
    )
}
