package com.calnetor.iia.stockmarket.marketv3.common.network.bean

/**
 * A news, column or feed item the stock page offers in a bubble; url is filled in by the caller
 * from type and id.
 */
data class StockFeedRemindBean(
    val id: Long? = null,
    val type: String? = null,
    val title: String? = null,
    val infoUrl: String? = null,
    val copyrightLock: Boolean? = null,
    var url: String? = null
)
