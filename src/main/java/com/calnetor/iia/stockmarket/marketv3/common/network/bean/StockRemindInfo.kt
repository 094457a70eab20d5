package com.calnetor.iia.stockmarket.marketv3.common.network.bean

/**
 * One reminder line of the stock page: a title that opens link; the flags tell a banner and a
 * renowned-organisation reminder from an AI paper one.
 */
data class StockRemindInfo(
    val title: String,
    val link: String,
    val id: Long? = null,
    val isBanner: Boolean = false,
    val isRenownedOrg: Boolean = false
)
