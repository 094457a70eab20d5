/*
 * Two titles the card shows for its today and history pages.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market

enum class MarketVolumeTitleEnum(val title: String) {
    TODAY("市场量能"),
    HISTORY("量能历史数据"),
}
