/*
 * Declares Retrofit suspend endpoints that all take one ticker. Each one inserts the sub argument
 * as an encoded path, so slashes in it are kept as they are rather than escaped. Each returns a
 * BaseRoboBean wrapper, and seven of the nine declare their data nullable. As suspend functions
 * they must be called from a coroutine, and a request that fails at the HTTP level throws instead
 * of returning a wrapper.
 */
package com.calnetor.iia.stockmarket.marketv3.common

import com.calnetor.iia.stockmarket.common.bean.FiveDayFundsFlowBean
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.BlockTradeBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.FundsFlowHistoryBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.FundsFlowTimeSharingBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.MarginTradeBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.MarginTradeSummaryBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.RankBoardBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.RealTimeFundsFlowBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The stock page's money requests: margin trading, dragon-tiger list, block trades and money flow
 * (today's, by minute, the last five days and the history of days days).
 * flowType is "std" (main funds) or "dy" (active buying).
 */
interface IMarketV3Service {

    /**
     * The summary and the detailed margin trading list take the same ticker-only query. The
     * detailed call returns a nullable list.
     */
    @GET("{sub}/ticker/marginTrade/summary")
    suspend fun fetchMarginTradeSummary(@Path(value = "sub", encoded = true) sub: String,
                                        @Query("ticker") ticker: String): BaseRoboBean<MarginTradeSummaryBean?>

    @GET("{sub}/ticker/marginTrade")
    suspend fun fetchMarginTradeInfo(@Path(value = "sub", encoded = true) sub: String,
                                     @Query("ticker") ticker: String): BaseRoboBean<List<MarginTradeBean>?>

    @GET("{sub}/ticker/rankBoard")
    suspend fun fetchRankBoardInfo(@Path(value = "sub", encoded = true) sub: String,
                                   @Query("ticker") ticker: String): BaseRoboBean<RankBoardBean?>

    @GET("{sub}/ticker/blockTrade")
    suspend fun fetchBlockTradeInfo(@Path(value = "sub", encoded = true) sub: String,
                                    @Query("ticker") ticker: String): BaseRoboBean<BlockTradeBean?>

    @GET("{sub}/ticker/fundsFlow/realtime")
    suspend fun fetchRealTimeFundsFlowData(@Path(value = "sub", encoded = true) sub: String,
                                           @Query("ticker") ticker: String,
                                           @Query("flowType") flowType: String): BaseRoboBean<RealTimeFundsFlowBean?>

    /**
     * Both the list and each minute entry in it may be null, so callers must skip null entries.
     */
    @GET("{sub}/ticker/fundsFlow/timeSharing")
    suspend fun fetchFundsFlowTimeSharing(@Path(value = "sub", encoded = true) sub: String,
                                          @Query("ticker") ticker: String,
                                          @Query("flowType") flowType: String): BaseRoboBean<List<FundsFlowTimeSharingBean?>?>

    /**
     * This is the only money flow call here that takes no flowType.
     */
    @GET("{sub}/ticker/fundsFlow/hk")
    suspend fun getFundsMoneyFlowHk(@Path(value = "sub", encoded = true) sub: String,
                                    @Query("ticker") ticker: String): BaseRoboBean<FundsMoneyFlowHkBean?>

    /**
     * This call and the history call declare their data list as non-null, unlike the other calls
     * here.
     */
    @GET("{sub}/ticker/fundsFlow/fiveDays")
    suspend fun fetchFiveDayMoneyFlowInfo(@Path(value = "sub", encoded = true) sub: String,
                                          @Query("ticker") ticker: String,
                                          @Query("flowType") flowType: String): BaseRoboBean<List<FiveDayFundsFlowBean>>

    /**
     * days sets how many past days are asked for and is sent as an integer query parameter.
     */
    @GET("{sub}/ticker/fundsFlow/history")
    suspend fun fetchFundsFlowHistory(@Path(value = "sub", encoded = true) sub: String,
                                      @Query("ticker") ticker: String,
                                      @Query("days") days: Int,
                                      @Query("flowType") flowType: String): BaseRoboBean<List<FundsFlowHistoryBean>>
}
