/*
 * Declares the papers' HTTP endpoints for Retrofit, which builds the working implementation from
 * these annotations. Request and RequestKt hold instances of it and fill in Paper.commonSubUrl as
 * subServer. The older morning paper cards return RxJava Observables, which send nothing until
 * subscribed and report failures through onError. The v2 calls are suspend functions that return
 * the parsed BaseRoboBean directly or throw in the calling coroutine. Most calls take the paper
 * day as the date query; a few take no query at all, and some add a ticker, secId, type or
 * launchId.
 */
package com.calnetor.iia.paper.common

import com.calnetor.iia.paper.common.beans.response.AffectionChangeBean
import com.calnetor.iia.paper.common.beans.response.AnnouncementTriggerBean
import com.calnetor.iia.paper.common.beans.response.CourseStudyBean
import com.calnetor.iia.paper.common.beans.response.GoodNewsHotBean
import com.calnetor.iia.paper.common.beans.response.PaperCalendarEventBean
import com.calnetor.iia.paper.common.beans.response.PotentialStockBean
import com.calnetor.iia.paper.common.beans.response.PotentialTopsBean
import com.calnetor.iia.paper.common.beans.response.SelfImportStockBean
import com.calnetor.iia.paper.common.beans.response.SentimentImportStockBean
import com.calnetor.iia.paper.common.beans.response.StockInfoBean
import com.calnetor.iia.paper.evening.common.bean.AnnouncementEventNetBean
import com.calnetor.iia.paper.evening.common.bean.EveningDailyBannerBean
import com.calnetor.iia.paper.common.beans.response.PaperDistributionBean
import com.calnetor.iia.paper.common.beans.response.PaperFeedBean
import com.calnetor.iia.paper.common.beans.response.PaperHeatGrowthBean
import com.calnetor.iia.paper.common.beans.response.PaperHeatGrowthV2Bean
import com.calnetor.iia.paper.common.beans.response.PaperMessageSummaryBean
import com.calnetor.iia.paper.common.beans.response.PaperReadyDateBean
import com.calnetor.iia.paper.common.beans.response.PaperReportBean
import com.calnetor.iia.paper.common.beans.response.PaperSelfImportClueBean
import com.calnetor.iia.paper.common.beans.response.UpdateCountBean
import com.calnetor.iia.paper.morning.introduction.WeekDateListBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.paper.morning.v2.bean.AmPaperAuthInfoBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The papers' server calls. Each puts its first argument (Paper.commonSubUrl) in front of the path;
 * it is encoded, so its '/' stay path separators.
 */
interface IServiceKt {

    /**
     * The v2 morning paper authorization info for this request, with no query parameters; an HTTP
     * error status reaches the caller as a thrown exception rather than as a body.
     */
    @GET("{subServer}/mobile/morning/paper/v2/auth")
    suspend fun getAmPaperAuthInfo(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<AmPaperAuthInfoBean>

    /**
     * Same path as getSupportRewardByJava, so a change to this endpoint has to be made in both
     * declarations.
     */
    @GET("{subServer}/mobile/morning/paper/v2/support/reward")
    suspend fun getSupportReward(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<Boolean>

    /**
     * The same GET as getSupportReward wrapped in an Observable, so code without coroutines, such
     * as Java, can use it; each subscription sends a new request.
     */
    @GET("{subServer}/mobile/morning/paper/v2/support/reward")
    fun getSupportRewardByJava(@Path("subServer", encoded = true) subServer: String): Observable<BaseRoboBean<Boolean>>

    /** Shares the paper; the answer is the launch id that friends support. */
    @POST("{subServer}/mobile/morning/paper/v2/share")
    suspend fun shareAmPaper(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<Int>

    /**
     * launchId is the value a shareAmPaper call answers with; the Boolean body carries the
     * server's result of the support.
     */
    @POST("{subServer}/mobile/morning/paper/v2/support")
    suspend fun supportAmPaper(
        @Path("subServer", encoded = true) subServer: String,
        @Query("launchId") launchId: Int
    ): BaseRoboBean<Boolean>

    /**
     * The morning paper's ready date and stock count for the given date; readyDate comes back as
     * yyyy-MM-dd.
     */
    @GET("{subServer}/mobile/morning/paper/readyDate")
    fun getReadyDateInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<PaperReadyDateBean>>

    /**
     * Counts of announcements, news and external reports for the user's stocks on date.
     */
    @GET("{subServer}/mobile/morning/paper/updateCount")
    fun getUpdateCountInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<UpdateCountBean>>

    /**
     * Investment track clues for date; each item carries its bullish and bearish targets.
     */
    @GET("{subServer}/mobile/morning/paper/feed")
    fun getFeedList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<PaperFeedBean>>

    /**
     * v1 heat growth data as one list; fetchHeatGrowthInfo is the v2 path that splits rising and
     * falling stocks.
     */
    @GET("{subServer}/mobile/morning/paper/heatGrowth")
    fun getHeatGrowthInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<PaperHeatGrowthBean>>

    /**
     * Trigger events, shareholder meetings and suspensions, each as a list of ListBean.
     */
    @GET("{subServer}/mobile/morning/paper/announcement/trigger")
    fun getAnnouncementTriggerInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<AnnouncementTriggerBean>>

    /**
     * Important announcements, answered with the evening paper's AnnouncementEventNetBean.
     */
    @GET("{subServer}/mobile/morning/paper/announcement/important")
    fun getAnnouncementImportantInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<AnnouncementEventNetBean>>

    /**
     * Hot and sentiment points for every stock plus the strongest positive and negative ones.
     */
    @GET("{subServer}/mobile/morning/paper/distribution")
    fun getDistributionInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<PaperDistributionBean>>

    /**
     * Takes a paper type instead of a date and answers with a list of week entries.
     */
    @GET("{subServer}/mobile/morning/paper/weekDate")
    fun getWeekDateList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("type") type: Int
    ): Observable<BaseRoboBean<List<WeekDateListBean>>>

    /**
     * Both secId and date are sent as queries, in the order of the parameters.
     */
    @GET("{subServer}/mobile/morning/paper/goodNewsHot")
    fun getGoodNewsHot(
        @Path("subServer", encoded = true) subServer: String,
        @Query("secId") secId: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<GoodNewsHotBean>>

    /**
     * Future calendar events bounded by the beginDate and endDate in the answer.
     */
    @GET("{subServer}/mobile/morning/paper/calendar/event")
    fun getPaperCalendarEventList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): Observable<BaseRoboBean<PaperCalendarEventBean>>

    /**
     * v2 hot news tag summary; newsList in the answer defaults to an empty list rather than null.
     */
    @GET("{subServer}/mobile/morning/paper/v2/hotNews")
    suspend fun fetchHotNews(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<PaperMessageSummaryBean>

    /**
     * Overnight clues for date, as PaperSelfImportClueBean.
     */
    @GET("{subServer}/mobile/morning/paper/v2/hotFeeds")
    suspend fun fetchHotFeeds(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<PaperSelfImportClueBean>

    /**
     * Reports of the user's stocks, one entry per report rather than per stock.
     */
    @GET("{subServer}/mobile/morning/paper/v2/report")
    suspend fun fetchReportList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<PaperReportBean>

    /**
     * v2 heat growth with separate up and down lists.
     */
    @GET("{subServer}/mobile/morning/paper/v2/heatGrowth")
    suspend fun fetchHeatGrowthInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<PaperHeatGrowthV2Bean>

    /**
     * Mood change card for date, answered as AffectionChangeBean.
     */
    @GET("{subServer}/mobile/morning/paper/v2/affectionChange")
    suspend fun fetchAffectionChange(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<AffectionChangeBean>

    /** The self-selected stocks that have a future guess that day. */
    @GET("{subServer}/mobile/morning/paper/v2/potential/stocks")
    suspend fun fetchFutureGuessStocks(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<StockInfoBean>>

    /**
     * The single best stock for each of three scores, or null slots.
     */
    @GET("{subServer}/mobile/morning/paper/v2/potential/tops")
    suspend fun fetchPotentialTops(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<PotentialTopsBean>

    /**
     * ticker may be null; Retrofit then leaves ticker out of the query string and sends only date.
     */
    @GET("{subServer}/mobile/morning/paper/v2/potential/stock")
    suspend fun fetchPotentialStock(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String?,
        @Query("date") date: String
    ): BaseRoboBean<PotentialStockBean>

    /**
     * No date: the answer is the course in progress or a recommended one.
     */
    @GET("{subServer}/mobile/morning/paper/v2/course")
    suspend fun fetchCourseStudy(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<CourseStudyBean>

    /**
     * No date: the banner is fetched on its own.
     */
    @GET("{subServer}/mobile/morning/paper/v2/banner")
    suspend fun fetchBanner(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<EveningDailyBannerBean>

    /**
     * List form of fetchSelfImportStock, one entry per stock.
     */
    @GET("{subServer}/mobile/morning/paper/v2/selfImport/stocks")
    suspend fun fetchSelfImportStocks(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<SelfImportStockBean>>

    /**
     * As with fetchPotentialStock, a null ticker is left out of the query.
     */
    @GET("{subServer}/mobile/morning/paper/v2/selfImport/stock")
    suspend fun fetchSelfImportStock(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String?,
        @Query("date") date: String
    ): BaseRoboBean<SelfImportStockBean>

    /**
     * Only ticker and name per stock; details come from fetchSentimentStock.
     */
    @GET("{subServer}/mobile/morning/paper/v2/sentiment/stocks")
    suspend fun fetchSentimentImportStocks(
        @Path("subServer", encoded = true) subServer: String,
        @Query("date") date: String
    ): BaseRoboBean<List<StockInfoBean>>

    /**
     * One stock's week of sentiment; a null ticker is left out of the query.
     */
    @GET("{subServer}/mobile/morning/paper/v2/sentiment/stock")
    suspend fun fetchSentimentStock(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String?,
        @Query("date") date: String
    ): BaseRoboBean<SentimentImportStockBean>
}
