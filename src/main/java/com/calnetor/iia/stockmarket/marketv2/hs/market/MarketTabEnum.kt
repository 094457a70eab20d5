/*
 * Market tabs for today and history, each with its display title.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market

enum class MarketTabEnum(val title: String) {

    TODAY("今天"),
    HISTORY("历史"),
}
