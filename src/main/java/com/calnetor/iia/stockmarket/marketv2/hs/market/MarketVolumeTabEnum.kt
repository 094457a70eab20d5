/*
 * Three tab labels, each carried as its display string.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market

enum class MarketVolumeTabEnum(val title: String) {
    HS("沪深"),
    CYB("创业板"),
    SZ("上证")
}
