/*
 * Serves chart data for stocks and indexes from the quote service. Time-sharing calls go straight
 * to the nested Retrofit Service. Each builds its path from ServiceStock.rrpMarketSubUrl, which is
 * read on every call, so a changed gateway address applies to the next request. K-line calls are
 * delegated to the one StockKlineV2 that this instance holds for its whole life.
 */
package com.calnetor.iia.servicestock.service.kline

import android.content.Context
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.servicestock.ServiceStock
import com.calnetor.iia.servicestock.service.kline.v2.StockKlineV2
import com.calnetor.irr.rrp_api.servicestock.IStockKlineService
import com.calnetor.irr.rrp_api.servicestock.TimeSharingService
import com.calnetor.irr.rrp_api.servicestock.bean.KLineBean
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Chart data of stocks and indexes from the quote service: time-sharing charts, one or several at
 * once, and K-lines through [StockKlineV2]'s cache. Serves both K-line service interfaces.
 */
class StockKlineServiceImpl : IStockKlineService, com.calnetor.iia.servicestock_api.IStockKlineService, TimeSharingService {

    /**
     * Created lazily, so the Retrofit service is not built until the first time-sharing request.
     */
    private val service by lazy { ApiServiceGenerator.createService(Service::class.java) }
    private val kline = StockKlineV2()

    /**
     * Nothing to set up here, since the service is created on demand.
     */
    override fun init(context: Context) {
    }

    /**
     * Returns the TimeSharingBean from the servicestock_api package, for callers of that
     * interface. The V2 variant hits the same path but parses the response into the rrp_api bean.
     */
    override fun getZhiShuTimeSharingDiagram(secId: String): Observable<com.calnetor.iia.servicestock_api.bean.TimeSharingBean> =
        service.fetchIndexTimeSharing(ServiceStock.rrpMarketSubUrl, secId)

    override fun getZhiShuTimeSharingDiagramV2(secId: String): Observable<TimeSharingBean> =
        service.fetchIndexTimeSharingV2(ServiceStock.rrpMarketSubUrl, secId)

    override fun getStockTimeSharingDiagram(ticker: String): Observable<TimeSharingBean> =
        service.fetchStockTimeSharing(ServiceStock.rrpMarketSubUrl, ticker)

    /**
     * A null data list maps to an empty list, so subscribers never get a null list, though entries
     * inside it may still be null.
     */
    override fun getTimeSharingDatas(secIds: String): Observable<List<TimeSharingBean.DataBean?>> =
        service.fetchTimeSharings(ServiceStock.rrpMarketSubUrl, secIds).map { it.data ?: emptyList() }

    /**
     * flag, date, type and cacheIndex pass unchanged to StockKlineV2.
     */
    override fun getStockKlineData(ticker: String, klineType: EKlineType, count: Int, flag: Int, date: String, type: String, cacheIndex: Int): Observable<KLineBean.KlineInnerBean> =
        kline.getNewKlineData(ticker, klineType, count, flag, date, type, cacheIndex)

    /**
     * The same parameters as the fresh request except flag, handed to StockKlineV2's load-more
     * path.
     */
    override fun loadMoreStockKlineData(ticker: String, klineType: EKlineType, count: Int, date: String, type: String, cacheIndex: Int): Observable<KLineBean.KlineInnerBean> =
        kline.getLoadMoreKlineData(ticker, klineType, count, date, type, cacheIndex)

    interface Service {
        // encoded = true keeps the slashes of the sub-server path from being escaped, so the whole
        // path is inserted as written.
        @GET("{subServer}/timeSharing/index")
        fun fetchIndexTimeSharing(@Path(value = "subServer", encoded = true) subServer: String, @Query("secId") secId: String): Observable<com.calnetor.iia.servicestock_api.bean.TimeSharingBean>

        // Same endpoint as fetchIndexTimeSharing; only the bean the response is parsed into
        // differs.
        @GET("{subServer}/timeSharing/index")
        fun fetchIndexTimeSharingV2(@Path(value = "subServer", encoded = true) subServer: String, @Query("secId") secId: String): Observable<TimeSharingBean>

        @GET("{subServer}/timeSharing/stock")
        fun fetchStockTimeSharing(@Path(value = "subServer", encoded = true) subServer: String, @Query("ticker") ticker: String): Observable<TimeSharingBean>

        /** The charts of comma-joined secids, in their order; null where one has none. */
        @GET("{subServer}/timeSharing/batch")
        fun fetchTimeSharings(@Path(value = "subServer", encoded = true) subServer: String, @Query("secIds") secIds: String): Observable<BaseRrpBean<List<TimeSharingBean.DataBean?>>>
    }
}
