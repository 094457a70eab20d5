package com.calnetor.irr.selfstock.monitor.main.card.marketfunds

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The money flows of the self stocks: retail, very large orders and main funds.
 */
class MarketFundsCardInfo(
    val titleIcon: Int,
    val retailList: MutableList<MarketFundsItemInfo>,
    val superOrderList: MutableList<MarketFundsItemInfo>,
    val mainList: MutableList<MarketFundsItemInfo>
) {
    var title: String? = null
    var timeStr: String? = null
    val retailFundsJumpLabel = "散户资金净流入"
    val superOrderJumpLabel = "特大单资金净流入"
    val mainFundsJumpLabel = "主力资金净流入"
}

/**
 * A stock's bar: its flow now and before, the bar's share of the largest (0 to 1), type 0 an
 * inflow and 1 an outflow.
 */
class MarketFundsItemInfo(
    val stockName: String?,
    val curValue: String,
    val lastValue: String,
    val percent: Float,
    val type: Int
) : MultiItemEntity {
    override fun getItemType() = type
}
