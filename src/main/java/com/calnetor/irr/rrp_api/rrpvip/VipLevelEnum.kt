package com.calnetor.irr.rrp_api.rrpvip

/**
 * Member levels; intro is the level's display name.
 */
enum class VipLevelEnum(val intro: String) {
    NORMAL("普通用户"),
    BASE_MEMBER("研报卡"),
    SILVER_MEMBER("银卡会员"),
    GOLD_MEMBER("金卡会员")
}
