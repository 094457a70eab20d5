package com.calnetor.irr.rrp_api.servicestock.setting

/**
 * 集合竞价 display; declaration order is the tab order 智能开启, 保持开启, 保持关闭.
 */
enum class CallAuctionEnum(val intro: String) {
    SMART_OPEN("智能开启"),
    KEEP_OPEN("保持开启"),
    KEEP_CLOSE("保持关闭")
}
