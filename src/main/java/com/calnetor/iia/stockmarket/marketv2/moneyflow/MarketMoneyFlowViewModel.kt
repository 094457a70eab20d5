/*
 * Holds the LiveData for three cards on the market money-flow screen (index chart, segment list,
 * stock list) and fills it from Request calls in viewModelScope. requestCard picks the load by
 * card class. For the chart and segment cards it re-applies the current tab, which defaults to 0,
 * and that starts a fetch. Chart and segment loads keep their Job, so a newer request cancels the
 * older one. Stock loads are not tracked.
 */
package com.calnetor.iia.stockmarket.marketv2.moneyflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnetor.common_chart_v2.controller_calnetor.moneyflow.MoneyFlowData
import com.calnetor.common_chart_v2.controller_calnetor.moneyflow.MoneyFlowEntry
import com.calnetor.common_view.inter.view.ILifeView
import com.calnetor.iia.stockmarket.marketv2.common.BaseViewModel
import com.calnetor.iia.stockmarket.marketv2.moneyflow.bean.IndexMoneyFlowNetBean
import com.calnetor.iia.stockmarket.marketv2.moneyflow.card.ChartCard
import com.calnetor.iia.stockmarket.marketv2.moneyflow.card.SegmentCard
import com.calnetor.iia.stockmarket.marketv2.moneyflow.card.StockFlowCard
import com.calnetor.iia.stockmarket.marketv2.moneyflow.common.MoneyFlowItemData
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MarketMoneyFlowViewModel : BaseViewModel() {

    private val moneyFlowRequest = Request()
    private var chartJob: Job? = null
    private var segmentJob: Job? = null

    val curChartTab: MutableLiveData<Int> = MutableLiveData<Int>()
    val switchLiveData = MutableLiveData<Map<String, Double?>?>()
    val chartLiveData = MutableLiveData<MoneyFlowData?>()

    val curSegmentTab: MutableLiveData<Int> = MutableLiveData<Int>()
    val segmentData: MutableLiveData<MoneyFlowItemData?> = MutableLiveData()

    val stockData: MutableLiveData<MoneyFlowItemData?> = MutableLiveData()

    /**
     * Any class other than the three listed cards is ignored. Re-setting a tab to its own value is
     * how a card reloads its data.
     */
    override fun requestCard(card: Class<out ILifeView?>) {
        if (card == ChartCard::class.java) {
            setCurChartTab(getCurChartTab())
        } else if (card == SegmentCard::class.java) {
            setCurSegmentTab(getCurSegmentTab())
        } else if (card == StockFlowCard::class.java) {
            getStockData()
        }
    }

    fun getCurChartTab(): Int {
        // An unset tab counts as tab 0.
        return if (curChartTab.value != null) curChartTab.value!! else 0
    }

    /**
     * 资金流向图表中的tab切换
     */
    fun setCurChartTab(tab: Int) {
        // The tab is posted only when it changes, which avoids a redundant notification. Data is
        // fetched either way, so re-selecting a tab refreshes it.
        if (curChartTab.value != tab) curChartTab.postValue(tab)
        getChartData(tab)
    }

    private fun getChartData(tab: Int) {
        // Maps tab 0 to HU, 1 to SHEN and 2 to CHUANG. Any other index sends no request and leaves
        // any running chart job alone.
        when (tab) {
            0 -> {
                requestChartData(HU)
            }
            1 -> {
                requestChartData(SHEN)
            }
            2 -> {
                requestChartData(CHUANG)
            }
            else -> { }
        }
    }

    private fun requestChartData(secId: String) {
        // Cancelling the earlier job stops a slow answer for the old index from replacing the
        // chart of the new one.
        chartJob?.cancel()
        chartJob = viewModelScope.launch {
            val result = moneyFlowRequest.getIndexData(secId)
            // The isActive check also catches cancellation that arrives while a call returns
            // normally. A null result leaves both LiveData values unchanged.
            if (result == null || !isActive) return@launch
            val lastFlowList = result.lastFlowList
            if(lastFlowList != null) {
                // The map is keyed by secId, so a duplicate secId keeps the last netflowT value.
                val map = mutableMapOf<String, Double?>()
                lastFlowList.forEach { it ->
                    map[it.secId] = it.netflowT
                }
                // Setting value directly is allowed because viewModelScope runs on the main
                // dispatcher.
                switchLiveData.value = map
            }
            val pointList =result.pointList
            if(pointList != null) {
                val data = mutableListOf<MoneyFlowEntry>()
                // Each point becomes a float chart entry: netflowT goes into flow and netflowL
                // into mainFlow.
                pointList.forEach { it ->
                    val entry = MoneyFlowEntry()
                    entry.barTime = it.barTime
                    entry.closePrice = it.closePrice.toFloat()
                    entry.openPrice = it.openPrice.toFloat()
                    entry.flow = it.netflowT.toFloat()
                    entry.mainFlow = it.netflowL.toFloat()
                    data.add(entry)
                }
                val chartData = MoneyFlowData()
                chartData.setFlowData(data)
                chartLiveData.value = chartData
            }
        }
    }

    fun getCurSegmentTab(): Int {
        return if (curSegmentTab.value != null) curSegmentTab.value!! else 0
    }

    fun setCurSegmentTab(tab: Int) {
        // Unlike the chart tab, this always posts, so observers are notified even when the tab is
        // unchanged.
        curSegmentTab.postValue(tab)
        getSegmentData(tab)
    }

    fun getSegmentData(type: Int){
        // An earlier request is cancelled, so its answer for the old tab cannot land under the new one.
        segmentJob?.cancel()
        segmentJob = viewModelScope.launch {
            try {
                segmentData.value = moneyFlowRequest.getSegmentData(type)
            }catch (e: Exception){
                // Cancelling a job throws CancellationException, which this catch receives. The
                // isActive test then keeps the cancelled job from clearing data the newer tab is
                // loading.
                if (isActive) segmentData.value = null
            }
        }
    }

    fun getStockData(){
        // The job is not stored, so repeated calls run side by side and whichever finishes last
        // sets stockData.
        viewModelScope.launch {
            try {
                stockData.value = moneyFlowRequest.getStockData()
            }catch (e: Exception){
                // Every exception, including cancellation when the scope is cleared, clears the
                // stock data.
                stockData.value = null
            }
        }
    }

    companion object {
        const val HU = "000001.XSHG"         //上证
        const val SHEN = "399001.XSHE"       //深证
        const val CHUANG = "399006.XSHE"     //创业
    }
}
