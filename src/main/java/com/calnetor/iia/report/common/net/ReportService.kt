/*
 * Declares the report module's HTTP API as a Retrofit interface, with one method per endpoint and
 * every path starting at a caller-supplied sub-server segment. The older endpoints return RxJava
 * Observables that callers must subscribe to. The newer ones are suspend functions that return the
 * decoded body directly and must be called from a coroutine. Favorites are addressed by the same
 * pair of a type and an id across the status, add and delete calls. The companion object lazily
 * builds one shared implementation through ApiServiceGenerator, and all three of its accessors
 * hand out that same object.
 */
package com.calnetor.iia.report.common.net

import com.calnetor.common_cloud.webmail.bean.BaseNetBean
import com.calnetor.iia.module_common.base.bean.BaseListResponse
import com.calnetor.iia.report.common.bean.AiDehydrationConfigBean
import com.calnetor.iia.report.common.bean.AiPaperSearchBean
import com.calnetor.iia.report.common.bean.AnalystNetBean
import com.calnetor.iia.report.common.bean.AnalystRankBean
import com.calnetor.iia.report.common.bean.AttentionUploadBean
import com.calnetor.iia.report.common.bean.DehydrationReportFeedBean
import com.calnetor.iia.report.common.bean.DfgsSignatureBean
import com.calnetor.iia.report.common.bean.FavoriteBean
import com.calnetor.iia.report.common.bean.FavoriteRequestBean
import com.calnetor.iia.report.common.bean.FavoriteStatusBean
import com.calnetor.iia.report.common.bean.FollowInstitutionNetBean
import com.calnetor.iia.report.common.bean.HotStockBean
import com.calnetor.iia.report.common.bean.PermissionInfoBean
import com.calnetor.iia.report.common.bean.ReportAuthBean
import com.calnetor.iia.report.common.bean.ReportGraphListBean
import com.calnetor.iia.report.common.bean.ReportInfoBean
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.common.bean.ReportMainConfigBean
import com.calnetor.iia.report.common.bean.ReportTypeListBean
import com.calnetor.iia.report.main.v5.bean.FeedbackQaBean
import com.calnetor.iia.report.main.v5.bean.ProductIntroBean
import com.calnetor.iia.report.main.v5.bean.ReSignBean
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import com.calnetor.iia.report.main.v5.bean.ReportUnlockBean
import com.calnetor.iia.report.main.v5.bean.StockPoolBean
import com.calnetor.iia.report.search.filter.bean.FilterOptionGroup
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.iia.report_api.bean.AiPaperUpdateBean
import com.calnetor.irr.rrp_api.report.bean.AiReportAuthBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation from these annotations. Each method's first argument fills
 * the leading path placeholder with encoded set to true, so a multi-segment prefix keeps its
 * slashes as path separators instead of having them escaped.
 */
interface ReportServiceKt {

    //获取报告列表搜索结果
    @GET(value = "{subServer}/whitelist/v3/searchExReport")
    fun fetchReportListBySearch(@Path("subServer", encoded = true) subServer: String, @QueryMap(encoded = true) map: Map<String, String>) : Observable<BaseRoboBean<ReportListBean>>
    /**
     * Hits the same v3 search path as the map-based variant above but sends only query, pageNow
     * and pageSize. All three are sent without percent-encoding, so query text holding reserved
     * characters must already be encoded by the caller.
     */
    @GET(value = "{subServer}/whitelist/v3/searchExReport")
    fun fetchReportListBySearchQuery(@Path("subServer", encoded = true) subServer: String, @Query("query", encoded = true) query: String, @Query("pageNow", encoded = true) pageNow:Int, @Query("pageSize", encoded = true) pageSize: Int) : Observable<BaseRoboBean<ReportListBean>>

    /**
     * Takes nothing but the path prefix and returns the report types inside the common
     * BaseRoboBean wrapper.
     */
    @GET(value = "{subServer}/whitelist/externalReport/reportTypes")
    fun fetchReportTypeList(@Path("subServer", encoded = true) subServer: String) : Observable<BaseRoboBean<ReportTypeListBean>>

    /**
     * The report id is inserted unescaped into the path, and needAbstract is sent as a literal
     * true or false query value. The payload type is nullable, so callers must handle a response
     * with no report info.
     */
    @GET(value = "{subServer}/mobile/whitelist/externalReport/v2/{reportId}")
    fun fetchReportPdfInfo(@Path("subServer", encoded = true) subServer: String, @Path("reportId", encoded = true) reportId: String, @Query("needAbstract")needAbstract : Boolean): Observable<BaseRoboBean<ReportInfoBean?>>

    // 获取研报pdf信息
    @GET(value = "{subServer}/mobile/whitelist/externalReport/{reportId}/pdf")
    fun fetchReportPdfInfoNew(@Path("subServer", encoded = true) subServer: String, @Path("reportId", encoded = true) reportId: Long): Observable<BaseRoboBean<ReportInfoBean?>>

    //判断用户是否关注
    @GET("{subServer}/mobile/isFavorite/{type}/{id}")
    fun fetchFavoriteStatus(@Path("subServer", encoded = true) subServer: String, @Path("id") id: Long, @Path("type")type: Int): Observable<FavoriteStatusBean>

    /**
     * The request bean is serialized as the body by the configured converter. The created favorite
     * is then queried by fetchFavoriteStatus and removed by deleteFavorite using its type and id.
     */
    @POST("{subServer}/mobile/favorite")
    fun addFavorite(@Path("subServer", encoded = true) subServer: String, @Body favoriteRequestBean: FavoriteRequestBean): Observable<FavoriteBean>

    /**
     * Retrofit binds path values by annotation name, not by position. Type comes first here while
     * fetchFavoriteStatus takes id first, yet both fill the same type and id placeholders.
     */
    @DELETE("{subServer}/mobile/favorite/{type}/{id}")
    fun deleteFavorite(@Path("subServer", encoded = true) subServer: String, @Path("type") type:Int, @Path("id") id: Long): Observable<BaseNetBean>

    //获取关注信息列表
    @GET("{subServer}/mobile/favoriteOrgs")
    suspend fun fetchFollowOrgList(@Path("subServer", encoded = true) subServer: String) : FollowInstitutionNetBean

    //删除机构关注
    @DELETE("{subServer}/mobile/favoriteOrg")
    suspend fun removeOrgFollow(@Path("subServer", encoded = true) subServer: String, @Query("input") securityId: String?) : BaseNetBean

    //已关注的分析师
    @GET("{subPath}/mobile/whitelist/account/getAllContacts/v2")
    suspend fun fetchFollowAnalyst(@Path("subPath", encoded = true) subServer: String, @Query("type")type: Int = 4) : BaseRoboBean<AnalystNetBean?>

    //关注时，上传分析师信息
    @POST("{subServer}/mobile/account/attentToAAnalyst")
    suspend fun sendAttentionAnalyst(@Path("subServer", encoded = true) subServer: String, @Body bean: AttentionUploadBean) : BaseNetBean
    //取消关注该分析师
    @DELETE("{subServer}/mobile/account/unattentToAAnalyst/{id}")
    suspend fun sendDeleteAttention(@Path("subServer", encoded = true) subServer: String, @Path("id")contactId: Long) : BaseNetBean

    @GET(value = "{subPath}/mobile/whitelist/externalReport/images/{reportId}")
    fun fetchReportGraphList(@Path("subPath", encoded = true)subServer: String, @Path("reportId")reportId: Long) : Observable<BaseRoboBean<ReportGraphListBean>>

    /**
     * As a suspend function it returns the body itself; Retrofit throws on a non-2xx response
     * instead of returning it.
     */
    @GET("{subServer}/mobile/whitelist/newFortune/analyst/rank")
    suspend fun fetchAnalystRank(@Path("subServer", encoded = true) subServer: String) : BaseRoboBean<AnalystRankBean>

    /**
     * Unlike most paths here, this one has no whitelist segment. The report id string is placed in
     * the path unescaped.
     */
    @GET("{subPath}/member/report/read/{reportId}")
    fun fetchReportAuth(@Path("subPath", encoded = true)subPath : String, @Path("reportId", encoded = true) reportId: String) : Observable<BaseRoboBean<ReportAuthBean>>

    // 研报热门股票
    @GET("{subPath}/mobile/whitelist/searchExReport/hotStock")
    suspend fun fetchReportHotStock(@Path("subPath", encoded = true)subPath : String) : BaseRoboBean<List<HotStockBean>>

    //获取签名
    @GET("{subServer}/user/signature")
    fun fetchUserSignatureWithReport(@Path("subServer", encoded = true) subServer: String): Observable<BaseRoboBean<DfgsSignatureBean>>

    //新版研报搜索
    @GET("{subServer}/mobile/whitelist/v4/searchExReport")
    suspend fun fetchHotReportFeedList(@Path("subServer", encoded = true) subServer: String,
                                       @Query("pageNow", encoded = true) pageNow:Int,
                                       @Query("pageSize", encoded = true) pageSize: Int,
                                       @Query("sortField", encoded = true) sortField: String = "qualityScore",
                                       @Query("query", encoded = true) query: String = ""
    ) : BaseRoboBean<ReportListBean>


    //新版研报搜索
    @GET("{subServer}/mobile/whitelist/v4/searchExReport")
    suspend fun fetchReportFeedList(@Path("subServer", encoded = true) subServer: String, @Query("authorId") authorId: String,
                                    @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int, @Query("query") query: String = "")
    : BaseRoboBean<ReportListBean>

    //获取最新研报更新数量
    @GET("{subServer}/whitelist/ai/paper/update/count")
    fun fetchAiPaperUpdateCount(@Path("subServer", encoded = true) subServer: String, @Query("timestamp") timestamp: String
    ): Observable<BaseRoboBean<AiPaperUpdateBean>>

    /**
     * 行业分类
     */
    @GET(value = "{subServer}/mobile/whitelist/searchReport/industryCategory")
    suspend fun getIndustryCategory(@Path("subServer", encoded = true) subServer: String) : BaseRoboBean<List<FilterOptionGroup>>

    /**
     * 获取 AI研报权限
     */
    @GET(value = "{subServer}/whitelist/ai/paper/v5/auth2")
    fun getReportV5Auth(
        @Path("subServer", encoded = true) subServer: String,
        @Query("version")version: String,
    ) : Observable<BaseRoboBean<AiReportAuthBean>>


    /**
     * The parameter is named subService but fills the subServer placeholder. The key argument is
     * sent as the authSource query value, and the payload may be null.
     */
    @GET(value = "{subServer}/whitelist/user/ams/auth")
    fun fetchPermissionInfo(
        @Path("subServer", encoded = true)subService: String,
        @Query("authSource")key: String,
    ): Observable<BaseRoboBean<PermissionInfoBean?>>

    /**
     * The version string is passed straight through as a query value, so the caller decides which
     * product intro version is returned.
     */
    @GET(value = "{subServer}/whitelist/ai/paper/v5/intro")
    suspend fun fetchProductIntroduction(
        @Path("subServer", encoded = true)subServer: String,
        @Query("version")version: String,
    ): BaseRoboBean<ProductIntroBean>

    /**
     * Keyword and symbol are both non-null, so both query values are sent on every call.
     */
    @GET(value = "{subPath}/whitelist/ai/paper/v5/search")
    suspend fun fetchAiPaperSearch(
        @Path("subPath", encoded = true)subPath: String,
        @Query("keyword") keyword: String,
        @Query("symbol") symbol: String
    ): BaseRoboBean<List<AiPaperSearchBean>>

    //带tag标签的观点
    @GET(value = "{subServer}/whitelist/ai/paper/v5/feedbackAndQa")
    suspend fun fetchFeedbackAndQa(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<List<FeedbackQaBean>>

    //热门研报列表
    @GET(value = "{subServer}/whitelist/ai/paper/v5/caseShare")
    suspend fun fetchCaseShareList(@Path("subServer", encoded = true) subServer: String,
                                   @Query("version") version: String,
                                   @Query("pageNow") pageNow: Int,
                                   @Query("pageSize") pageSize: Int = 10
    ): BaseRoboBean<BaseListResponse<ReportIntroBean>>

    //研报推荐列表
    @GET(value = "{subServer}/whitelist/ai/paper/v5/recommend/list")
    suspend fun fetchReportV5Recommend(@Path("subServer", encoded = true) subServer: String,
                                       @Query("reportType") reportType: Int,
                                       @Query("pageNow") pageNow: Int,
                                       @Query("pageSize") pageSize: Int = 10,
                                       @Query("version") version: String
    ): BaseRoboBean<BaseListResponse<ReportIntroBean>>

    //已购产品是否需要重签
    @GET(value = "{subServer}/goods/payed/order/valid")
    suspend fun fetchShouldReSign(@Path("subServer", encoded = true) subServer: String,
                                  @Query("goodsId") goodsId: Long
    ): BaseRoboBean<ReSignBean>

    //免费解锁研报
    @POST(value = "{subServer}/ai/paper/v5/free/unlock")
    suspend fun postFreeUnlock(@Path("subServer", encoded = true) subServer: String,
                               @Query("id") id: String,
                               @Query("symbol") symbol: String?
    ): BaseRoboBean<ReportUnlockBean>

    /**
     * For Kotlin callers that omit key, the default sends key=dehydration.
     * RequestKt.fetchDehydrationConfigInfo relies on this default.
     */
    @GET(value = "{subPath}/whitelist/config")
    fun fetchDehydrationConfigInfo(@Path("subPath", encoded = true) subServer: String, @Query("key")key: String = "dehydration")
        : Observable<BaseRoboBean<AiDehydrationConfigBean>>

    /**
     * Takes only the prefix. Every call yields a fresh Observable for the same feed.
     */
    @GET("{subServer}/whitelist/feed/intelligent/report")
    fun getDehydrationReportFeed(@Path("subServer", encoded = true) subServer: String): Observable<BaseRoboBean<DehydrationReportFeedBean>>

    //主页面研报配置
    @GET(value = "{subServer}/whitelist/report/config/v4")
    suspend fun getReportConfigV4(
        @Path("subServer", encoded = true)subServer: String
    ) : BaseRoboBean<ReportMainConfigBean>

    //热门案例
    @GET(value = "{subServer}/whitelist/ai/paper/v5/popularCase")
    suspend fun fetchPopularCase(
        @Path("subServer", encoded = true)subServer: String, @Query("symbol")symbol: String?
    ) : BaseRoboBean<List<ProductIntroBean.CaseBean>>

    // 股票池列表
    @GET(value = "{subServer}/whitelist/ai/stockPool")
    suspend fun fetchStockPoolList(
        @Path("subServer", encoded = true) subServer: String, @Query("symbol") symbol: String?,
        @Query("field") sortField: String, @Query("sortType") sortType: String,
        @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int = 10
    ) : BaseRoboBean<BaseListResponse<StockPoolBean>>

    /**
     * A PUT with no body; the flag and symbol travel as query values. A null symbol is left out of
     * the query entirely by Retrofit.
     */
    @PUT(value = "{subServer}/whitelist/ai/paper/v5/followAndPush")
    suspend fun putFollowAndPush(
        @Path("subServer", encoded = true) subServer: String, @Query("followAndPush") followAndPush: Boolean, @Query("symbol") symbol: String?
    ) : BaseRoboBean<String?>

    /**
     * The response payload is the nested FeedListBean.DataBean.ListBean type rather than the full
     * FeedListBean. A null symbol is omitted from the request.
     */
    @GET("{subServer}/whitelist/ai/paper/v5/planet/feed")
    suspend fun fetchPaperPlanetFeed(@Path("subServer", encoded = true) subServer: String,
                                     @Query("symbol") symbol: String?
    ) : BaseRoboBean<FeedListBean.DataBean.ListBean>

    /**
     * Holds the one process-wide implementation of this interface.
     */
    companion object {
        // The implementation is created on first access through ApiServiceGenerator and reused
        // after that. The default lazy mode synchronizes that first creation across threads.
        val instance: ReportServiceKt by lazy { ApiServiceGenerator.createService(ReportServiceKt::class.java) }

        // Returns the same object as instance, so it can be swapped freely with create and
        // instance.
        fun createApi(): ReportServiceKt = instance

        // Returns the same object as instance and createApi.
        fun create(): ReportServiceKt = instance
    }
}
