/*
 * Coupon button states, each carrying the label text it shows.
 */
package com.calnetor.irr.my.pay.coupon.common

enum class CouponStatusEnum(val intro: String) {
    AVAILABLE_RECEIVE("立即领取"),
    TO_USE("去使用"),
    EMPTY("已抢光")
}
