/*
 * Declares the HTTP endpoints the news module calls for favorites, feed lists, column following,
 * stock clues, theme data, intelligent trace and audio lists, as a Retrofit interface whose
 * implementation comes from the companion's createApiService. Every method takes a leading encoded
 * path value (subServer or subPath) that is placed in front of the relative route, so one
 * interface can reach several backend prefixes. Methods that return RxJava 2 Observables send the
 * request only when subscribed, while suspend methods return the parsed body straight to a
 * coroutine. Several routes are declared twice, once in each style or with a different query set,
 * so callers pick the variant that fits their threading model.
 */
package com.calnetor.iia.news.common.net

import com.calnetor.iia.module_common.base.bean.BaseListResponse
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.common.bean.ClueAudioListBean
import com.calnetor.iia.news.common.bean.ColumnAudioListBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.iia.news.common.bean.HotStockGuessBean
import com.calnetor.iia.news.common.bean.HsMarketSegmentBriefNetBean
import com.calnetor.iia.news.common.bean.OutNewsConfigBean
import com.calnetor.iia.news.common.bean.PotentialPlateUpdateDateBean
import com.calnetor.iia.news.common.bean.RoboNumberInfoBean
import com.calnetor.iia.news.common.bean.SelfClueMonitorBean
import com.calnetor.iia.news.common.bean.SelfClueMonitorPostBean
import com.calnetor.iia.news.common.bean.SelfClueStatusBean
import com.calnetor.iia.news.common.bean.SmartTraceGoodsInfo
import com.calnetor.iia.news.common.bean.SmartTraceSubscribeBean
import com.calnetor.iia.news.common.bean.SmartTraceUserChoiceBean
import com.calnetor.iia.news.common.bean.StockClueStatBean
import com.calnetor.iia.news.common.bean.StockFeedTagsBean
import com.calnetor.iia.news.common.bean.ThemeColumnResponse
import com.calnetor.iia.news.common.bean.ThemeCorePotentialBean
import com.calnetor.iia.news.common.bean.ThemeHotTrackCellBean
import com.calnetor.iia.news.common.bean.TraceAttentionTrendBean
import com.calnetor.iia.news.common.bean.TraceEventPerformanceBean
import com.calnetor.iia.news.common.bean.TraceEventReportMonthBean
import com.calnetor.iia.news.common.bean.TraceTickerAuthBean
import com.calnetor.iia.news.common.bean.WatchMessageBean
import com.calnetor.iia.news.trace.bean.TraceEventBean
import com.calnetor.iia.news.trace.bean.request.TraceChangeStockBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionAddNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionListNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionStateNetBean
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import com.calnetor.irr.rrp_api.news.bean.NewsPlateBean
import com.calnetor.irr.rrp_api.news.bean.StockNewsBean
import com.calnetor.irr.rrp_api.theme.bean.SearchThemeBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeKlineBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import com.calnetor.irr.rrp_api.trace.bean.TraceAuthBean
import com.calnetor.irr.rrp_api.trace.bean.TraceRemindBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IServiceKt {

    /**
     * Deletes one favorite identified by both type and id. Because subServer is encoded, a value
     * like "a/b" keeps its slash and spans two path segments. The id is escaped, so a slash inside
     * it becomes %2F and stays within one segment.
     */
    @DELETE("{subServer}/favorite/{type}/{id}")
    fun removeCollection(
        @Path("subServer", encoded = true) subService: String,
        @Path("id") id: String,
        @Path("type") type: Int
    ): Observable<CollectionNetBean>

    /**
     * Uses the same type/id addressing as removeCollection, so the pair checked here can be passed
     * unchanged to the delete call.
     */
    @GET("{subServer}/isFavorite/{type}/{id}")
    fun isCollected(
        @Path("subServer", encoded = true) subService: String,
        @Path("id") id: String,
        @Path("type") type: Int
    ): Observable<CollectionNetBean>

    /**
     * Pages the favorites of one type. pageIndex and pageSize are forwarded as given, so whether
     * the first page is 0 or 1 is decided by the server, not here.
     */
    @GET("{subServer}/favorites/{type}")
    fun getCollectionList(
        @Path("subServer", encoded = true) subService: String,
        @Path("type") type: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseRoboBean<CollectionListNetBean>>


    /**
     * Unlike removal, the favorite to add travels in a caller-built RequestBody rather than in the
     * path, so the caller chooses its media type and format.
     */
    @POST("{subServer}/favorite")
    fun addCollection(
        @Path("subServer", encoded = true) subService: String,
        @Body request: RequestBody
    ): Observable<CollectionAddNetBean>

    /**
     * Shares its route with getColumnFeedList, but this variant filters by targetKeyword, and a
     * null keyword drops that parameter. timeStamp and feedIds are passed as caller-built strings,
     * and rollUp is sent as "true" or "false", so the paging anchor is fully under the caller's
     * control.
     */
    @GET("{subServer}/whitelist/feed/list/v3")
    fun getTargetFeedList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("deviceId") deviceId: String?,
        @Query("pageType") pageType: Int,
        @Query("timeStamp") timeStamp: String,
        @Query("feedIds") feedIds: String,
        @Query("rollUp") rollUp: Boolean,
        @Query("targetKeyword") targetKeyword: String?,
        @Query("size") size: Int
    ): Observable<FeedListBean>


    /**
     * Hits the identical v3 feed route but narrows by roboColumnId instead of targetKeyword. The
     * two methods differ only in that one query parameter.
     */
    @GET("{subServer}/whitelist/feed/list/v3")
    fun getColumnFeedList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("deviceId") deviceId: String?,
        @Query("pageType") pageType: Int,
        @Query("timeStamp") timeStamp: String,
        @Query("feedIds") feedIds: String,
        @Query("rollUp") rollUp: Boolean,
        @Query("roboColumnId") roboColumnId: String,
        @Query("size") size: Int
    ): Observable<FeedListBean>

    /**
     * Rx counterpart of fetchThumbsUpByFeeds on the same route. ids is a single string, so callers
     * must join several feed ids themselves before the call.
     */
    @GET("{subServer}/whitelist/feed/userpreferences")
    fun getStateList(
        @Path("subServer", encoded = true) subService: String,
        @Query("ids") ids: String,
        @Query("deviceId") deviceId: String?
    ): Observable<BaseRoboBean<List<CollectionStateNetBean>>>


    /**
     * Suspend twin of getStateList. Its list type is nullable, so callers must handle a null data
     * field rather than assume an empty list.
     */
    @GET("{subServer}/whitelist/feed/userpreferences")
    suspend fun fetchThumbsUpByFeeds(
        @Path("subServer", encoded = true) subService: String,
        @Query("ids") ids: String,
        @Query("deviceId") deviceId: String?
    ): BaseRoboBean<List<CollectionStateNetBean>?>


    /**
     * A POST that carries its inputs only as queries, with no body. Both queries default to null,
     * so calling it with just subPath sends neither ticker nor goodsId.
     */
    @POST("{subPath}/mobile/intelligent/trace/add/stock")
    fun getTraceAddStock(
        @Path("subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String? = null,
        @Query("goodsId") goodsId: String? = null
    ): Observable<BaseRoboBean<Any>>

    @GET("{subPath}/mobile/intelligent/trace/auth")
    fun fetchTraceAuth(
        @Path("subPath", encoded = true) subPath: String,
    ): Observable<BaseRoboBean<TraceAuthBean>>


    /**
     * timestamp is a Long sent as its decimal string; the unit it represents is set by whoever
     * calls this.
     */
    @GET("{subPath}/mobile/whitelist/intelligent/trace/event/notice")
    fun fetchTraceRemind(
        @Path("subPath", encoded = true) subPath: String,
        @Query("timestamp") timestamp: Long
    ): Observable<BaseRoboBean<TraceRemindBean>>


    /**
     * The Kotlin parameter date is sent under the query name timestamp. fetchThemeInfoCardKt is
     * the suspend twin of this exact request.
     */
    @GET("{subPath}/mobile/whitelist/theme/recommend")
    fun fetchThemeInfoCard(
        @Path("subPath", encoded = true) subPath: String,
        @Query("timestamp") date: Long,
        @Query("home") home: Boolean?
    ): Observable<BaseRoboBean<ThemeResponseBean>>

    @GET("{subPath}/mobile/whitelist/theme/recommend")
    suspend fun fetchThemeInfoCardKt(
        @Path("subPath", encoded = true) subPath: String,
        @Query("timestamp") date: Long,
        @Query("home") home: Boolean?
    ): BaseRoboBean<ThemeResponseBean>


    /**
     * type is a normal, non-encoded path segment, so any reserved characters in it are escaped.
     * pageNow and pageSize are forwarded unchanged.
     */
    @GET("{subPath}/mobile/whitelist/news/plate/{type}")
    fun fetchPlateNewsInfos(
        @Path("subPath", encoded = true) subPath: String,
        @Path("type") type: String,
        @Query("ticker") ticker: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseRoboBean<NewsPlateBean>>


    /**
     * The same SelfClueMonitorPostBean shape is posted both here and to fetchSelfClueCountInfos,
     * so one object can fetch both the items and their counts.
     */
    @POST("{subServer}/mobile/user/stock/clue/list")
    suspend fun fetchSelfClueList(
        @Path("subServer", encoded = true) subServer: String,
        @Body postBean: SelfClueMonitorPostBean?
    ): BaseRoboBean<List<SelfClueMonitorBean>?>


    @POST("{subServer}/mobile/user/stock/clue/status")
    suspend fun fetchSelfClueCountInfos(
        @Path("subServer", encoded = true) subServer: String,
        @Body postBean: SelfClueMonitorPostBean?
    ): BaseRoboBean<SelfClueStatusBean?>


    /**
     * Narrower than fetchStockClueAllList: it adds subType to the same ticker lookup, at a sibling
     * route.
     */
    @GET("{subServer}/mobile/whitelist/stock/clue/list/subType")
    suspend fun fetchStockClueSubList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String,
        @Query("subType") subType: String
    ): BaseRoboBean<List<StockClueGroupBean>?>


    @GET("{subServer}/mobile/whitelist/stock/clue/list")
    suspend fun fetchStockClueAllList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<List<StockClueGroupBean>?>


    /**
     * Returns a MutableList so the caller can edit the groups in place, unlike the read-only List
     * returned by the sibling clue calls.
     */
    @GET("{subServer}/mobile/whitelist/stock/clue/home/list")
    suspend fun fetchStockClueInfos(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<MutableList<StockClueGroupBean>?>


    /**
     * Unlike most calls here, the response is not wrapped in BaseRoboBean; StockNewsBean is the
     * whole body. With the Kotlin defaults, fetchStockNews(s, "X", 1) requests pageSize=20 and
     * infoType=0.
     */
    @GET("{subServer}/mobile/whitelist/stock/article")
    suspend fun fetchStockNews(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("infoType") infoType: Int = 0
    ): StockNewsBean


    @GET("{subServer}/mobile/whitelist/stock/clue/stat")
    suspend fun fetchStockClueStatus(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<StockClueStatBean>


    @GET("{subServer}/mobile/whitelist/stock/clue/monitor")
    suspend fun fetchStockListenData(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<MutableList<WatchMessageBean>?>


    /**
     * Uses the BaseRrpBean wrapper rather than BaseRoboBean. The wrapper chosen for each route
     * decides how its response is parsed, so swapping one for the other changes the result.
     */
    @GET("{subServer}/mobile/whitelist/theme/hotTrack/topics")
    suspend fun fetchHotTrackTopics(
        @Path("subServer", encoded = true) subServer: String
    ): BaseRrpBean<MutableList<String>?>


    /**
     * size defaults to 4 for Kotlin callers, and a null tradeDate omits that parameter.
     */
    @GET("{subServer}/mobile/whitelist/theme/hotTrack/cell/home")
    suspend fun fetchThemeHotTrackHome(
        @Path("subServer", encoded = true) subServer: String,
        @Query("tradeDate") tradeDate: String?,
        @Query("size") size: Int = 4
    ): BaseRoboBean<List<ThemeHotTrackCellBean>?>


    /**
     * home defaults to false here. fetchThemeHotTrackHome reaches its own /home route instead of
     * relying on this flag.
     */
    @GET("{subServer}/mobile/whitelist/theme/hotTrack/cell")
    suspend fun fetchThemeHotTrackCell(
        @Path("subServer", encoded = true) subServer: String,
        @Query("topic") topic: String,
        @Query("sortField") sortField: String,
        @Query("sortType") sortType: String,
        @Query("home") home: Boolean = false
    ): BaseRoboBean<List<ThemeHotTrackCellBean>?>


    /**
     * Unlike its updateTime sibling below, this route has no whitelist segment.
     */
    @GET("{subServer}/mobile/theme/core/potential/plate/v2")
    suspend fun fetchThemeCorePotential(
        @Path("subServer", encoded = true) subServer: String,
        @Query("tradeDate") tradeDate: String? = null
    ): BaseRrpBean<MutableList<ThemeCorePotentialBean>?>


    @GET("{subServer}/mobile/whitelist/theme/core/potential/plate/updateTime")
    suspend fun fetchPotentialPlateUpdateDate(
        @Path("subServer", encoded = true) subServer: String,
        @Query("tradeDate") tradeDate: String? = null
    ): BaseRoboBean<PotentialPlateUpdateDateBean?>


    /**
     * The defaults request the first page of 7 entries, and the response lists Long values inside
     * BaseListResponse.
     */
    @GET("{subServer}/mobile/theme/core/potential/plate/date")
    suspend fun fetchPotentialPlateDate(
        @Path("subServer", encoded = true) subServer: String,
        @Query("pageNow") pageNow: Int = 1,
        @Query("pageSize") pageSize: Int = 7
    ): BaseRoboBean<BaseListResponse<Long>?>


    @GET("{subServer}/mobile/whitelist/stock/clue/tags")
    suspend fun fetchFeedStockTags(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String,
        @Query("type") type: Int
    ): BaseRoboBean<StockFeedTagsBean?>


    @GET("{subServer}/whitelist/theme/course/notice/V2")
    suspend fun fetchThemeCourseNotice(
        @Path("subServer", encoded = true) subServer: String,
        @Query("themeId") themeId: Int? = null
    ): BaseRoboBean<ThemeColumnResponse?>


    /**
     * Suspend twin of setFeedThumbsUp on the same route; here the body parameter is nullable.
     */
    @POST("{subServer}/whitelist/feed/thumbsUp")
    suspend fun putFeedThumbsUp(
        @Path("subServer", encoded = true) subServer: String,
        @Body body: RequestBody?
    ): BaseRoboBean<Any?>


    @GET("{subPath}/whitelist/activity/hotStock/isOption")
    suspend fun fetchHotStockGuessing(
        @Path("subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String?
    ): BaseRoboBean<HotStockGuessBean>


    @GET("{subServer}/mobile/whitelist/market/plate/briefStatistics")
    suspend fun fetchHsSegmentBrief(
        @Path("subServer", encoded = true) subServer: String,
        @Query("type") type: String
    ): BaseRoboBean<HsMarketSegmentBriefNetBean?>


    @GET("{subPath}/mobile/whitelist/goods/info")
    suspend fun getTraceGoodsInfo(
        @Path("subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<SmartTraceGoodsInfo>?>


    @GET("{subPath}/mobile/whitelist/intelligent/trace/stockPool")
    suspend fun getTraceSubscribeList(
        @Path("subPath", encoded = true) subPath: String
    ): BaseRoboBean<SmartTraceSubscribeBean?>


    @GET("{subPath}/mobile/intelligent/trace/stockPool")
    suspend fun getUserTraceSubscribeList(
        @Path("subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<SmartTraceUserChoiceBean>?>

    /**
     * Uses PUT with a typed TraceChangeStockBean body, which the Retrofit converter serializes.
     * The calls that take a raw RequestBody pass their bytes through as built.
     */
    @PUT("{subPath}/mobile/intelligent/trace/change/stock")
    suspend fun putTraceChangeStock(
        @Path("subPath", encoded = true) subPath: String,
        @Body body: TraceChangeStockBean
    ): BaseRoboBean<Any>


    @PUT("{subServer}/whitelist/trainCamp/record")
    fun setTrainCampRecord(
        @Path("subServer", encoded = true) subService: String,
        @Body requestBody: RequestBody
    ): Observable<BaseRoboBean<Any>>

    @POST("{subServer}/whitelist/feed/thumbsUp")
    fun setFeedThumbsUp(
        @Path("subServer", encoded = true) subServer: String,
        @Body body: RequestBody
    ): Observable<BaseRoboBean<Any>>

    @GET("{subPath}/whitelist/config")
    suspend fun fetchOuterNewsConfig(
        @Path("subPath", encoded = true) subPath: String,
        @Query("key") key: String
    ): BaseRoboBean<OutNewsConfigBean?>


    @GET("{subServer}/whitelist/author")
    fun fetchRoboNumberInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("author") author: String?
    ): Observable<BaseRoboBean<RoboNumberInfoBean>>


    @GET("{subServer}/whitelist/column/promotion/free")
    fun fetchRecommendColumnFree(
        @Path("subServer", encoded = true) subService: String
    ): Observable<BaseRoboBean<MutableList<FeedColumnBean>>>


    /**
     * columnId is a Long placed in the path. encoded = true changes nothing for digits, so 42
     * produces a plain column/follow/42 segment.
     */
    @PUT("{subServer}/column/follow/{columnId}")
    fun columnFollowList(
        @Path("subServer", encoded = true) subService: String,
        @Path("columnId", encoded = true) columnId: Long,
        @Query("ops") ops: Int
    ): Observable<BaseRoboBean<Any>>


    /**
     * Shares its name with the GET list call further down, and Kotlin picks between them by
     * argument types. (String, Long, Int) selects this PUT, while (String) or (String, Boolean)
     * selects the GET.
     */
    @PUT("{subServer}/column/follow/push")
    fun columnFollowAndPushList(
        @Path("subServer", encoded = true) subService: String,
        @Query("columnId") columnId: Long,
        @Query("ops") ops: Int
    ): Observable<BaseRoboBean<Any>>


    /**
     * columnIdString carries many ids in one query value; the caller chooses how they are
     * separated.
     */
    @PUT("{subServer}/column/push/batch")
    fun columnPushList(
        @Path("subServer", encoded = true) subService: String,
        @Query("columnIdString") columnIdString: String,
        @Query("ops") ops: Int
    ): Observable<BaseRoboBean<Any>>


    @GET("{subServer}/whitelist/column/popular/list")
    fun columnPopularList(
        @Path("subServer", encoded = true) subService: String
    ): Observable<BaseRoboBean<MutableList<FeedColumnBean>>>


    @GET("{subServer}/whitelist/column/promotion/list")
    fun columnRecommondList(
        @Path("subServer", encoded = true) subService: String
    ): Observable<BaseRoboBean<MutableList<FeedColumnBean>>>


    /**
     * The GET overload of columnFollowAndPushList. needDnFilter defaults to true, which is sent as
     * the string "true".
     */
    @GET("{subServer}/column/follow/list")
    fun columnFollowAndPushList(
        @Path("subServer", encoded = true) subService: String,
        @Query("needDnFilter") needDnFilter: Boolean = true
    ): Observable<BaseRoboBean<MutableList<FeedColumnBean>>>


    @GET("{subServer}/whitelist/discovery/columns")
    fun fetchAllColumnList(
        @Path("subServer", encoded = true) subService: String,
        @Query("needDnFilter") needDnFilter: Boolean = true
    ): Observable<BaseRoboBean<MutableList<FeedColumnBean>>>


    @GET("{subServer}/whitelist/discovery/columns/aiRecommend")
    fun fetchAiRecommendColumnList(
        @Path("subServer", encoded = true) subService: String,
        @Query("needDnFilter") needDnFilter: Boolean = true
    ): Observable<BaseRoboBean<MutableList<FeedColumnBean>>>


    @GET("{subServer}/mobile/whitelist/intelligent/trace/ticker/auth")
    suspend fun fetchTraceTickerAuth(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRrpBean<TraceTickerAuthBean?>


    /**
     * A null clickId is omitted from the URL, while id, type and both paging values are always
     * sent.
     */
    @GET("{subServer}/whitelist/audio/list")
    fun fetchClueAudioList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("clickId") clickId: Long?,
        @Query("id") id: Long,
        @Query("type") type: Int,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseRoboBean<ClueAudioListBean>>


    /**
     * The Kotlin name columnId is sent as roboColumnId, the same query name that getColumnFeedList
     * uses.
     */
    @GET("{subServer}/whitelist/feed/audio/list")
    fun getColumnAudioList(
        @Path("subServer", encoded = true) subService: String,
        @Query("roboColumnId") columnId: Long,
        @Query("columnType") columnType: Int
    ): Observable<BaseRoboBean<ColumnAudioListBean>>


    /**
     * themeIds is sent under the query name tickers. The response map's Int keys are parsed from
     * the JSON object's keys by the converter. A null beginTime, endTime or unit is omitted.
     */
    @GET("{subPath}/mobile/whitelist/market/timeSharingDiagram/v2")
    suspend fun fetchKLinesListByTickers(
        @Path("subPath", encoded = true) subPath: String,
        @Query("beginTime") beginTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("tickers") themeIds: String,
        @Query("type") type: String,
        @Query("unit") unit: Int? = null
    ): BaseRoboBean<Map<Int, ThemeKlineBean>?>


    @GET("{subServer}/mobile/whitelist/intelligent/trace/attention/trend")
    suspend fun fetchTraceAttentionTrend(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRrpBean<TraceAttentionTrendBean?>


    @GET("{subServer}/mobile/whitelist/intelligent/trace/event/performance")
    suspend fun fetchTraceEventPerformance(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRrpBean<TraceEventPerformanceBean?>


    @GET("{subServer}/mobile/whitelist/intelligent/trace/event/aiReport/monthly")
    suspend fun fetchTraceEventReportOnMonth(
        @Path("subServer", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRrpBean<TraceEventReportMonthBean?>


    /**
     * Every parameter except subPath has a default. fetchTraceEventList(p) therefore asks for page
     * 1 with 20 items and sends no ticker, because a null ticker is omitted.
     */
    @GET("{subPath}/mobile/intelligent/trace/event/list")
    suspend fun fetchTraceEventList(
        @Path("subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String? = null,
        @Query("pageNow") pageNow: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): BaseRoboBean<BaseListResponse<TraceEventBean>?>


    /**
     * keyword is sent under the query name input, and a null keyword omits it.
     */
    @GET("{subServer}/mobile/whitelist/theme/search/suggestion")
    suspend fun searchThemeData(
        @Path("subServer", encoded = true) subServer: String,
        @Query("input") keyword: String?
    ): BaseRoboBean<List<SearchThemeBean>?>


    /**
     * Uses the same timestamp naming as fetchThemeInfoCard. themeId and type are optional filters
     * that are omitted when null.
     */
    @GET("{subPath}/mobile/whitelist/theme/recommend/detail")
    suspend fun fetchTuyereList(
        @Path("subPath", encoded = true) subPath: String,
        @Query("timestamp") date: Long,
        @Query("themeId") themeId: Int? = null,
        @Query("type") type: Int? = null
    ): BaseRoboBean<List<ThemeTuyereBean>?>

    companion object {
        // Hands this interface's class to ApiServiceGenerator.createService, which supplies the
        // base URL, converters and call adapters. The Observable return types here work only if
        // that generator's Retrofit instance has an RxJava 2 call adapter registered.
        fun createApiService(): IServiceKt = ApiServiceGenerator.createService(IServiceKt::class.java)
    }
}
