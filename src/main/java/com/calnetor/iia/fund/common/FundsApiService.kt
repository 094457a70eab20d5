/*
 * Declares the Retrofit endpoints behind the fund screens: fund lists and search, the user's
 * followed funds, the fund-manager column and the smart-money feed. Every endpoint takes a leading
 * path prefix that Retrofit inserts without percent-encoding. The prefix may therefore hold
 * slashes and picks the backend route, while the host comes from the Retrofit instance. Every
 * method except searchFundQuickRx is a suspend function and must be called from a coroutine. Most
 * responses come wrapped in BaseRoboBean, but queryIsShowTongDialog and fetchTradeChannel use
 * BaseRrpBean and fetchFundClueList returns a bare FeedListBean, so callers unwrap them
 * differently.
 */
package com.calnetor.iia.fund.common

import com.calnetor.iia.fund.common.beans.FundMktStatBean
import com.calnetor.iia.fund.common.beans.FundSearchBean
import com.calnetor.iia.fund.common.beans.FundUserListBean
import com.calnetor.iia.fund.common.beans.FundsManagerBean
import com.calnetor.iia.fund.common.beans.HomeFundBean
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.common.beans.OrgBszjBean
import com.calnetor.iia.fund.common.beans.OrgClueBean
import com.calnetor.iia.fund.common.beans.OrgCommoditiesBean
import com.calnetor.iia.fund.common.beans.OrgTopBean
import com.calnetor.iia.fund.common.beans.TongHuaCouponsBean
import com.calnetor.iia.fund.common.beans.TopClueBean
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.base.bean.BaseListResponse
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.fund.bean.FundListBean
import com.calnetor.irr.rrp_api.fund.bean.FundMktBean
import com.calnetor.irr.rrp_api.fund.bean.OrgSearchBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps Kotlin from emitting Java wildcards in generic parameter and return types, so Retrofit
 * reflects on exact types such as the List<String> body of addFundRequest and the nested response
 * wrappers.
 */
@JvmSuppressWildcards
interface FundsApiService {

    /**
     * Unlike most routes here, this one has no mobile segment after the prefix. orgType is
     * required, and the paging defaults mean a call with only subUrl and orgType asks for page 1
     * with 10 entries.
     */
    @GET("{subUrl}/whitelist/renowned/org/list")
    suspend fun fetchOrgRecommendList(
        @Path(encoded = true, value = "subUrl") subUrl: String,
        @Query("orgType") orgType: String,
        @Query("pageNow") pageNow: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): BaseRoboBean<BaseListResponse<OrgBean>>

    /**
     * Both parameters are nullable. Retrofit drops a null input from the query string, but it
     * rejects a null subPath when the call is made, because path values may not be null.
     * searchFundQuickRx hits the same suggestion route with non-null arguments.
     */
    @GET("{subPath}/mobile/whitelist/fund/suggestion")
    suspend fun searchFundQuick(
        @Path(encoded = true, value = "subPath") subPath: String?,
        @Query("input") input: String?
    ): BaseRoboBean<FundSearchBean>


    /**
     * AI 推荐(智能投顾)列表
     *
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/fund/tab/ai")
    suspend fun fetchAiFunds(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ) : BaseRoboBean<List<HomeFundBean>>

    /**
     * 大额申购交易基金列表
     *
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/fund/tab/golden")
    suspend fun fetchGoldenFunds(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<HomeFundBean>

    /**
     * 热搜基金列表
     *
     * @return
     */
    @GET("{subPath}/mobile/whitelist/fund/hot")
    suspend fun fetchHotFundData(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<FundListBean>

    /**
     * 机构持仓推荐列表
     *
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/fund/tab/recommend")
    suspend fun fetchRecommendFund(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<FundMktBean>

    /**
     * 基金经理推荐列表
     *
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/fund/tab/manager")
    suspend fun fetchFundsManager(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<FundsManagerBean>

    /**
     * 基金经理列表
     *
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/fund/manager/list")
    suspend fun fetchFundsManagerList(
        @Path(value = "subUrl", encoded = true) subUrl: String,
        @Query("sortField") sortField: String?="careerYear"
    ): BaseRoboBean<FundsManagerBean>

    /**
     * The request carries nothing but the path prefix, so it is built the same way on every call.
     */
    @GET("{subUrl}/mobile/whitelist/fund/mkt/stat")
    suspend fun fetchFundsMktStat(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<FundMktStatBean>

    /**
     * Follows funds by code, with the codes sent as the request body. deleteFundRequest instead
     * takes them as one fundCodes query string, so callers must join codes for removal themselves.
     * Both return an Int inside the wrapper, whose meaning comes from the server.
     */
    @POST("{subUrl}/mobile/fund/user")
    suspend fun addFundRequest(
        @Path(value = "subUrl", encoded = true) subUrl: String,
        @Body codes: List<String>
    ): BaseRoboBean<Int>

    //删除基金del
    @DELETE("{subUrl}/mobile/fund/user")
    suspend fun deleteFundRequest(
        @Path(value = "subUrl", encoded = true) subUrl: String,
        @Query("fundCodes") fundCodes: String
    ): BaseRoboBean<Int>

    //获取关注的基金Code数组,用户列表
    @GET("{subUrl}/mobile/fund/user/allcodes")
    suspend fun getUserFundList(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<List<String>>

    /**
     * Shares the user route with getUserFundList. The /allcodes path yields only the followed fund
     * codes, while /all yields a FundUserListBean.
     */
    @GET("{subUrl}/mobile/fund/user/all")
    suspend fun getUserFundMktList(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<FundUserListBean>

    /**
     * Full search on the /search route, as against the suggestion route of searchFundQuick. Here
     * input is non-null, so the query parameter is always sent.
     */
    @GET("{subPath}/mobile/whitelist/fund/search")
    suspend fun searchFundData(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("input") input: String
    ): BaseRoboBean<FundListBean>

    /**
     *
     *
     *
     *
     *
     *
     *
     *
     *
     * 以下是市场
     */

    /**
     * 基金经理专栏
     * 机构持仓
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/whitelist/renowned/org/top/feed")
    suspend fun fetchOrgTopClue(
        @Path(value = "subUrl", encoded = true) subUrl: String, ): BaseRoboBean<TopClueBean>

    /**
     * 基金经理专栏
     * 北上资金
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/index/summary?type=USED_AMT")
    suspend fun fetchOrgBszjInfo(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<OrgBszjBean>

    /**
     * 基金经理专栏
     * 大宗商品指数
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/blockTrading/statistics")
    suspend fun fetchCommoditiesInfo(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<OrgCommoditiesBean>

    /**
     * 基金经理专栏
     * 大咖榜首
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/renowned/org/report/hold?limit=1")
    suspend fun fetchOrgTopInfo(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<List<OrgTopBean>>

    /**
     * 基金经理专栏
     * 今日线索
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/whitelist/renowned/org/feed/list")
    suspend fun fetchOrgClueList(
        @Path(value = "subUrl", encoded = true) subUrl: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int = 10
    ):BaseRoboBean<BaseListResponse<OrgClueBean>>

    /**
     * 基金经理专栏
     * 历史上的今天
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/whitelist/renowned/org/history/recommend/list")
    suspend fun fetchOrgHistoryList(
        @Path(value = "subUrl", encoded = true) subUrl: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int = 10
    ): BaseRoboBean<BaseListResponse<OrgBean>>

    /**
     * 基金经理专栏
     * tablayout列表
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/whitelist/renowned/org/types")
    suspend fun fetchOrgTabList(
        @Path(value = "subUrl", encoded = true) subUrl: String
    ):BaseRoboBean<List<String>>

    /**
     * 基金经理专栏
     * 搜索结果列表
     * @param subPath
     * @return
     */
    @GET("{subPath}/whitelist/renowned/org/search")
    suspend fun fetchOrgList(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("input") input: String
    ): BaseRoboBean<OrgSearchBean>

    /**
     * 聪明钱动态
     * 线索列表
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/whitelist/tag/relate/feed")
    suspend fun fetchFundClueList(
        @Path(value = "subUrl", encoded = true) subUrl: String,
        @Query("keyword") keyword: String,
        @Query("onlyFree") onlyFree: Boolean = false,
        @Query("pageNow") pageNow: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ):FeedListBean

    /**
     * 聪明钱动态
     * 基金经理列表
     * @param subUrl
     * @return
     */
    @GET("{subUrl}/mobile/whitelist/fund/homepage/golden/list")
    suspend fun fetchGoldenFundsRank(
        @Path(value = "subUrl", encoded = true) subUrl: String,
    ): BaseRoboBean<HomeFundBean>

    /**
     * Answers in BaseRrpBean rather than BaseRoboBean, and its route has no whitelist segment,
     * like the followed-fund routes.
     */
    @GET("{subPath}/mobile/activity/prudent/financial/tipsAfterBuy")
    suspend fun queryIsShowTongDialog(@Path(value = "subPath", encoded = true) subPath: String): BaseRrpBean<TongHuaCouponsBean>

    /**
     * Non-suspend twin of searchFundQuick. The returned Observable is cold, so the request runs
     * only on subscription and again for each new subscriber. It works only if the Retrofit
     * instance has an RxJava call adapter.
     */
    @GET("{subPath}/mobile/whitelist/fund/suggestion")
    fun searchFundQuickRx(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("input") input: String
    ): Observable<BaseRoboBean<FundSearchBean>>

    /** The user's fund trade channel; none while the user has no trade account. */
    @GET("{subPath}/mobile/fund/trade/user/channel")
    suspend fun fetchTradeChannel(@Path(value = "subPath", encoded = true) subPath: String): BaseRrpBean<String?>

    /**
     * Callers obtain the service through FundsApiService.create() rather than building Retrofit
     * themselves, and each call goes back to ApiServiceGenerator.
     */
    companion object {
        /** The API at the gateway set in the settings. */
        fun create(): FundsApiService = ApiServiceGenerator.createService(FundsApiService::class.java)
    }
}
