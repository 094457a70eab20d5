/*
 * Answer of IServiceKt.fetchAffectionChange; every list may be null.
 */
package com.calnetor.iia.paper.common.beans.response

/**
 * 自选股的情绪变化：情绪转好、转差的前三，以及情绪偏中、持续看多、持续看空的股票。
 */
class AffectionChangeBean(
    var posStockTop3: List<StockTop3Bean>? = null,
    var negStockTop3: List<StockTop3Bean>? = null,
    var negStockList: List<StockInfoBean>? = null,
    var conPosStockList: List<StockInfoBean>? = null,
    var conNegStockList: List<StockInfoBean>? = null
) {
    /**
     * One entry of posStockTop3 or negStockTop3, with its industry rank.
     */
    class StockTop3Bean(
        var ticker: String? = null,
        var stockName: String? = null,
        /** 热度增长：正为升，负为降 */
        var hotGrowth: Double? = null,
        var industryRank: IndustryRank? = null
    )

    /** The stock's rank in its industry: rank of total. */
    class IndustryRank(
        var rank: Int? = null,
        var total: Int? = null
    )
}
