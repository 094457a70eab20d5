/*
 * Declares Retrofit HTTP endpoints for stock diagnosis, index foresight and AI chat; each method
 * maps one relative URL to a response parsed into a BaseRoboBean wrapper. Every path starts with a
 * {subPath} segment filled from the first argument with encoded = true, so a caller-supplied
 * prefix that contains slashes is inserted verbatim rather than percent-escaped. All methods
 * except fetchIndexChampionship are suspend functions that return the parsed body directly. The
 * champion list is offered twice on the same path, once as an RxJava Observable and once as a
 * suspend call. Retrofit leaves a nullable query argument out of the URL when it is passed as
 * null.
 */
package com.calnetor.iia.stockmarket.common

import com.calnetor.iia.stockmarket.chat.widget.AiChatModeResult
import com.calnetor.iia.stockmarket.common.bean.DiagnoseFinanceBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseFinanceIndustryBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseGradeBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseNorthBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseOrgHoldBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseTopOrgBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseValBean
import com.calnetor.iia.stockmarket.common.bean.request.AiChatAnswerRequest
import com.calnetor.iia.stockmarket.common.bean.request.AiChatSurveyRequest
import com.calnetor.iia.stockmarket.common.bean.response.AiChatAnswerBean
import com.calnetor.iia.stockmarket.common.bean.response.AiChatAnswerHistoryBean
import com.calnetor.iia.stockmarket.common.bean.response.AiChatDiagnoseScoreBean
import com.calnetor.iia.stockmarket.common.bean.response.AiChatLimitBean
import com.calnetor.iia.stockmarket.common.bean.response.AiChatPromoteBean
import com.calnetor.iia.stockmarket.common.bean.response.AiChatVipInfoBean
import com.calnetor.iia.stockmarket.common.bean.response.OrgPositionBean
import com.calnetor.iia.stockmarket.foresight.common.bean.CrashWarningBean
import com.calnetor.iia.stockmarket.foresight.common.bean.ForesightPredictBean
import com.calnetor.iia.stockmarket.foresight.common.bean.IndexDirectionBean
import com.calnetor.iia.stockmarket.foresight.common.bean.IndexIncreaseBean
import com.calnetor.iia.stockmarket.foresight.common.bean.MarketHealthyBean
import com.calnetor.iia.stockmarket.foresight.common.bean.RelatedStockBean
import com.calnetor.iia.stockmarket.foresight.common.bean.StockDiagnoseBean
import com.calnetor.iia.stockmarket.foresight.common.bean.TrendBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.DiagnoseInfoBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.DiagnoseNoticeBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.IndustrySubjectBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.NosBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.RisksAndTrendsBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.ShortTermTrendBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.index.prophet.bean.IndexChampionBean
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations, so changing a path, query name or
 * HTTP verb here changes the request that is actually sent. Suspend methods must be called from a
 * coroutine. They throw, rather than return, on transport failures or non-2xx responses, so
 * callers need their own error handling. Where the wrapper's type argument is nullable, such as
 * AiChatAnswerBean?, the payload inside BaseRoboBean may be null and must be checked before use.
 * The Observable method only sends its request when subscribed, and it needs an RxJava call
 * adapter registered on the Retrofit instance.
 */
interface IServiceKt {
    /**
     * 获取白名单信息
     */
    @GET("{subPath}/whitelist/stockDiag/auth")
    suspend fun fetchDiagnoseAuth(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("timestamp") timestamp: Long?
    ): BaseRoboBean<DiagnoseAuthBean>

    /**
     * 获取股票诊断内容
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/overall")
    suspend fun fetchDiagnoseOverall(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseInfoBean>

    /**
     * 风险提示和趋势研判 模块风险提示
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/risk/warning")
    suspend fun fetchRisksAndTrends(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<RisksAndTrendsBean.RisksBean>

    /**
     * 风险提示和趋势研判 模块趋势点评
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/trend/comment")
    suspend fun fetchTrendComment(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<RisksAndTrendsBean.TrendsBean>

    /**
     * 中短期趋势 技术面 KDJ
     */
    @GET("{subPath}/mobile/whitelist/stock/similar/future20")
    suspend fun fetchKline(@Path(value = "subPath", encoded = true) subPath: String,
                           @Query("ticker") ticker: String): BaseRoboBean<ShortTermTrendBean.KlineBean>

    /**
     * 中短期趋势 技术面点评
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/techAspect/comment")
    suspend fun fetchTechAspect(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<List<String>>


    /**
     * 中短期趋势 模块趋势因子概览
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/trend/factor/overview")
    suspend fun fetchTrendFactorOverview(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<Map<String, NosBean>>


    /**
     * 中短期趋势 模块指标详情
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/fdmt")
    suspend fun getDiagnoseFinance(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("duration") duration: String,
        @Query("fdmtType") fdmtType: String,
        @Query("reportType") reportType: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseFinanceBean>

    /**
     * 估值诊断接口 部分1
     * 个股诊断 估值诊断 既往估值 (PE)
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/historyValuation")
    suspend fun fetchDiagnosePe(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseValBean>

    /**
     * 估值诊断接口 部分1
     * 个股诊断 估值诊断 既往估值 (PB)
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/historyPbValuation")
    suspend fun fetchDiagnosePb(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseValBean>

    /**
     * 估值诊断接口 部分1
     * 个股诊断 估值诊断 既往估值 (PS)
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/historyPsValuation")
    suspend fun fetchDiagnosePs(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseValBean>


    /**
     * Uses the same DiagnoseValBean response type and the same single ticker query as the PE, PB,
     * PS and AI valuation calls. Only the URL differs between these calls, so one parsing and
     * display path can handle all of their results.
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/historyPevValuation")
    suspend fun fetchDiagnoseInPe(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseValBean>

    /**
     * 估值诊断接口 部分2
     * 个股诊断 估值诊断 北向资金占比
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/org/northCapital")
    suspend fun fetchDiagnoseNorth(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseNorthBean>

    /**
     * 估值诊断接口 部分3
     * 个股诊断 估值诊断 AI估值
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/aiValuation")
    suspend fun fetchDiagnoseAi(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseValBean>


    /**
     * 个股诊断 基金持仓 基金持仓占比
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/org/hold/ratio/home")
    suspend fun fetchDiagnoseOrgHold(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseOrgHoldBean>


    /**
     * 个股诊断 基金持仓 前十大持股（新）
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/org/hold/home")
    suspend fun fetchDiagnoseTopOrg(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseTopOrgBean>

    /**
     * 个股诊断 评级预测，获取一致预期评级
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/org/insGradeResult")
    suspend fun fetchDiagnoseGrade(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseGradeBean>

    /**
     * Sends a GET with no query or body; the request carries only the subPath prefix. The Int
     * payload comes back inside the wrapper exactly as the server sent it, and any meaning of that
     * number is decided by the caller.
     */
    @GET("{subPath}/stockDiag/share/record")
    suspend fun postDiagnoseShareRecord(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<Int>

    /**
     * 指数预测 涨跌预测
     */
    @GET("{subPath}/index/foresight/market")
    suspend fun fetchIndexIncrease(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("secId") secId: String
    ): BaseRoboBean<IndexIncreaseBean>

    /**
     * 指数预测 渐变图
     */
    @GET("{subPath}/index/foresight/prdiction")
    suspend fun fetchIndexDirection(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("secId") secId: String
    ): BaseRoboBean<List<IndexDirectionBean>>

    /**
     * 指数预测 多空风向标
     */
    @GET("{subPath}/index/foresight/longShort/vane")
    suspend fun fetchWindVane(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("secId") secId: String
    ): BaseRoboBean<List<TrendBean>>

    /**
     * 指数预测 外资动向
     */
    @GET("{subPath}/index/foresight/funds/change")
    suspend fun fetchForeignInvestChangeData(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<TrendBean>>

    /**
     * 指数预测 牛熊预警
     */
    @GET("{subPath}/index/foresight/bullOrBear/warning")
    suspend fun fetchBullOrBearWarning(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("secId") secId: String,
        @Query("barTime") barTime: String = "",
        @Query("tradeDate") tradeDate: String = "",
    ): BaseRoboBean<List<TrendBean>>

    /**
     * 指数预测 大跌预警
     */
    @GET("{subPath}/index/foresight/crash/warning")
    suspend fun fetchCrashWarning(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("secId") secId: String
    ): BaseRoboBean<CrashWarningBean>

    /**
     * 指数预测 指数健康度
     */
    @GET("{subPath}/index/foresight/healthy")
    suspend fun fetchMarketHealthyInfo(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("secId") secId: String,
        @Query("barTime") barTime: String? = null,
        @Query("tradeDate") tradeDate: String? = null
    ): BaseRoboBean<List<MarketHealthyBean>>

    /**
     * 指数预测 相关股票
     */
    @GET("{subPath}/index/foresight/related")
    suspend fun fetchRelatedStock(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("secId") secId: String
    ): BaseRoboBean<List<RelatedStockBean>>

    /**
     * 指数预测 预测评分与准确率
     */
    @GET("{subPath}/index/foresight/predictRecord")
    suspend fun fetchPredictScoreInfo(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<ForesightPredictBean>>

    /**
     * 指数预测 预测准确率-个股
     */
    @GET("{subPath}/index/foresight/stock/diagnose")
    suspend fun fetchStockDiagnoseInfo(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<StockDiagnoseBean>

    /**
     * 热门行业
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/industry/theme")
    suspend fun fetchIndustrySubject(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String,
    ): BaseRoboBean<IndustrySubjectBean>

    /**
     * 提交问题获取回答
     */
    @POST("{subPath}/mobile/aichat/query")
    suspend fun fetchAiChatAnswer(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Body body: AiChatAnswerRequest
    ): BaseRoboBean<AiChatAnswerBean?>

    /**
     * 查询回答详情
     */
    @GET("{subPath}/mobile/aichat/query")
    suspend fun fetchAiChatAnswerDetail(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("id") id: Long?
    ): BaseRoboBean<AiChatAnswerBean?>

    /**
     * 提交调查问卷
     */
    @POST("{subPath}/mobile/aichat/query/survey")
    suspend fun postAiChatSurvey(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Body body: AiChatSurveyRequest
    ): BaseRoboBean<Any?>

    /**
     * aiChat获取更多历史问题
     */
    @GET("{subPath}/mobile/aichat/query/history")
    suspend fun fetchAiChatHistory(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("backTrace") backTrace: Boolean?,
        @Query("id") id: Long?,
        @Query("needAnswerDetail") needAnswerDetail: Boolean?,
        @Query("size") size: Int?
    ): BaseRoboBean<AiChatAnswerHistoryBean?>

    /**
     * aichat暂停问题回答
     */
    @PUT("{subPath}/mobile/aichat/query/cancel")
    suspend fun putCancelQueryQuestion(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("id") id: Long?
    ): BaseRoboBean<Any?>

    /**
     * ai chat 获取诊断分数
     */
    @GET("{subPath}/mobile/whitelist/diagnosis/v2/card")
    suspend fun fetchAiChatDiagnoseScore(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<AiChatDiagnoseScoreBean?>

    /**
     * aiChat获取banner推广内容
     */
    @GET("{subPath}/mobile/aichat/promotion")
    suspend fun fetchAiChatPromotion(
        @Path(value = "subPath", encoded = true) subServer: String
    ): BaseRoboBean<List<AiChatPromoteBean>?>

    /**
     * aiChat获取用户vip信息
     */
    @GET("{subPath}/mobile/aichat/user/info")
    suspend fun fetchAiChatVipInfo(
        @Path(value = "subPath", encoded = true) subServer: String
    ): BaseRoboBean<AiChatVipInfoBean?>

    /**
     * aiChat获取用户权限信息
     */
    @GET("{subPath}/mobile/aichat/query/limit")
    suspend fun fetchAiChatLimit(
        @Path(value = "subPath", encoded = true) subServer: String
    ): BaseRoboBean<AiChatLimitBean?>

    /**
     * aiChat查询获取获取方式
     */
    @GET("{subPath}/mobile/whitelist/aichat/options")
    suspend fun fetchAiChatWays(
        @Path(value = "subPath", encoded = true) subServer: String
    ): BaseRoboBean<AiChatModeResult?>

    /**
     * 风险提示
     */
    @GET("{subPath}/whitelist/stockDiag/notice")
    suspend fun getDiagnoseNotice(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<DiagnoseNoticeBean?>

    /**
     * 行业比较
     */
    @GET("{subPath}/mobile/whitelist/stock/fdmtIndustry")
    suspend fun getDiagnoseFinanceIndustry(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<DiagnoseFinanceIndustryBean?>

    /**
     * 赛事夺冠预测列表
     */
    @GET("{subPath}/index/foresight/champion")
    fun fetchIndexChampionship(
        @Path(value = "subPath", encoded = true) subPath: String
    ): Observable<BaseRoboBean<List<IndexChampionBean>>>

    /**
     * 赛事夺冠预测列表
     */
    @GET("{subPath}/index/foresight/champion")
    suspend fun fetchIndexChampionshipKt(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<IndexChampionBean>>

    /**
     * limit is a non-null Int, so it is always sent as a query parameter. The list inside the
     * wrapper is typed nullable, so callers must handle null data as well as an empty list.
     */
    @GET("{subPath}/mobile/whitelist/renowned/org/report/hold")
    suspend fun fetchOrgPositionData(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("limit") limit: Int
    ): BaseRoboBean<List<OrgPositionBean>?>


}
