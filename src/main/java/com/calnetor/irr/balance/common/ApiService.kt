/*
 * Declares the Retrofit endpoints of the mall. Each is a path under a sub-server prefix that the
 * caller passes first, and encoded = true keeps that prefix's slashes unescaped so it can span
 * several path segments. Two call styles are mixed. Suspend functions return the parsed
 * BaseRoboBean inside a coroutine, while Observable ones send the request only when subscribed.
 * BalanceServiceImpl wraps the Observable goods, tool, activity and coupon calls, and PageList is
 * the wrapper the paged endpoints answer with.
 */
package com.calnetor.irr.balance.common

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.irr.balance.common.beans.BestIndustryBean
import com.calnetor.irr.balance.common.beans.BlindBoxBestIndexBean
import com.calnetor.irr.balance.common.beans.BlindBoxBestStockBean
import com.calnetor.irr.balance.common.beans.BlindBoxInfoBean
import com.calnetor.irr.balance.common.beans.BlindBoxRewardBean
import com.calnetor.irr.balance.common.beans.CatchFairyBean
import com.calnetor.irr.balance.common.beans.ChgPctOfThisYearBean
import com.calnetor.irr.balance.common.beans.TimeLineBean
import com.calnetor.irr.balance.prewarning.bean.EarlyScoresBean
import com.calnetor.irr.balance.prewarning.bean.EventWarnBean
import com.calnetor.irr.balance.prewarning.bean.MessageSideBean
import com.calnetor.irr.balance.prewarning.bean.RiskStocksTop10Bean
import com.calnetor.irr.balance.prewarning.bean.TechnicalFromBean
import com.calnetor.irr.balance.common.beans.CommunityInfoBean
import com.calnetor.irr.balance.common.beans.LiveSignPostBean
import com.calnetor.irr.balance.common.beans.MagicStockScoreBean
import com.calnetor.irr.balance.common.beans.MagicStockTopBean
import com.calnetor.irr.balance.common.beans.RequestTaskCompleteBean
import com.calnetor.irr.balance.common.beans.XiaoETokenBean
import com.calnetor.irr.balance.points.detail.get.PointGetBean
import com.calnetor.irr.balance.points.detail.use.PointUseBean
import com.calnetor.irr.balance.points.scan.report.ReportExchangeBean
import com.calnetor.irr.balance.vip.bean.ActivityInfo
import com.calnetor.irr.balance.vip.bean.RightsBean
import com.calnetor.irr.balance.vip.bean.VipInfo
import com.calnetor.irr.balance_api.beans.BasePay2Bean
import com.calnetor.irr.balance_api.beans.CommonActivityBean
import com.calnetor.irr.balance_api.beans.ExperienceReward
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.balance_api.beans.GoodsRoboInfo
import com.calnetor.irr.balance_api.beans.PurchaseBean
import com.calnetor.irr.balance_api.beans.RelateQuestion
import com.calnetor.irr.balance_api.beans.StockPoolInfoBean
import com.calnetor.irr.balance_api.beans.StrategyInfoBean
import com.calnetor.irr.balance_api.beans.ToolInfoBean
import com.calnetor.irr.balance_api.beans.UserAssetsBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.goods.bean.GoodsPopBean
import com.calnetor.irr.rrp_api.points.PointsInfoBean
import com.calnetor.irr.rrp_api.points.PointsTaskBean
import com.calnetor.irr.rrp_api.points.TaskNotifyBean
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipBean
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipInfoAll
import com.calnetor.irr.rrp_api.rrpvip.beans.VipReportCountBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The mall's requests: goods, members, points, live room and the blind box's stock lists. The
 * first argument of each is the sub-server path (`rrpMammonSubUrl` or `adventureSubUrl`).
 */
interface ApiService {

    /**
     * pop is sent as the text true or false; the request runs when the Observable is subscribed.
     */
    @GET("{sub}/goods/pop")
    fun fetchGoodsPop(@Path("sub", encoded = true) sub: String, @Query("pop") pop: Boolean): Observable<BaseRoboBean<GoodsPopBean>>

    /**
     * The token data is nullable, so a caller has to handle an answer without a token.
     */
    @GET("{sub}/xiaoe/token")
    suspend fun fetchXiaoETongToken(@Path("sub", encoded = true) sub: String): BaseRoboBean<XiaoETokenBean?>

    /**
     * columnType is an integer passed to the server as is; no constant for it is defined here.
     */
    @GET("{sub}/community/info")
    suspend fun fetchCommunityInfo(@Path("sub", encoded = true) sub: String, @Query("columnType") columnType: Int): BaseRoboBean<CommunityInfoBean?>

    /**
     * type is a free string; fetchMemberRights takes the same query name.
     */
    @GET("{sub}/member/info")
    suspend fun fetchMemberInfo(@Path("sub", encoded = true) sub: String, @Query("type") type: String): BaseRoboBean<VipInfo?>

    /**
     * Takes no type filter, unlike fetchMemberInfo, and answers with all the member information at
     * once.
     */
    @GET("{sub}/member/info/all")
    suspend fun fetchMemberInfoAll(@Path("sub", encoded = true) sub: String): BaseRoboBean<RrpVipInfoAll>

    /**
     * Same type query as fetchMemberInfo; the rights data may be null.
     */
    @GET("{sub}/member/rights")
    suspend fun fetchMemberRights(@Path("sub", encoded = true) sub: String, @Query("type") type: String): BaseRoboBean<RightsBean?>

    /**
     * Both the whole answer and its data are nullable, so a caller checks both.
     */
    @GET("{sub}/member/activity")
    suspend fun fetchActivityConfig(@Path("sub", encoded = true) sub: String): BaseRoboBean<ActivityInfo?>?

    @GET("{sub}/member/status")
    suspend fun fetchRrpVipStatus(@Path("sub", encoded = true) sub: String): BaseRoboBean<RrpVipBean>

    /**
     * The data is a nullable Boolean, so it can be true, false or absent.
     */
    @GET("{sub}/member/dataPrivilege")
    suspend fun fetchDataPrivilege(@Path("sub", encoded = true) sub: String): BaseRoboBean<Boolean?>

    /**
     * Reads the count for reportId; recordReportRead uses the same id and answers with the same
     * bean type.
     */
    @GET("{sub}/member/report/count")
    suspend fun fetchReportReadCount(@Path("sub", encoded = true) sub: String, @Query("reportId") reportId: String): BaseRoboBean<VipReportCountBean>

    /**
     * A POST whose report id travels in the query string, not in a body.
     */
    @POST("{sub}/member/report/read")
    suspend fun recordReportRead(@Path("sub", encoded = true) sub: String, @Query("reportId") reportId: String): BaseRoboBean<VipReportCountBean>

    /**
     * Paged: each call answers one PageList, whose list may itself be null.
     */
    @GET("{sub}/points/obtain/list")
    suspend fun fetchPointsGetList(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<PageList<PointGetBean>?>

    /**
     * Same paging as fetchPointsGetList, with usage entries.
     */
    @GET("{sub}/points/usage/list")
    suspend fun fetchPointsUseList(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<PageList<PointUseBean>?>

    /**
     * An Observable, unlike the suspend point lists above it; the info may be null.
     */
    @GET("{sub}/points/info")
    fun fetchPointsInfo(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<PointsInfoBean?>>

    /**
     * The list may be null, but its elements are typed non-null.
     */
    @GET("{sub}/points/tasks")
    fun fetchTasksList(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<List<PointsTaskBean>?>>

    /**
     * The RequestTaskCompleteBean is serialized into the request body by the converter Retrofit is
     * built with.
     */
    @POST("{sub}/points/task/complete")
    fun setupTaskComplete(@Path("sub", encoded = true) sub: String, @Body body: RequestTaskCompleteBean): Observable<BaseRoboBean<TaskNotifyBean>>

    /**
     * Sends nothing but the prefix; unlike setupTaskComplete, the notify data here is nullable.
     */
    @POST("{sub}/points/task/share/complete")
    fun setupShareTaskComplete(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<TaskNotifyBean?>>

    /** Exchanges the scanned report's PDF for points. */
    @POST("{sub}/pointmall/report/pdf/exchange")
    fun fetchReportPDFExchange1(
        @Path("sub", encoded = true) sub: String,
        @Query("reportId") reportId: Long?,
        @Query("signature") signature: String?
    ): Observable<BaseRoboBean<ReportExchangeBean?>>

    /**
     * Posts the whole LiveSignPostBean as the body and answers with its nested SignBean.
     */
    @POST("{sub}/live/sign")
    suspend fun postLiveInfo(@Path("sub", encoded = true) sub: String, @Body body: LiveSignPostBean): BaseRoboBean<LiveSignPostBean.SignBean?>

    /**
     * The list of CatchFairyBean may be null.
     */
    @GET("{sub}/demon/stock")
    suspend fun fetchDemonStock(@Path("sub", encoded = true) sub: String): BaseRoboBean<List<CatchFairyBean>?>

    /**
     * Takes only the prefix; the score data may be null.
     */
    @GET("{sub}/magic/stock/score")
    suspend fun fetchMagicStockScore(@Path("sub", encoded = true) sub: String): BaseRoboBean<MagicStockScoreBean?>

    /**
     * type selects the top list and is sent as a plain string.
     */
    @GET("{sub}/magic/stock/top")
    suspend fun fetchMagicStockTop(@Path("sub", encoded = true) sub: String, @Query("type") type: String): BaseRoboBean<MagicStockTopBean?>

    // The early warning of risky stocks (adventureSubUrl).

    @GET("{sub}/risk/stocks/top10")
    suspend fun fetchRiskStocksTop10(@Path("sub", encoded = true) sub: String): BaseRoboBean<RiskStocksTop10Bean?>

    /**
     * Answers with the same RiskStocksTop10Bean shape as fetchRiskStocksTop10, from its own path.
     */
    @GET("{sub}/risk/stocks/warn")
    suspend fun fetchRiskStocksWarn(@Path("sub", encoded = true) sub: String): BaseRoboBean<RiskStocksTop10Bean?>

    /**
     * Takes only the prefix, unlike the per-stock risk calls below it.
     */
    @GET("{sub}/risk/scores")
    suspend fun fetchEarlyScores(@Path("sub", encoded = true) sub: String): BaseRoboBean<EarlyScoresBean?>

    /**
     * ticker is non-null, so the query is always sent.
     */
    @GET("{sub}/risk/stock/timeline")
    suspend fun fetchTimeLineData(@Path("sub", encoded = true) sub: String, @Query("ticker") ticker: String): BaseRoboBean<TimeLineBean?>

    /**
     * Same required ticker query as fetchTimeLineData.
     */
    @GET("{sub}/risk/stock/chgpct/year")
    suspend fun fetchChgPctOfThisYear(@Path("sub", encoded = true) sub: String, @Query("ticker") ticker: String): BaseRoboBean<ChgPctOfThisYearBean?>

    /**
     * Per-stock capital data, keyed by the required ticker.
     */
    @GET("{sub}/risk/stock/capital")
    suspend fun fetchSuperWarningCapital(@Path("sub", encoded = true) sub: String, @Query("ticker") ticker: String): BaseRoboBean<MessageSideBean?>

    /**
     * Per-stock event data, keyed by the required ticker.
     */
    @GET("{sub}/risk/stock/event")
    suspend fun fetchSuperWarningEvent(@Path("sub", encoded = true) sub: String, @Query("ticker") ticker: String): BaseRoboBean<EventWarnBean?>

    /**
     * Per-stock technical signals, keyed by the required ticker.
     */
    @GET("{sub}/risk/stock/technical")
    suspend fun fetchSuperWarningTechSignal(@Path("sub", encoded = true) sub: String, @Query("ticker") ticker: String): BaseRoboBean<TechnicalFromBean?>

    // The goods, tools, activities and purchases that BalanceServiceImpl hands to other modules.

    @GET("{sub}/goods/robo/info")
    fun fetchGoodsRoboInfo(@Path("sub", encoded = true) sub: String, @Query("tag") tag: String?): Observable<BaseRoboBean<GoodsRoboInfo?>>

    /**
     * BalanceServiceImpl treats only data true as supported.
     */
    @GET("{sub}/pay/app/support")
    fun fetchAppSupportPay(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<Boolean?>>

    /**
     * The whole goods list in one answer, with no paging.
     */
    @GET("{sub}/goods/list")
    fun fetchGoodsList(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<List<GoodsBean>?>>

    @GET("{sub}/goods/info")
    fun fetchGoodsInfo(@Path("sub", encoded = true) sub: String, @Query("id") goodsId: Long?, @Query("symbol") symbol: String?): Observable<BaseRoboBean<GoodsBean?>>

    /**
     * Three optional selectors; the null ones are dropped from the query, and BalanceServiceImpl
     * sets exactly one per call.
     */
    @GET("{sub}/tool/info")
    fun fetchToolInfo(
        @Path("sub", encoded = true) sub: String,
        @Query("id") toolId: Long?,
        @Query("goodsId") goodsId: Long?,
        @Query("symbol") symbol: String?
    ): Observable<BaseRoboBean<ToolInfoBean?>>

    /** The user's purchase of a tool, as the server answers it. */
    @GET("{sub}/tool/purchase/status")
    fun fetchPurchaseStatus(@Path("sub", encoded = true) sub: String, @Query("symbol") symbol: String): Observable<BaseRoboBean<PurchaseBean?>>

    /**
     * One bean holds every activity slot; BalanceServiceImpl picks a slot per ActivityEnum.
     */
    @GET("{sub}/activity/infos")
    fun fetchAllActivityInfos(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<CommonActivityBean?>>

    /**
     * email and strategyCode go in the query string of a POST, and a null one is left out.
     */
    @POST("{sub}/strategy/reserve")
    fun requestStrategyReserve(@Path("sub", encoded = true) sub: String, @Query("email") email: String?, @Query("strategyCode") strategyCode: String?): Observable<BaseRoboBean<Boolean?>>

    /**
     * A null tag sends no tag query at all.
     */
    @GET("{sub}/stockpool/list")
    fun fetchStockPoolList(@Path("sub", encoded = true) sub: String, @Query("tag") tag: String?): Observable<BaseRoboBean<List<StockPoolInfoBean>?>>

    /**
     * domain is taken from StrategyDomainEnum.domain, and pageSize caps the list; there is no page
     * index.
     */
    @GET("{sub}/strategy/list")
    fun fetchStrategyList(@Path("sub", encoded = true) sub: String, @Query("domain") domain: String, @Query("pageSize") pageSize: Int): Observable<BaseRoboBean<List<StrategyInfoBean>?>>

    /** A redeem code's state: code 0 with the coupon's name, or the server's error code. */
    @GET("{sub}/coupon/redeem/check")
    fun checkRedeemCode(@Path("sub", encoded = true) sub: String, @Query("code") code: String): Observable<BasePay2Bean<String?>>

    /**
     * Answers a BasePay2Bean with untyped data, which BalanceServiceImpl passes on unchanged.
     */
    @POST("{sub}/coupon/redeem")
    fun useCouponRedeem(@Path("sub", encoded = true) sub: String, @Query("code") code: String): Observable<BasePay2Bean<Any>>

    /**
     * BalanceServiceImpl returns this Observable as is, without unwrapping the data.
     */
    @GET("{sub}/user/assets")
    fun fetchUserAssets(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<UserAssetsBean>>

    /**
     * experienceCode is sent under the query name code.
     */
    @GET("{sub}/experience/info")
    fun fetchExperienceInfo(@Path("sub", encoded = true) sub: String, @Query("code") experienceCode: String): Observable<BaseRoboBean<ExperienceReward?>>

    /**
     * goodsId is a String here, unlike the Long ids of fetchGoodsInfo and fetchToolInfo.
     */
    @POST("{sub}/experience/pick")
    fun pickExperienceReward(@Path("sub", encoded = true) sub: String, @Query("goodsId") goodsId: String): Observable<BaseRoboBean<ExperienceReward?>>

    /**
     * The data is typed non-null, and BalanceServiceImpl hands the whole answer on.
     */
    @GET("{sub}/question/relate")
    fun fetchRelateQuestion(@Path("sub", encoded = true) sub: String, @Query("ticker") ticker: String): Observable<BaseRoboBean<RelateQuestion>>

    /**
     * A POST with neither body nor query, only the prefix.
     */
    @POST("{sub}/cattle/state/refresh")
    fun refreshCowFeedingState(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<Boolean?>>

    // The blind box (rrpMammonSubUrl) and the strongest stock, index and industries of a period
    // (adventureSubUrl; period WEEK, MONTH, QUARTER or YEAR).

    @GET("{sub}/blindbox/info")
    fun fetchBlindBoxInfo(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<BlindBoxInfoBean?>>

    /**
     * Takes only the prefix, like fetchBlindBoxInfo.
     */
    @GET("{sub}/blindbox/reward")
    fun fetchBlindBoxReward(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<BlindBoxRewardBean?>>

    /**
     * The period string is sent unchecked, so any text the caller gives reaches the server as is.
     */
    @GET("{sub}/blindbox/best/stock")
    fun fetchBestStock(@Path("sub", encoded = true) sub: String, @Query("period") period: String): Observable<BaseRoboBean<BlindBoxBestStockBean?>>

    /**
     * Same period query as fetchBestStock, answering with the index bean.
     */
    @GET("{sub}/blindbox/best/index")
    fun fetchBestIndex(@Path("sub", encoded = true) sub: String, @Query("period") period: String): Observable<BaseRoboBean<BlindBoxBestIndexBean?>>

    /**
     * Same period query again, answering with BestIndustryBean.
     */
    @GET("{sub}/blindbox/best/industry")
    fun fetchBestIndustry(@Path("sub", encoded = true) sub: String, @Query("period") period: String): Observable<BaseRoboBean<BestIndustryBean?>>

    /** One page of a list. */
    data class PageList<T>(val list: MutableList<T>?)
}

/** The mall's ApiService on the common network layer. */
fun createApiService(): ApiService = ApiServiceGenerator.createService(ApiService::class.java)
