package com.calnetor.iia.stockmarket.signal

/**
 * The clue focus tabs, in tab order: the title, the signal type asked for (signalType) and the
 * kind (sct, bt) that pushed messages carry.
 */
enum class ClueFocusEnum(val intro: String, val signalType: String, val sct: String, val bt: Int) {
    AUCTION_TRADING("竞价抢筹", "AUCTION_TRADING", "AUCTION_TRADING", 1),
    FAST_UP("快速拉升", "FAST_UP", "FAST_UP", 1),
    MAIN_LARGE_ORDER_PURCHASE("主力大单买入", "MAIN_LARGE_ORDER_PURCHASE", "MAIN_LARGE_ORDER_PURCHASE", 1)
}
