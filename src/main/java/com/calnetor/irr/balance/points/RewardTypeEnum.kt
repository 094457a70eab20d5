/*
 * Pairs reward type codes, such as the 5 and 10 checked in ExchangeRewardHelper, with display
 * labels.
 */
package com.calnetor.irr.balance.points

enum class RewardTypeEnum(val type: Int, val intro: String) {
    ALL(0, "全部"),
    BONUS(1, "奖励金"),
    MATERIAL_OBJECT(4, "实物礼品"),
    VIRTUAL_PRODUCT(5, "工具课程"),
    RIGHTS(6, "权益"),
    COUPON(10, "代金券商品")
}
