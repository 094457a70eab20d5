/*
 * Pairs each title type with a display label and an integer code; the DOWN and UP variants share a
 * label, so only their codes tell them apart.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

enum class TitleTypeEnum(val key: String, val value: Int) {
    UPDATE_LEVEL2("升级看十档", 0), TO_LEVEL2("全景level2", 1), DEAL_BY_TIME_DOWN("分时成交", 21), DEAL_BY_TIME_UP(
            "分时成交",
            22
    ),
    DEAL_BY_HAND_DOWN("逐笔成交", 31), DEAL_BY_HAND_UP("逐笔成交", 32), CHECK_MORE_LEVEL1("查看更多", 41), CHECK_MORE_LEVEL2("查看更多", 42), LEVEL2(
            "十档",
            5
    );
}
