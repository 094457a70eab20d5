/*
 * Serves a read flag per news id, kept in the news storage, and a stock's news pages requested
 * from the info server. The read helpers live in the companion object, so NewsServiceV2Impl, which
 * implements a second service interface, writes and reads the very same keys.
 */
package com.calnetor.iia.news.common

import android.content.Context
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.News
import com.calnetor.iia.news_api.INewsService
import com.calnetor.iia.news_api.bean.StockNewsBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * News read state (kept per news id in the news storage) and a stock's news pages.
 */
class NewsServiceImpl : INewsService {
    /**
     * The Retrofit service is created from the private Api interface on first use.
     */
    private val api by lazy { ApiServiceGenerator.createService(Api::class.java) }

    override fun init(context: Context?) {
    }

    override fun setNewsReaded(infoId: String) {
        markRead(infoId)
    }

    override fun isNewsReaded(infoId: String): Boolean = isRead(infoId)

    override fun getStockNews(ticker: String, pageNow: Int, pageSize: Int): Observable<StockNewsBean> =
        api.fetchStockNews(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker, pageNow, pageSize)

    private interface Api {
        // subServer is inserted with encoded = true, so a value with slashes keeps them as path
        // separators instead of having them escaped.
        @GET("{subServer}/mobile/whitelist/stock/article")
        fun fetchStockNews(
            @Path("subServer", encoded = true) subServer: String,
            @Query("ticker") ticker: String,
            @Query("pageNow") pageNow: Int,
            @Query("pageSize") pageSize: Int
        ): Observable<StockNewsBean>
    }

    companion object {
        /**
         * Each id gets its own key: id 123 is stored as news_read_123 = true, and an id never
         * marked reads as false.
         */
        private const val KEY_READ_PREFIX = "news_read_"

        fun markRead(id: String) {
            SPUtils.getInstance().put(Utils.getContext(), KEY_READ_PREFIX + id, true, News)
        }

        /**
         * The stored value is cast to Boolean, so the default passed in must stay a Boolean for
         * the cast to hold.
         */
        fun isRead(id: String): Boolean =
            SPUtils.getInstance().get(Utils.getContext(), KEY_READ_PREFIX + id, false, News) as Boolean
    }
}
