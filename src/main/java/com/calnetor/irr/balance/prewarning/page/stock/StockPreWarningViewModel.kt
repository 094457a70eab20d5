/*
 * Loads and formats the data for one stock's pre-warning page and exposes it through LiveData
 * fields that the page observes. startRequest(ticker) starts four requests through callNetwork,
 * each with its own success and failure handling. Each success path fills display strings or spans
 * on the returned beans before posting them. The market request runs the capital and event calls
 * concurrently and merges them, putting the capital score and rank into the public-opinion bean.
 * getChgPctColor is the shared sign-to-color rule for percentages and fund flows.
 */
package com.calnetor.irr.balance.prewarning.page.stock

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.beans.ChgPctOfThisYearBean
import com.calnetor.irr.balance.common.beans.TimeLineBean
import com.calnetor.irr.balance.prewarning.bean.EventWarnBean
import com.calnetor.irr.balance.prewarning.bean.MessageSideBean
import com.calnetor.irr.balance.prewarning.bean.TechnicalFromBean
import kotlinx.coroutines.async
import kotlin.math.abs

class StockPreWarningViewModel : ViewModel() {

    val timeLineResource by lazy {
        MutableLiveData<TimeLineBean>()
    }

    val chgPctOfThisYear by lazy {
        MutableLiveData<ChgPctOfThisYearBean>()
    }

    /**
     * Holds the whole event bean after its announcement, finance and publicOpinion fields are
     * filled in; the market request's failure path does not post to this field, only to the four
     * split fields below.
     */
    val stockPreWarningResource by lazy {
        MutableLiveData<EventWarnBean>()
    }

    /**
     * 获取技术信号contentStr
     */
    val technicalFromRes by lazy {
        MutableLiveData<TechnicalFromBean>()
    }

    /**
     * 财务异动
     */
    val financialAlertRes by lazy {
        MutableLiveData<List<EventWarnBean.FinancialAlertBean>>()
    }

    /**
     * 资金风向
     */
    val capitalSideRes by lazy {
        MutableLiveData<MessageSideBean.CapitalSideBean>()
    }

    /**
     * 公告预警
     */
    val announceWarnRes by lazy {
        MutableLiveData<List<EventWarnBean.AnnounceWarnBean>>()
    }

    /**
     * 舆论预警
     */
    val publicOpinionWarnRes by lazy {
        MutableLiveData<EventWarnBean.PublicOpinionWarnBean>()
    }

    /**
     * Created on the first request and reused by every later call; every endpoint gets
     * CommonConfig.adventureSubUrl along with the ticker.
     */
    internal val apiService : ApiService by lazy { ApiServiceGenerator.createService(ApiService::class.java) }

    /**
     * Each call re-issues all four requests for the ticker, and each of them posts to its own
     * LiveData fields.
     */
    fun startRequest(ticker: String){
        requestTimeLineData(ticker)
        requestChgPctOfThisYear(ticker)
        fetchSuperWarningMarket(ticker)
        fetchSuperWarningTechSignal(ticker)
    }

    private fun requestTimeLineData(ticker: String) {
        // The timeline bean is posted as returned; on failure the error is only printed, so the
        // field keeps whatever value it held before.
        callNetwork(
            coreLogic = {
                val result = apiService.fetchTimeLineData(CommonConfig.adventureSubUrl, ticker)
                timeLineResource.postValue(result.data)
            },
            catchBlock = {
                it.printStackTrace()
            },
        )
    }

    private fun requestChgPctOfThisYear(ticker: String) {
        callNetwork(
            coreLogic = {
                val resultBean = apiService.fetchChgPctOfThisYear(CommonConfig.adventureSubUrl, ticker)
                resultBean.data?.let {
                    // A null stockChgPct is shown as the formatted 0.0 but colored by
                    // getChgPctColor(null), which gives the default color rather than the zero
                    // case.
                    it.stockChgPctStr = RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendColorSpan(
                            text = NumberFormatUtils.anyNumber2StringWithPercent(it.stockChgPct ?: 0.0, true),
                            color = getChgPctColor(it.stockChgPct)
                        ).build()
                    it.industryChgPctStr = RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendColorSpan(
                            text = NumberFormatUtils.anyNumber2StringWithPercent(it.industryChgPct ?: 0.0, true),
                            color = getChgPctColor(it.industryChgPct)
                        ).build()
                    // The percent is formatted from the absolute value and the sign becomes a
                    // fixed label: compareMarket -3.5 formats 3.5 with the second label; 0.0 gives
                    // "--"; null makes the whole string null.
                    it.compareMarketStr = NumberFormatUtils.anyNumber2StringWithPercent(abs(it.compareMarket ?: 0.0)).let { curStr ->
                        it.compareMarket?.let { market ->
                            when {
                                market > 0 -> "${"跑赢大盘"} $curStr"
                                market < 0 -> "${"跑输大盘"} $curStr"
                                else -> "--"
                            }
                        }
                    }
                }
                chgPctOfThisYear.postValue(resultBean.data)
            },
            catchBlock = {
                it.printStackTrace()
            },
        )
    }

    /**
     * 获取资金风向、公告预警、舆论预警
     */
    private fun fetchSuperWarningMarket(ticker: String) {
        callNetwork(
            coreLogic = {
                val api1Deferred = viewModelScope.async {
                    apiService.fetchSuperWarningCapital(CommonConfig.adventureSubUrl, ticker).data // 资金风向
                }
                val api2Deferred = viewModelScope.async {
                    apiService.fetchSuperWarningEvent(CommonConfig.adventureSubUrl, ticker).data // 公告预警、财务预警、舆论预警
                }

                val api1Result = api1Deferred.await()
                if (api1Result != null && (api1Result.mainFlow != null || api1Result.netflowXL != null)) {
                    val bigMainFlow = api1Result.mainFlow ?: 0.0
                    val bigSMainFlow = api1Result.netflowXL ?: 0.0
                    // Flows are split after abs(), so the minus sign is put back by hand; index 0
                    // is drawn at 24sp and index 1 follows in normal size, with "--" and "" used
                    // when an index is missing.
                    val bigMainFlowStrArr = NumberFormatUtils.number2StringArray(abs(bigMainFlow))
                    val bigSMainFlowStrArr = NumberFormatUtils.number2StringArray(abs(bigSMainFlow))

                    // Both columns take their color from the raw flow's sign, so the color and the
                    // restored minus sign always agree.
                    api1Result.capitalSide = MessageSideBean.CapitalSideBean(
                        RichTextUtils.MultiBuilder(Utils.getContext())
                            .appendSpanList(
                                text = "${if (bigMainFlow < 0) "-" else ""}${bigMainFlowStrArr.getOrElse(0) { "--" }}",
                                ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), getChgPctColor(api1Result.mainFlow ?: 0.0))),
                                AbsoluteSizeSpan(ScreenUtils.sp2px(24F))
                            ).appendColorSpan(
                                text = " ${bigMainFlowStrArr.getOrElse(1) { "" }}",
                                color = getChgPctColor(api1Result.mainFlow ?: 0.0),
                            ).build(),
                        RichTextUtils.MultiBuilder(Utils.getContext())
                            .appendSpanList(
                                text = "${if (bigSMainFlow < 0) "-" else ""}${bigSMainFlowStrArr.getOrElse(0) { "--" }}",
                                ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), getChgPctColor(api1Result.netflowXL ?: 0.0))),
                                AbsoluteSizeSpan(ScreenUtils.sp2px(24F))
                            ).appendColorSpan(
                                text = " ${bigSMainFlowStrArr.getOrElse(1) { "" }}",
                                color = getChgPctColor(api1Result.netflowXL ?: 0.0),
                            ).build())
                }

                val api2Result = api2Deferred.await()
                api2Result?.let { eventWarn ->
                    eventWarn.announcement?.let {
                        // The first entry is also marked active; a one-item list gets first,
                        // active and last on the same bean.
                        it.firstOrNull()?.let { bean ->
                            bean.first = true
                            bean.active = true
                        }
                        it.lastOrNull()?.let { bean ->
                            bean.last = true
                        }
                        // publishDate is inserted as is, so a null date shows up as the text
                        // "null" before the statement.
                        it.forEach { bean ->
                            bean.content = "${bean.publishDate} ${bean.statement ?: "--"}"
                        }
                    }
                    // Finance entries get the same date-plus-statement text, with "--" standing in
                    // for a missing statement.
                    eventWarn.finance?.forEach {
                        it.contentStr = "${it.publishDate} ${it.statement ?: "--"}"
                    }
                    // Built whenever the event result is non-null, even if the capital result is
                    // null; score and rank are then null, so rankStr ends in "--" and scoreStr
                    // formats 0.0.
                    eventWarn.publicOpinion = EventWarnBean.PublicOpinionWarnBean(
                        grade = eventWarn.grade,
                        score = api1Result?.score,
                        rank = api1Result?.rank,
                        forecast = eventWarn.forecast,
                        gradeBroker = eventWarn.gradeBroker
                    ).apply {
                        rankStr = "${"市场排名"} ${rank ?: "--"}"
                        scoreStr = NumberFormatUtils.anyNumber2StringWithUnit(score ?: 0.0)
                    }
                }
                stockPreWarningResource.postValue(api2Result)
                capitalSideRes.postValue(api1Result?.capitalSide)
                financialAlertRes.postValue(api2Result?.finance)
                announceWarnRes.postValue(api2Result?.announcement)
                publicOpinionWarnRes.postValue(api2Result?.publicOpinion)
            },
            catchBlock = {
                it.printStackTrace()
                capitalSideRes.postValue(null)
                financialAlertRes.postValue(null)
                announceWarnRes.postValue(null)
                publicOpinionWarnRes.postValue(null)
            },
        )
    }

    private fun fetchSuperWarningTechSignal(ticker: String) {
        callNetwork(
            coreLogic = {
                val result = apiService.fetchSuperWarningTechSignal(CommonConfig.adventureSubUrl, ticker)
                result.data?.let {
                    // Null entries in signalNames are dropped, and a null list builds an empty
                    // span text.
                    it.contentStr = RichTextUtils.MultiBuilder(Utils.getContext())
                        .apply {
                            it.signalNames?.filterNotNull()?.forEachIndexed { index, signalBean ->
                                if (index != 0) appendText(" ")
                                // Only entries after the first are preceded by a space, so no
                                // leading space appears; any signalType other than the four
                                // listed, including null, falls back to R.color.color_69707F.
                                appendColorSpan(
                                    signalBean.signalName,
                                    when (signalBean.signalType) {
                                        "STRONG_LONG", "LONG" -> R.color.color_R7
                                        "SHORT", "STRONG_SHORT" -> R.color.color_G2
                                        else -> R.color.color_69707F
                                    }
                                )
                            }
                        }.build()
                    // Null counts count as zero: hold 3, short null and long 5 give a sum of 8.
                    it.sum = (it.holdCount ?: 0L) + (it.shortCount ?: 0L) + (it.longCount ?: 0L)
                }
                technicalFromRes.postValue(result.data)
            },
            catchBlock = {
                it.printStackTrace()
                technicalFromRes.postValue(null)
            },
        )
    }

    /**
     * Returns a color resource id, not a resolved color; callers pass it to appendColorSpan or
     * resolve it with ContextCompat.getColor.
     */
    private fun getChgPctColor(chgPct: Double?): Int {
        // run on the nullable receiver lets the when test null first; NaN fails both comparisons
        // and also gets the default color, as does exactly 0.0.
        return chgPct.run {
            when {
                this == null -> R.color.tc_market_default_light
                this > 0.0 -> R.color.tc_market_zhang_light
                this < 0.0 -> R.color.tc_market_die_light
                else -> R.color.tc_market_default_light
            }
        }
    }
}
