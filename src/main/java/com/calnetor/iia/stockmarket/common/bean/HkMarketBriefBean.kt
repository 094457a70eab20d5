package com.calnetor.iia.stockmarket.common.bean

/**
 * The Hong Kong index brief: the main index and the CES100 one, each ready to show.
 */
data class HkMarketBriefBean(val hkItem: ItemBean?, val hk100Item: ItemBean?) {

    /**
     * positive: the index did not fall; income: the net turnover is not negative; mark: the move
     * since the previous poll.
     */
    data class ItemBean(
        val name: String?,
        val lastPrice: String?,
        val change: String?,
        val riseDropRatio: String?,
        val turnover: String?,
        val main: String?,
        val positive: Boolean,
        val income: Boolean,
        val mark: Double
    )
}
