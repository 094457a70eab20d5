/*
 * Declares the evening paper's GET endpoints for Retrofit, which turns each suspend function into
 * a request built from the path template and its @Query arguments. EveningMsgViewModel gets an
 * implementation through RoboNetCore.create and calls these functions from coroutines. It reads
 * the payload from the data of the returned BaseRoboBean. Each function wraps its payload in
 * BaseRoboBean, either as one bean or as a list of beans. None takes another call's result as
 * input, so they can be issued in any order.
 */
package com.calnetor.iia.paper.evening.common

import com.calnetor.iia.paper.evening.common.bean.AllStatusNetBean
import com.calnetor.iia.paper.evening.common.bean.AnnouncementEventNetBean
import com.calnetor.iia.paper.evening.common.bean.EveningBannerListBean
import com.calnetor.iia.paper.evening.common.bean.EveningBestPerformanceBean
import com.calnetor.iia.paper.evening.common.bean.EveningDailyPromoteBean
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean
import com.calnetor.iia.paper.evening.common.bean.EventEnergyPerformanceNetBean
import com.calnetor.iia.paper.evening.common.bean.InvestorQaListBean
import com.calnetor.iia.paper.evening.common.bean.InvestorQaSummaryBean
import com.calnetor.iia.paper.evening.common.bean.PaperResearchReportBean
import com.calnetor.iia.paper.evening.common.bean.StockTop3Bean
import com.calnetor.iia.paper.evening.common.bean.MainFundsFlowBean
import com.calnetor.iia.paper.evening.common.bean.RankBoardNetBean
import com.calnetor.iia.paper.evening.common.bean.SignalStockBean
import com.calnetor.iia.paper.evening.common.bean.SimilarKLineNetBean
import com.calnetor.iia.paper.evening.common.bean.StockWatchMsgBean
import com.calnetor.iia.paper.evening.common.bean.UpDownLimitListBean
import com.calnetor.iia.paper.evening.common.bean.UpDownLimitNetBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The evening paper's server calls. Each puts its first argument (CommonConfig.adventureSubUrl) in
 * front of the path; it is encoded, so its '/' stay path separators. date is "yyyyMMdd".
 */
interface IService {

    /**
     * Like the other suspend calls here, this throws rather than returning when Retrofit gets an
     * unsuccessful HTTP status.
     */
    @GET("{subServer}/evening/paper/info")
    suspend fun fetchEveningPaperInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<EveningStatusBean>

    @GET("{subServer}/evening/paper/funds/flow")
    suspend fun fetchMainFundsFlowData(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<MainFundsFlowBean>

    @GET("{subServer}/evening/paper/rankBoard")
    suspend fun fetchRankBoardList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String,
        @Query("pageSize") pageSize: Int? = null
    ): BaseRoboBean<RankBoardNetBean>

    /**
     * The top three arrive directly as a list in the wrapper's data, with no enclosing bean.
     */
    @GET("{subServer}/evening/paper/stock/watch/top3")
    suspend fun fetchStockWatchMsgTop3(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<StockWatchMsgBean>>

    /** type 1: signals with their stocks; 2: stocks with their signals. */
    @GET("{subServer}/evening/paper/signal/stock")
    suspend fun fetchSignalStockData(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String,
        @Query("type") type: Int
    ): BaseRoboBean<List<SignalStockBean>>

    @GET("{subServer}/evening/paper/energy/performance")
    suspend fun fetchEnergyPerformance(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<EventEnergyPerformanceNetBean>

    @GET("{subServer}/evening/paper/similar/kline")
    suspend fun fetchSimilarKLine(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<SimilarKLineNetBean>>

    @GET("{subServer}/evening/paper/best/performance")
    suspend fun fetchBestPerformance(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<EveningBestPerformanceBean>

    /**
     * Both paging values are required and sent as given; for example, pageNow 2 and pageSize 10
     * add pageNow=2&pageSize=10 to the query.
     */
    @GET("{subServer}/evening/paper/daily/promote")
    suspend fun fetchDailyPromote(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int
    ): BaseRoboBean<EveningDailyPromoteBean>

    /** The banners of one position. */
    @GET("{subServer}/banner")
    suspend fun banner(
        @Path("subServer", encoded = true) subServer: String,
        @Query("position") position: Int
    ): BaseRoboBean<EveningBannerListBean>

    /**
     * Returns the day's watchlist counts as a single bean, not a list.
     */
    @GET("{subServer}/evening/paper/all/status")
    suspend fun fetchAllStatus(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<AllStatusNetBean>

    /**
     * Returns only the summary with both limit lists and the market counts; page by page loading
     * goes through fetchUpDownLimitList.
     */
    @GET("{subServer}/evening/paper/upDownLimit")
    suspend fun fetchUpDownLimit(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<UpDownLimitNetBean>

    /** type "up" or "down". */
    @GET("{subServer}/evening/paper/upDownLimit/list")
    suspend fun fetchUpDownLimitList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String
    ): BaseRoboBean<UpDownLimitListBean>

    /**
     * Events come grouped by type inside AnnouncementEventNetBean.events.
     */
    @GET("{subServer}/evening/paper/announcement/event")
    suspend fun fetchAnnouncementEventInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<AnnouncementEventNetBean>

    /**
     * Returns one page of questions with the total count, so callers can tell when the last page
     * has been reached.
     */
    @GET("{subServer}/evening/paper/investor/qa")
    suspend fun fetchInvestorQaList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int
    ): BaseRoboBean<InvestorQaListBean>

    /**
     * EveningMsgViewModel maps each item into a ReportBean.
     */
    @GET("{subServer}/evening/paper/research/report")
    suspend fun fetchPaperResearchReport(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<PaperResearchReportBean>>

    /**
     * Has the same response type as fetchHotTop3, so one mapping in EveningMsgViewModel serves
     * both.
     */
    @GET("{subServer}/evening/paper/sentiment/top3")
    suspend fun fetchSentimentTop3(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<StockTop3Bean>>

    @GET("{subServer}/evening/paper/hot/top3")
    suspend fun fetchHotTop3(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<StockTop3Bean>>

    /**
     * The summary's latest item reuses InvestorQaListBean.QaBean, the same row type as the paged
     * list.
     */
    @GET("{subServer}/evening/paper/investor/qa/summary")
    suspend fun fetchInvestorQaSummary(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<InvestorQaSummaryBean>
}
