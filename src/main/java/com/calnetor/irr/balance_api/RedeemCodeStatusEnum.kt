/*
 * Lists redeem-code outcomes with the message to show; couponName starts empty and can be changed.
 */
package com.calnetor.irr.balance_api

enum class RedeemCodeStatusEnum(val intro: String, var couponName: String = "") {
    ALREADY_USED("该兑换码已被使用了"),
    EXIST_REDEEM("已有一张同类优惠券\n不能重复使用哦"),
    NOT_ACTIVE("兑换码还未生效\n请耐心等待"),
    EXPIRED("兑换码已经过期了\n下次记得早点"),
    REDEEM_SUCCEED("恭喜获得专属优惠劵"),
}
