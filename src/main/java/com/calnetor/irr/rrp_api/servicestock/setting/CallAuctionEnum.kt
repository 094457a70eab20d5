package com.calnetor.irr.rrp_api.servicestock.setting

/**
 * 集合竞价 display; declaration order is the tab order 智能开启, 保持开启, 保持关闭.
 */
enum class CallAuctionEnum {
    SMART_OPEN,
    KEEP_OPEN,
    KEEP_CLOSE
}
