/*
 * Loads three views of one stock's fund flow and publishes each through its own LiveData: a market
 * summary, a five-day bar list of main net flow, and a history line chart. `refreshFundsFlowData`
 * and `doIntervalTask` both start all three requests, and the history request reuses the last
 * period chosen. The fetched history series are kept in `fundsHistoryList`, and
 * `showFundsHistoryChart` builds the chart from them with or without the industry line. `ticker`
 * must be set before any request, because each request dereferences it with `!!`.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FiveDayFundsFlowBean
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history.FundsHistoryInfo
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history.FundsHistoryPeriodEnum
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.mainflow.MainFundsFlowInfo
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StockFundsFlowViewModel : StockFundsViewModel() {

    /**
     * Remembers the industry-line toggle, so that reloaded history keeps the user's last choice.
     */
    private var showIndustryStatus = false

    val fundsMoneyFlowData by lazy { MutableLiveData<FundsMoneyFlowHkBean>() }

    val mainFundsFlowResource = MutableLiveData<MainFundsFlowInfo?>()

    val fundsFlowHistoryResource = MutableLiveData<FundsHistoryInfo?>()

    /**
     * Holds the three series in a fixed order: main net flow, price, then industry.
     * `showFundsHistoryChart` relies on that order when it takes `subList(0, 2)` to drop the
     * industry line.
     */
    private val fundsHistoryList = mutableListOf<BaseLineDataSet>()

    /**
     * The last period requested. Refresh and interval ticks reuse it, so periodic reloads keep the
     * period the user selected.
     */
    private var historyDays = 20

    override fun refreshFundsFlowData() {
        requestFundsMoneyFlow()
        requestMainFundsFlowData()
        fetchFundsFlowHistoryData(historyDays)
    }

    /**
     * Runs the same three requests as a refresh, so every interval tick reloads all the cards.
     */
    override fun doIntervalTask() {
        requestFundsMoneyFlow()
        requestMainFundsFlowData()
        fetchFundsFlowHistoryData(historyDays)
    }

    /**
     * 获取市场信息
     */
    private fun requestFundsMoneyFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bean = apiService.getFundsMoneyFlowHk(
                    CommonConfig.INSTANCE.marketAdvSubUrl,
                    ticker!!
                )

                // This request accepts any non-negative code, while the other two require exactly
                // 1. On failure or an exception nothing is posted, so observers keep the previous
                // summary.
                if (bean.code >= 0) {
                    // The display strings are written onto the bean before it is posted, so
                    // observers receive them already formatted.
                    bean.data?.apply {
                        this.chgPctStr =
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPct, true)
                        this.lastPriceStr =
                            NumberFormatUtils.number2RoundCheckNull(lastPrice, 2)
                    }
                    fundsMoneyFlowData.postValue(bean.data)
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 获取资金流向
     */
    private fun requestMainFundsFlowData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bean = apiService.fetchFiveDayMoneyFlowInfo(
                    CommonConfig.INSTANCE.marketAdvSubUrl,
                    ticker!!,
                    fundsFlowType.value
                )

                if (bean.code == 1 && !bean.data.isNullOrEmpty()) {
                    val list: List<FiveDayFundsFlowBean> = bean.data

                    // Bars are scaled against the largest absolute flow. For flows 200, -50 and
                    // 100, the maximum is 200, the percents are 1.0, 0.25 and 0.5, and the sign is
                    // kept in the final boolean.
                    val maxFlow = list.map { abs(it.mainNetFlow) }.maxOrNull()
                    val sumFlow = list.map { it.mainNetFlow }.sum()
                    // If every flow is zero, the maximum is 0 and nothing is posted, which avoids
                    // a division by zero. In that case the previous value stays on screen.
                    if (maxFlow != null && maxFlow > 0.0) {
                        val flowList = list.map {
                            val percent = (abs(it.mainNetFlow) / maxFlow)
                            // Takes characters 5 to 9 of `tradeDate`. A shorter string throws, and
                            // the catch block then posts null.
                            MainFundsFlowInfo.ItemFlowInfo(
                                it.tradeDate.substring(5, 10),
                                if (percent == 0.0) "0.0" else NumberFormatUtils.anyNumber2StringWithUnit(
                                    it.mainNetFlow, true, 1
                                ),
                                percent, it.mainNetFlow >= 0
                            )
                        }.toMutableList()

                        // The headline total is the signed sum of the five flows, coloured by its
                        // sign. For example, 200, -50 and 100 give 250.
                        mainFundsFlowResource.postValue(
                            MainFundsFlowInfo(
                                totalNetFlow = Pair(
                                    NumberFormatUtils.anyNumber2StringWithUnit(
                                        sumFlow, true, 1
                                    ),
                                    MarketViewUtils.getMarketThemeColor(sumFlow)
                                ),
                                list = flowList
                            )
                        )
                    }
                } else {
                    // A code other than 1, or an empty list, clears the card by posting null.
                    mainFundsFlowResource.postValue(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mainFundsFlowResource.postValue(null)
            }
        }
    }

    /** The history for a period chosen in the card's switch. */
    fun getFundsHistory(period: FundsHistoryPeriodEnum) = fetchFundsFlowHistoryData(period.days)

    /**
     * 获取历史资金流向
     */
    fun fetchFundsFlowHistoryData(day: Int = 20) {
        // Stored before the launch, so later refreshes reuse this period even if this request
        // fails.
        historyDays = day
        // No dispatcher is given here, so this runs in `viewModelScope`'s default context, unlike
        // the other two requests, which use IO.
        viewModelScope.launch() {
            try {
                val bean = apiService.fetchFundsFlowHistory(
                    CommonConfig.INSTANCE.marketAdvSubUrl,
                    ticker!!,
                    historyDays,
                    fundsFlowType.value
                )

                if (bean.code == 1 && !bean.data.isNullOrEmpty()) {
                    val flowList = mutableListOf<Entry>()
                    val kLineList = mutableListOf<Entry>()
                    val industryList = mutableListOf<Entry>()
                    // Each series uses the list index as its x value, so all three lines share the
                    // same x positions. Each entry also carries its bean, date and formatted
                    // label.
                    bean.data.forEachIndexed { index, fundsFlowHistoryBean ->
                        flowList.add(
                            CommonLineEntry(
                                index.toFloat(),
                                fundsFlowHistoryBean.mainNetFlow.toFloat(),
                                fundsFlowHistoryBean,
                                fundsFlowHistoryBean.tradeDate,
                                NumberFormatUtils.anyNumber2StringWithUnit(
                                    fundsFlowHistoryBean.mainNetFlow
                                )
                            )
                        )
                        kLineList.add(
                            CommonLineEntry(
                                index.toFloat(),
                                fundsFlowHistoryBean.closePrice.toFloat(),
                                fundsFlowHistoryBean,
                                fundsFlowHistoryBean.tradeDate,
                                NumberFormatUtils.number2Round(fundsFlowHistoryBean.closePrice)
                            )
                        )
                        industryList.add(
                            CommonLineEntry(
                                index.toFloat(),
                                fundsFlowHistoryBean.industryMoneyFlow.toFloat(),
                                fundsFlowHistoryBean,
                                fundsFlowHistoryBean.tradeDate,
                                NumberFormatUtils.anyNumber2StringWithUnit(
                                    fundsFlowHistoryBean.industryMoneyFlow
                                )
                            )
                        )
                    }
                    // The headline here is the last day's main net flow, not a sum over the
                    // period.
                    val totalFInfo = bean.data.last().mainNetFlow
                    val totalInfo = Pair(
                        NumberFormatUtils.anyNumber2StringWithUnit(
                            totalFInfo, true, 1
                        ),
                        formatValueColor(totalFInfo)
                    )
                    // Cleared so the list holds exactly the three sets from this response and
                    // never accumulates older ones.
                    if (fundsHistoryList.isNotEmpty()) {
                        fundsHistoryList.clear()
                    }
                    fundsHistoryList.add(BaseLineDataSet(flowList, "主力净流入").apply {
                        color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
                        // Flow and industry lines use the right axis and price uses the left, so
                        // each scale fits its own values.
                        axisDependency = YAxis.AxisDependency.RIGHT
                        mode = LineDataSet.Mode.LINEAR
                    })
                    fundsHistoryList.add(BaseLineDataSet(kLineList, "股价").apply {
                        color = ContextCompat.getColor(Utils.getContext(), R.color.color_999999)
                        axisDependency = YAxis.AxisDependency.LEFT
                        mode = LineDataSet.Mode.LINEAR
                    })
                    fundsHistoryList.add(BaseLineDataSet(industryList, "行业指数").apply {
                        color = ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
                        axisDependency = YAxis.AxisDependency.RIGHT
                        mode = LineDataSet.Mode.LINEAR
                    })
                    // Reapplies the stored toggle, so a new period or interval reload keeps the
                    // industry line shown or hidden as before.
                    showFundsHistoryChart(showIndustryStatus, totalInfo)
                } else {
                    // The cached series in `fundsHistoryList` are kept. A later toggle call can
                    // still redraw the older data after this null is posted.
                    fundsFlowHistoryResource.postValue(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fundsFlowHistoryResource.postValue(null)
            }
        }
    }

    /**
     * Also called directly by the UI toggle with `totalInfo` null, which leaves the existing total
     * unchanged. The method does nothing until a successful fetch has filled the list with three
     * sets.
     */
    fun showFundsHistoryChart(status: Boolean, totalInfo: Pair<String, Int>? = null) {
        showIndustryStatus = status
        if (fundsHistoryList.size > 2) {
            // `toList` copies the chosen sets, so the `clear` in a later fetch cannot empty data
            // already handed to the chart.
            val showList =
                (if (status) fundsHistoryList else fundsHistoryList.subList(0, 2)).toList()
            // Reuses the currently held info object when there is one, so fields not set here,
            // such as an earlier total, carry over.
            val info = fundsFlowHistoryResource.value ?: FundsHistoryInfo()
            info.combinedData = CombinedData().apply {
                setData(LineData(showList))
            }
            if (totalInfo != null) {
                info.totalNetFlow = totalInfo
            }
            fundsFlowHistoryResource.postValue(info)
        }

    }
}
