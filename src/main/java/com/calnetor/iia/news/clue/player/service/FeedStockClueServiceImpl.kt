/*
 * Fetches a stock's clue groups from the info server and formats the clues of each group before
 * handing them back; a clue tap is passed on to the shared clue helper.
 */
package com.calnetor.iia.news.clue.player.service

import android.content.Context
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.utils.StockClueHelper
import com.calnetor.irr.rrp_api.feed.IFeedStockClueService
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean

/**
 * A stock's clues for the market pages.
 */
class FeedStockClueServiceImpl : IFeedStockClueService {
    /**
     * Created on the first request and reused after that.
     */
    private val apiService: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    override fun init(context: Context?) {
    }

    /**
     * The stock's clue groups as the clue home shows them; null when the request failed.
     */
    override suspend fun fetchTransactionTrendNotices(ticker: String): List<StockClueGroupBean>? {
        // Any exception while requesting or reading is caught here and turns into null, the same
        // result as a refused response, so callers cannot tell the two apart.
        return try {
            val resp = apiService.fetchStockClueInfos(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker)
            // Only code 1 counts as success, and a success without data also gives null; onEach
            // formats the clues of each group and returns the same list.
            if (resp.code == 1) {
                resp.data?.onEach { StockClueHelper.formatClueExtraData(it.clues) }
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun stockClueJump(clue: StockClueGroupBean.ClueBean) {
        StockClueHelper.stockClueJump(clue.landingType, clue.params, clue.infoUrl, clue.copyrightLock)
    }
}
