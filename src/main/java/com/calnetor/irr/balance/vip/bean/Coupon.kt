/*
 * Holds one coupon and turns its type, amount and claim state into display values: status label,
 * styled price, bonus flag and description.
 */
package com.calnetor.irr.balance.vip.bean

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils

data class Coupon(
    val type: Int = 2,
    val name: String,
    val amount: Int = 0,
    val isReceived: Boolean = false
) {
    val receivedState get() = if (isReceived) "已发放" else "立即领取"
    val amountStr: CharSequence get() = if (isReceived) "" else {
        // Integer division drops the remainder, so amount 1999 shows as ¥19; received coupons show
        // no amount.
        val money = "¥${amount / 100}"
        RichTextUtils.SingleBuilder(Utils.getContext(), money).appendSizeSpanByRegular("¥", 14f).build()
    }

    val isBonus get() = type == 2
    val desc get() = when (type) {
        1 -> "满5000可抵扣，会员期内有效，不可和其他优惠叠加"
        2 -> "全场商品通用，会员期内有效，可与其他优惠券叠加"
        else -> ""
    }
}
