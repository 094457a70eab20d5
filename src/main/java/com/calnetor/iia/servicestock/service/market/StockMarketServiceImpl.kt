/*
 * Fetches snapshot quotes and market statistics over Retrofit and keeps quotes in memory.
 * getTickerMarket posts one asset to the snapshot endpoint and stores each quote that carries a
 * ticker as a successful answer passes through. containsCache and getTickerMarketCache only read
 * that store, so they see a ticker only after some getTickerMarket stream has been subscribed and
 * has answered.
 */
package com.calnetor.iia.servicestock.service.market

import android.content.Context
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.servicestock.ServiceStock
import com.calnetor.iia.servicestock_api.bean.IndexMktStatisticsBean
import com.calnetor.irr.rrp_api.servicestock.IStockMarketService
import com.calnetor.irr.rrp_api.servicestock.bean.RequestBody
import com.calnetor.irr.rrp_api.servicestock.bean.StockMarketBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.ConcurrentHashMap

/**
 * Quotes of stocks from the quote service; each quote answered is kept by its ticker.
 */
class StockMarketServiceImpl : IStockMarketService {

    private val service by lazy { ApiServiceGenerator.createService(Service::class.java) }
    /**
     * Keyed by ticker and shared across threads. A newer quote of the same ticker replaces the
     * older one, and nothing in this class removes entries.
     */
    private val cache = ConcurrentHashMap<String, StockMarketBean.DataBean>()

    override fun init(context: Context) {
    }

    override fun containsCache(ticker: String): Boolean = cache.containsKey(ticker)

    override fun getTickerMarketCache(ticker: String): StockMarketBean.DataBean? = cache[ticker]

    override fun getTickerMarket(asset: RequestBody.AssetsBean): Observable<StockMarketBean> =
        service.fetchTickerMarket(ServiceStock.rrpMarketSubUrl, listOf(asset)).doOnNext { bean ->
            if (bean.isSuccess) {
                // A failed answer leaves the cache as it is, and quotes whose ticker is null are
                // skipped.
                bean.data?.forEach { quote -> quote.ticker?.let { cache[it] = quote } }
            }
        }

    override fun stockMktStatistics(secId: String): Observable<IndexMktStatisticsBean> =
        service.fetchMktStatistics(ServiceStock.rrpMarketSubUrl, secId)

    interface Service {
        @POST("{subServer}/market/snapshot")
        fun fetchTickerMarket(@Path(value = "subServer", encoded = true) subServer: String, @Body assets: List<@JvmSuppressWildcards RequestBody.AssetsBean>): Observable<StockMarketBean>

        @GET("{subServer}/market/statistics")
        fun fetchMktStatistics(@Path(value = "subServer", encoded = true) subServer: String, @Query("secId") secId: String): Observable<IndexMktStatisticsBean>
    }
}
