/*
 * Loads one aspect of an industry's analysis from a remote service and turns it into display-ready
 * values that views observe through the LiveData fields. switchTab maps a tab index to an aspect
 * key, and fetchIndustryAnalyseInfo requests that aspect on an IO thread and handles the reply on
 * a computation thread. The reply goes only to the handlers for that aspect, and each handler
 * builds strings, label/value pairs or color ints. Because handlers run off the main thread, every
 * result is published with postValue. Replies are kept in industryAnalyseMap so that switching
 * back to a tab does not request that aspect again.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.common.Service
import com.calnetor.iia.stockmarket.industry.common.Service.Companion.createApiService
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryAnalyseBean
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.TechSideTableWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.TechSideUpDownWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.IndustryRelativeIndexChartData
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.ReportOrgChartData
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class IndustryAnalysisViewModel: ViewModel() {

    /**
     * Holds two strings in fixed order: the net money inflow pattern, then the inflow-bo pattern.
     * Either one is "--" when missing.
     */
    val fundsTableResource = MutableLiveData<List<String>>()
    val fundsFlowChartResource = MutableLiveData<IndustryRelativeIndexChartData>()

    val techSideTableResource = MutableLiveData<TechSideTableWrapper.TechSideTableInfo>()

    val upDownPreviewResource = MutableLiveData<TechSideUpDownWrapper.UpDownInfo>()
    val industryRelativeIndexResource = MutableLiveData<IndustryRelativeIndexChartData>()

    val fundamentalTableResource = MutableLiveData<List<String>>()

    val reportOrgChartResource = MutableLiveData<ReportOrgChartData>()

    val eventReviewResource = MutableLiveData<Map<String, Int>>()

    /**
     * Resolved on first use from the application context. The up/down preview uses colorR7 for
     * values of zero or more and colorG3 for negative values.
     */
    private val colorR7 by lazy {
        ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
    }
    private val colorG3 by lazy {
        ContextCompat.getColor(Utils.getContext(), R.color.color_G3)
    }
    /**
     * Keyed by aspect string. It is synchronized because writes come from the computation thread
     * while lookups run on the caller's thread.
     */
    private val industryAnalyseMap = Collections.synchronizedMap(mutableMapOf<String, IndustryAnalyseBean.Aspect?>())
    private val apiService: Service by lazy { createApiService() }

    /**
     * Tab 1 maps to "technical" and tab 2 to "basic". Any other value, including 0 or a negative
     * number, maps to "funds".
     */
    fun switchTab(tab: Int, ticker: String) {
        val aspect = when(tab) {
            1 -> {
                "technical"
            }
            2 -> {
                "basic"
            }
            else -> {
                "funds"
            }
        }
        fetchIndustryAnalyseInfo(ticker, aspect)
    }

    private fun fetchIndustryAnalyseInfo(ticker: String, aspect: String) {
        // A request is skipped only when a non-null aspect is already stored for this key. For
        // example, calling switchTab(1, t) a second time after a successful technical reply posts
        // nothing new, and views keep the values already posted.
        if (industryAnalyseMap[aspect] == null) {

            apiService.fetchIndustryAnalyse(CommonConfig.INSTANCE.rrpMammonSubUrl, ticker, aspect)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(object: NextObserver<BaseRoboBean<IndustryAnalyseBean>>() {

                        override fun onNext(netBean: BaseRoboBean<IndustryAnalyseBean>) {
                            // Only code 1 with non-null data counts as success. Any other reply
                            // caches and posts nothing, so the next switchTab for this aspect
                            // requests again.
                            if (netBean.code == 1 && netBean.data != null) {
                                // The cache is keyed by aspect, not ticker, so a different ticker
                                // on this view model gets the cached aspect. A null aspect is
                                // stored as null, which the check above treats as absent.
                                industryAnalyseMap[aspect] = netBean.data?.aspect

                                if (aspect == "technical") {
                                    handleTechSideTableInfo(netBean.data?.aspect)
                                    handleUpDownPreviewInfo(netBean.data?.aspect?.industryPerf)
                                    handleIndustryRelativeIndexData(netBean.data?.aspect?.relIdx)
                                } else if (aspect == "basic") {
                                    handleFundamentalTableInfo(netBean.data?.aspect)
                                    handleReportOrgChartData(netBean.data?.aspect?.extReportStatList)
                                    handleEventPreviewInfo(netBean.data?.aspect?.announcementCountMap)
                                } else {
                                    handleFundsTableInfo(netBean.data?.aspect)
                                    handleIndustryFundsFlowInfo(netBean.data?.aspect?.flowList)
                                }

                            }
                        }

                    })
        }
    }

    private fun handleFundsTableInfo(aspectInfo: IndustryAnalyseBean.Aspect?) {
        // A missing aspect or field gives "--", so the table always receives two entries.
        val netBuyPattern = aspectInfo?.netMoneyInflowPatter ?: "--"
        val mainNetInflowRateAvg1M = aspectInfo?.netMoneyInflowBoPatter ?: "--"

        fundsTableResource.postValue(listOf(netBuyPattern, mainNetInflowRateAvg1M))
    }

    private fun handleIndustryFundsFlowInfo(relation: List<IndustryAnalyseBean.Aspect.Flow>?) {
        if (!relation.isNullOrEmpty()) {
            val netFlow = mutableListOf<Pair<String, Float>>()
            val closeIndex = mutableListOf<Pair<String, Float>>()
            // Only dates exactly ten characters long are kept. A "yyyy-MM-dd" value becomes the
            // label "MM/dd". A skipped entry is dropped from both series, so the two lists stay
            // the same length and aligned by label.
            relation?.forEachIndexed { index, flow ->
                if (flow.date.length == 10) {
                    val label = flow.date.substring(5, 10).replace('-', '/')
                    netFlow.add(Pair(label, flow.netMoneyInflow.toFloat()))
                    closeIndex.add(Pair(label, flow.closeIndex.toFloat()))
                }
            }

            // Net inflow is passed as the first series and index close as the second, each with
            // its fixed title.
            fundsFlowChartResource.postValue(IndustryRelativeIndexChartData("资金净流入", "行业指数", netFlow, closeIndex))
        }
    }

    private fun handleTechSideTableInfo(aspectInfo: IndustryAnalyseBean.Aspect?) {
        // Long signals are added first, flagged true, then short signals, flagged false. Blank
        // strings are skipped, so a list of only blanks adds nothing.
        val techSigList = mutableListOf<Pair<String, Boolean>>()
        aspectInfo?.techLongSignalPatter?.filter{
            it.isNotBlank()
        }?.forEach {
            techSigList.add(Pair(it, true))
        }
        aspectInfo?.techShortSignalPatter?.filter{
            it.isNotBlank()
        }?.forEach {
            techSigList.add(Pair(it, false))
        }
        val techAnalysePatter = aspectInfo?.techAnalysePatter ?: "--"
        val momentumPatter = aspectInfo?.momentumPatter ?: "--"
        techSideTableResource.postValue(TechSideTableWrapper.TechSideTableInfo(techAnalysePatter, techSigList, momentumPatter))
    }

    private fun handleFundamentalTableInfo(aspect: IndustryAnalyseBean.Aspect?) {
        val npToTtmAvg = aspect?.netProfitPatter ?: "--"
        val roeTtmAvg1M = aspect?.roePatter ?: "--"
        val pbForecastFy1Avg1M = aspect?.derivativePatter ?: "--"

        fundamentalTableResource.postValue(listOf(npToTtmAvg, roeTtmAvg1M, pbForecastFy1Avg1M))
    }

    /**
     * When industryPerf is null nothing is posted, and observers keep whatever value they held
     * before.
     */
    private fun handleUpDownPreviewInfo(industryBean: IndustryAnalyseBean.Aspect.IndustryPerf?) {
        if (industryBean != null) {
            val chgPct = NumberFormatUtils.anyNumber2StringWithPercent(industryBean.chgPct, true)
            val chgPct5D = NumberFormatUtils.anyNumber2StringWithPercent(industryBean.chgPct5D, true)
            val chgPct1M = NumberFormatUtils.anyNumber2StringWithPercent(industryBean.chgPct1M, true)
            val chgPctFY = NumberFormatUtils.anyNumber2StringWithPercent(industryBean.chgPctFY, true)
            // A change of exactly 0 takes colorR7, the same color as a rise.
            val chgPctColorId = if (industryBean.chgPct >= 0) colorR7 else colorG3
            val chgPct5DColorId = if (industryBean.chgPct5D >= 0) colorR7 else colorG3
            val chgPct1MColorId = if (industryBean.chgPct1M >= 0) colorR7 else colorG3
            val chgPctFYColorId = if (industryBean.chgPctFY >= 0) colorR7 else colorG3

            val up = industryBean.upCount
            val down = industryBean.downCount
            val equal = industryBean.equalCount
            val upLimit = industryBean.upLimitCount
            val downLimit = industryBean.downLimitCount

            // Each period pairs its rank with the formatted change and that change's color, in the
            // order day, 5-day, month and FY.
            val day = TechSideUpDownWrapper.UpDownInfo.ItemChangeInfo(industryBean.rank, chgPct, chgPctColorId)
            val week = TechSideUpDownWrapper.UpDownInfo.ItemChangeInfo(industryBean.rank5D, chgPct5D, chgPct5DColorId)
            val month = TechSideUpDownWrapper.UpDownInfo.ItemChangeInfo(industryBean.rank1M, chgPct1M, chgPct1MColorId)
            val year = TechSideUpDownWrapper.UpDownInfo.ItemChangeInfo(industryBean.rankFY, chgPctFY, chgPctFYColorId)
            val upDownInfo = TechSideUpDownWrapper.UpDownInfo(up, down, equal, upLimit, downLimit, day, week, month, year)
            upDownPreviewResource.postValue(upDownInfo)
        }
    }

    private fun handleIndustryRelativeIndexData(idxInfo: IndustryAnalyseBean.Aspect.RelIdx?) {
        // The fixed fallback name is used as the series title when the reply gives no short name.
        val industryName = idxInfo?.secShortName ?: "行业"
        idxInfo?.data?.let { industryList ->
            if (industryList.isNotEmpty()) {
                val industryDataList = mutableListOf<Pair<String, Float>>()
                val hs300DataList = mutableListOf<Pair<String, Float>>()
                // Unlike the funds flow, dates are not length-checked here, so each date must have
                // at least ten characters for the substring.
                industryList.forEach {
                    val label = it.date.substring(5, 10).replace('-', '/')
                    industryDataList.add(Pair(label, it.industryChgPct.toFloat()))
                    hs300DataList.add(Pair(label, it.hs300ChgPct.toFloat()))
                }
                // The industry series comes first and the index comparison series second, both
                // using the same "MM/dd" labels.
                val chartData = IndustryRelativeIndexChartData(industryName, "沪深300", industryDataList, hs300DataList)
                industryRelativeIndexResource.postValue(chartData)
            }
        }
    }

    /**
     * A null or empty list posts nothing. Otherwise each report stat gives one label, taken from
     * its pubDate, and adds a point to both series.
     */
    private fun handleReportOrgChartData(list: List<IndustryAnalyseBean.Aspect.ExtReportStat>?) {
        if (!list.isNullOrEmpty()) {
            val reportStatList = mutableListOf<Pair<String, Float>>()
            val orgColList = mutableListOf<Pair<String, Float>>()
            list?.forEach {
                val label = it.pubDate.substring(5, 10).replace('-', '/')
                reportStatList.add(Pair(label, it.reportSum))
                orgColList.add(Pair(label, it.orgSum))
            }

            val chartData = ReportOrgChartData(reportStatList, orgColList)
            reportOrgChartResource.postValue(chartData)
        }
    }

    private fun handleEventPreviewInfo(eventBean: IndustryAnalyseBean.Aspect.AnnouncementCountMap?) {
        if (eventBean != null) {
            // mutableMapOf keeps insertion order, so observers see the three event counts in this
            // fixed key order.
            val eventInfoMap = mutableMapOf<String, Int>()
            eventInfoMap["重要股东增持股"] = eventBean.holderShareChgAdd
            eventInfoMap["分红送转"] = eventBean.equDiv
            eventInfoMap["业绩预喜"] = eventBean.performanceGood
            eventReviewResource.postValue(eventInfoMap)
        }
    }
}
