package com.calnetor.irr.rrp_api.servicestock

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.iia.servicestock_api.bean.IndexMktStatisticsBean
import com.calnetor.irr.rrp_api.servicestock.bean.RequestBody
import com.calnetor.irr.rrp_api.servicestock.bean.StockMarketBean
import io.reactivex.Observable

/**
 * Quotes of stocks. Quotes asked through getTickerMarket are cached by ticker.
 */
interface IStockMarketService : IProvider {
    fun containsCache(ticker: String): Boolean

    /**
     * The cached quote of a ticker, or null when none is cached.
     */
    fun getTickerMarketCache(ticker: String): StockMarketBean.DataBean?

    fun getTickerMarket(asset: RequestBody.AssetsBean): Observable<StockMarketBean>

    /**
     * The day's statistics of a stock or index, by its secid.
     */
    fun stockMktStatistics(secId: String): Observable<IndexMktStatisticsBean>
}
