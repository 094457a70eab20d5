/*
 * Pairs each market tab's display title with its request type code.
 */
package com.calnetor.iia.stockmarket.marketv2.common

enum class MarketTabEnum(val intro: String, val type: String) {
    HS("沪深", "SS"),
    KC("科创板", "ST"),
    ETF("ETF", "ETF"),
    HK("港股通", "HK")
}
