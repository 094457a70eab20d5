/*
 * Retrofit interface of the forecast module's GET requests, each returning an Observable of a
 * BaseRoboBean that wraps its answer. Methods with a subPath put it before a fixed path. encoded =
 * true keeps its slashes unescaped, so a multi-segment base stays a path. The @Url methods take a
 * whole address the caller has built, as Request and ForecastServiceImpl do. Query maps add each
 * entry as a query parameter.
 */
package com.calnetor.iia.forecast.common.network.api

import com.calnetor.iia.forecast.common.bean.response.LimitStocksBean
import com.calnetor.iia.forecast.factor.FactorPerformanceBean
import com.calnetor.iia.forecast_api.bean.MarketForecastBean
import com.calnetor.iia.forecast.limitupclue.common.model.CommentBean
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitPredictionBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitUpStockBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean
import com.calnetor.irr.rrp_api.forecast.bean.UpDownLimitBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The forecast module's requests; each takes the service's base address (subPath) or its address. */
interface LimitUpClueService {

    /** How many users bought the tool. */
    @GET("{subPath}/tool/purchase/count")
    fun fetchPurchaseCount(@Path("subPath", encoded = true) subPath: String, @Query("toolKit") toolKit: String): Observable<BaseRoboBean<CountBean>>

    /**
     * type goes to the server as a string; the answer may carry a null bean.
     */
    @GET("{subPath}/limitup/remind")
    fun fetchLimitUpRemindInfo(@Path("subPath", encoded = true) subPath: String, @Query("type") type: String): Observable<BaseRoboBean<LimitUpRemindBean?>>

    @GET("{subPath}/limitup/comment")
    fun fetchLimitUpComment(@Path("subPath", encoded = true) subPath: String, @Query("type") type: Int): Observable<BaseRoboBean<CommentBean>>

    /**
     * Every entry of map goes into the query string, so the caller chooses the parameters.
     */
    @GET("{subPath}/limitup/stocks")
    fun fetchLimitUpStocks(@Path("subPath", encoded = true) subPath: String, @QueryMap map: Map<String, String>): Observable<BaseRoboBean<LimitUpStockBean>>

    @GET("{subPath}/limitup/industry")
    fun fetchIndustryLimitUpDown(@Path("subPath", encoded = true) subPath: String, @QueryMap map: Map<String, String>): Observable<BaseRoboBean<IndustryLimitBean>>

    @GET("{subPath}/limitup/prediction/top10")
    fun fetchPredictionTop10(@Path("subPath", encoded = true) subPath: String): Observable<BaseRoboBean<LimitPredictionBean>>

    /**
     * Retrofit resolves url against the base URL unless it is absolute; Request passes the base
     * address plus "/limitup/updown".
     */
    @GET
    fun fetchUpDownLimit(@Url url: String): Observable<BaseRoboBean<UpDownLimitBean>>

    @GET
    fun fetchLimitStocks(@Url url: String): Observable<BaseRoboBean<LimitStocksBean>>

    /** The robot's forecast of the market's next move. */
    @GET
    fun fetchMarketForecast(@Url url: String): Observable<BaseRoboBean<MarketForecastBean>>

    /**
     * interval takes an EFactorInterval's string, such as "week".
     */
    @GET("{subPath}/forecast/factor/performance")
    fun fetchFactorPerformance(@Path("subPath", encoded = true) subPath: String, @Query("interval") interval: String): Observable<BaseRoboBean<FactorPerformanceBean>>

    /**
     * Answer of fetchPurchaseCount.
     */
    data class CountBean(val count: Int)
}
