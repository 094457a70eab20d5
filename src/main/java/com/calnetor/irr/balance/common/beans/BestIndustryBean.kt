package com.calnetor.irr.balance.common.beans

/**
 * The industries that rose most in the blind box's period, strongest first, and the institutions'
 * views on the strongest.
 */
data class BestIndustryBean(
    val top4IncreaseIndustryList: List<Top4IncreaseIndustry>?,
    val feedList: List<FeedItemBean>?
) {
    /** An industry, its rise, its leading stocks and its bar's share of the strongest rise. */
    data class Top4IncreaseIndustry(
        val industryName: String?,
        val industrySymbol: String?,
        val chgPctStr: String?,
        val isPositive: Boolean?,
        val leadingStocks: List<Top10Increase>,
        val leadingStockStr: String?,
        val leadingStockChgPctStr: String?,
        val barRatio: Float
    )

    /** An institution's view: the feed's id and title. */
    data class FeedItemBean(val id: Long, val title: String?)
}
