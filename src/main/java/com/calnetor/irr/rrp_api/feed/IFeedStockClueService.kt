package com.calnetor.irr.rrp_api.feed

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean

/**
 * A stock's clues for other modules.
 */
interface IFeedStockClueService : IProvider {
    /**
     * The notice clues shown with a stock's transaction trend.
     */
    suspend fun fetchTransactionTrendNotices(ticker: String): List<StockClueGroupBean>?

    /**
     * Opens the page a clue lands on.
     */
    fun stockClueJump(clue: StockClueGroupBean.ClueBean)
}
