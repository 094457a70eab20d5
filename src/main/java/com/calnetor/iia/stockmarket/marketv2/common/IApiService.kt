/*
 * Declares the Retrofit HTTP endpoints for market rankings, Hong Kong connect data, funds flow and
 * money flow. Every method takes a subPath value that goes into the URL with encoded = true, so
 * Retrofit inserts it without percent-encoding and any slashes in it stay as they are. All methods
 * but getHkCapitalFlow are suspend functions for coroutine callers, and that one returns an RxJava
 * Observable. Responses are wrapped in BaseRoboBean, except fetchStockRankList, which returns its
 * bean directly.
 */
package com.calnetor.iia.stockmarket.marketv2.common

import com.calnetor.common_chart_v2.controller_calnetor.beishangchart.HkCapitalFlow
import com.calnetor.iia.stockmarket.common.bean.HkActiveBean
import com.calnetor.iia.stockmarket.common.bean.HkCapitalFlowBean
import com.calnetor.iia.stockmarket.common.bean.HkFundsFlowSnapshotBean
import com.calnetor.iia.stockmarket.common.bean.HkHoldRankBean
import com.calnetor.iia.stockmarket.common.bean.HkMarketBean
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean
import com.calnetor.iia.stockmarket.common.bean.KcIPOStatusBean
import com.calnetor.iia.stockmarket.common.bean.response.FundsFlowKLineBean
import com.calnetor.iia.stockmarket.marketv2.moneyflow.bean.IndexMoneyFlowNetBean
import com.calnetor.iia.stockmarket.marketv2.moneyflow.common.MoneyFlowItemData
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call is a GET. Query values are turned into strings, so the Int and Boolean parameters
 * reach the server as decimal text and true/false.
 */
interface IApiService {
    /**
     * 沪深涨跌幅排行榜
     * @param subServer 子域名
     * @param sortKey 排行榜表头key, 取值示例：CHANGE_PCT_RISE
     * @param sortType 排序方式
     * @param start 排名开始位置
     * @param end 排名结束位置
     * @param type 板块类型
     */
    @GET("{subPath}/mobile/whitelist/stock/ranking")
    suspend fun fetchStockRankList(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("sortKey") sortKey: String,
        @Query("sortType") sortType: String,
        @Query("start") start: Int,
        @Query("end") end: Int,
        @Query("type") type: String
    ): HsMarketRankNetBean

    /**
     * 港股通活跃股排行榜
     * @param subServer 子域名
     * @param tradeDate 查询日期
     */
    @GET("{subPath}/mobile/whitelist/index/hkTdRanking")
    suspend fun fetchHkActiveRankList(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("tradeDate") tradeDate: String
    ): BaseRoboBean<List<HkActiveBean>>

    /**
     * 港股通交易日
     * @param subServer 子域名
     */
    @GET("{subPath}/mobile/whitelist/index/hkTradeDay")
    suspend fun fetchRecentMonthTradeDate(
        @Path(value = "subPath", encoded = true) subServer: String
    ): BaseRoboBean<List<String>>

    /**
     * 港股通持仓排行榜
     * @param subServer 子域名
     * @param day 统计周期
     * @param type 类型
     * @param start start position
     * @param end end position
     */
    @GET("{subPath}/mobile/whitelist/stock/moneyflow/HK/hold/ranking")
    suspend fun fetchHkHoldRankList(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("type") type: String,
        @Query("day") day: Int,
        @Query("start") start: Int,
        @Query("end") end: Int
    ): BaseRoboBean<List<HkHoldRankBean>>

    /**
     * Fetches the KcIPOStatusBean from the starboard ipostatus path; its path parameter is named
     * subPath but fills the same slot as subServer in the other methods.
     */
    @GET("{subPath}/mobile/whitelist/starboard/ipostatus")
    suspend fun fetchIPOStatus(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<KcIPOStatusBean>

    /**
     * Takes only the sub path and returns a list of HkMarketBean.
     */
    @GET("{subPath}/mobile/whitelist/index/hkMarket")
    suspend fun fetchHkMarketInfo(@Path(value = "subPath", encoded = true) subServer: String): BaseRoboBean<List<HkMarketBean>>

    @GET("{subPath}/mobile/whitelist/index/capitalFlow/DK")
    suspend fun fetchFundsFlowDayKLine(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("direction") direction: String,
        @Query("type") type: String,
        @Query("num") num: Int? = null
    ): BaseRoboBean<List<FundsFlowKLineBean>>

    /**
     * The template is just {subPath}, so the caller supplies the whole relative path. With encoded
     * = true, a value such as a/b/c stays a multi-segment path.
     */
    @GET("{subPath}")
    suspend fun fetchHkFundsFlowSnapshot(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("direction") direction: String,
        @Query("type") type: String,
    ): BaseRoboBean<List<HkFundsFlowSnapshotBean>>

    /**
     * Same URL and query set as getHkCapitalFlow below, but as a suspend call parsed into
     * HkCapitalFlowBean items.
     */
    @GET("{subPath}/mobile/whitelist/index/hkCapitalFlow")
    suspend fun fetchHkCapitalFlow(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("direction") direction: String,
        @Query("timeType") timeType: String,
        @Query("type") type: String,
        @Query("oldVersion") oldVersion: Boolean
    ): BaseRoboBean<List<HkCapitalFlowBean>>

    /**
     * Non-suspend twin of fetchHkCapitalFlow. It returns a cold Observable, so no request is made
     * until something subscribes. Its items parse into the chart library's HkCapitalFlow type.
     */
    @GET("{subPath}/mobile/whitelist/index/hkCapitalFlow")
    fun getHkCapitalFlow(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("direction") direction: String,
        @Query("timeType") timeType: String,
        @Query("type") type: String,
        @Query("oldVersion") oldVersion: Boolean
    ): Observable<BaseRoboBean<MutableList<HkCapitalFlow>>>

    /** 指数资金流向：各指数最新净流入与 secId 指数的分时 */
    @GET("{subPath}/mobile/whitelist/index/moneyflow")
    suspend fun fetchIndexMoneyFlow(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("secId") secId: String
    ): BaseRoboBean<IndexMoneyFlowNetBean?>

    /** 板块资金流向排行，type 为 theme 或 industry */
    @GET("{subPath}/mobile/whitelist/segment/moneyflow")
    suspend fun fetchSegmentMoneyFlow(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("type") type: String
    ): BaseRoboBean<MoneyFlowItemData?>

    /** 个股资金流向排行 */
    @GET("{subPath}/mobile/whitelist/stock/moneyflow")
    suspend fun fetchStockMoneyFlow(
        @Path(value = "subPath", encoded = true) subServer: String
    ): BaseRoboBean<MoneyFlowItemData?>
}
