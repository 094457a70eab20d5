package com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the margin trading table (type 1; type 0 is its header); the values are display text.
 */
class MarginTradeItemInfo(
    val date: String?,
    val tradeVal: String,
    val tradeValPct: String,
    val finVal: String,
    val secVol: String,
    val tradeDiff: String
) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
