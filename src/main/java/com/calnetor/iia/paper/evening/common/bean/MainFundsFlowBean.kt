/*
 * Carries the main funds flow review: one ContentBean of figures for the summary text and three
 * lists of stock rows.
 */
package com.calnetor.iia.paper.evening.common.bean

/**
 * 自选股的主力资金复盘：总结用的数据、主力净流入与净流出前三、近三日持续净流入的股票。
 * 股票写作 "ticker_name"。
 */
class MainFundsFlowBean(
    val content: ContentBean = ContentBean(),
    val inFlowTop3: List<ItemFlowBean> = emptyList(),
    val outFlowTop3: List<ItemFlowBean> = emptyList(),
    val flowCont3Days: List<FlowCont3Day> = emptyList()
) {
    /**
     * content defaults to a fresh ContentBean, so it is non-null when built with defaults; the
     * second sentence fields default to an empty name and zeros.
     */
    class ContentBean(
        /** Whether some stocks had three days of net inflow (the first sentence). */
        val firstContent: Boolean = false,
        val stockCount: Int = 0,
        val firstContentStocks: List<String> = emptyList(),
        val firstContentRatio: Double = 0.0,
        val firstContentRank: Int = 0,
        val secondContentStock: String = "",
        val secondContentFlow: Double = 0.0,
        val secondContentRank: Int = 0
    )

    /**
     * The flow amounts are non-null doubles that default to 0.0, while the name and ticker may be
     * null.
     */
    class ItemFlowBean(
        val stockName: String? = null,
        val ticker: String? = null,
        val mainFlow: Double = 0.0,
        val preMainFlow: Double = 0.0,
        val rank: Int = 0,
        val allCount: Int = 0
    )

    class FlowCont3Day(
        val stockName: String? = null,
        val ticker: String? = null,
        val chgPct3Day: Double = 0.0,
        val ratio: Double = 0.0
    )
}
