/*
 * Loads a stock's HK connect funds data into LiveData for the page's cards to observe. start
 * launches one IO coroutine that runs loadAll either once or in a loop. The loop waits a minute
 * between rounds and continues while TimeUtils reports the market open. stop cancels that job, and
 * because start and onCleared both call stop, at most one loop runs. loadAll makes its four
 * requests in turn, each wrapped in runCatching, so one failure only skips that part.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.stockmarket.common.bean.FundsHkHistoryBean
import com.calnetor.iia.stockmarket.common.bean.FundsHkHoldShareBean
import com.calnetor.iia.stockmarket.common.bean.FundsHkSnapshotBean
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 北向资金: the stock's money flow summary, holding snapshot, net inflow history, the price and
 * accumulated inflow charts, and the holders list.
 */
class StockFundsHkViewModel : StockFundsViewModel() {

    /**
     * Created on first use; the money flow summary goes through the inherited apiService instead.
     */
    private val hkService: FundsHkService by lazy { ApiServiceGenerator.createService(FundsHkService::class.java) }
    /**
     * The refresh loop's job, or null when none runs.
     */
    private var hkJob: Job? = null

    val fundsMoneyFlowData = MutableLiveData<FundsMoneyFlowHkBean>()
    val fundsHkSnapshotData = MutableLiveData<FundsHkSnapshotBean>()
    val fundsHkHistoryData = MutableLiveData<FundsHkHistoryBean>()
    /** The top chart (price and accumulated net inflow) and the bottom one (daily net inflow). */
    val fundsHkHistoryKlineData = MutableLiveData<Pair<CombinedData?, CombinedData?>>()
    val fundsHkHoldShareData = MutableLiveData<FundsHkHoldShareBean?>()

    /**
     * Loads all parts; with once false they are loaded again every minute while the market is
     * open, until stop().
     */
    fun start(once: Boolean) {
        // Cancels any running loop first, so calling start twice never leaves two loops running.
        stop()
        hkJob = viewModelScope.launch(Dispatchers.IO) {
            // A do-while, so the first round always runs, even with the market closed; the open
            // check comes only after the delay.
            do {
                loadAll()
                if (once) break
                // delay is cancellable, so stop ends the loop during the wait rather than after
                // another round.
                delay(60_000)
            } while (TimeUtils.judgeInOPenMarket())
        }
    }

    fun stop() {
        hkJob?.cancel()
        hkJob = null
    }

    private suspend fun loadAll() {
        // Without a ticker this round loads nothing, though a looping start keeps waiting and
        // repeating.
        val code = ticker ?: return
        val sub = CommonConfig.INSTANCE.marketAdvSubUrl
        // This endpoint counts any code of 0 or more as usable, while the HK endpoints below need
        // exactly 1. The display strings are set on the bean before it is posted.
        runCatching { apiService.getFundsMoneyFlowHk(sub, code) }.getOrNull()?.takeIf { it.code >= 0 }?.data?.let {
            it.chgPctStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct, true)
            it.lastPriceStr = NumberFormatUtils.number2RoundCheckNull(it.lastPrice, 2)
            fundsMoneyFlowData.postValue(it)
        }
        // postValue is needed because this runs on an IO thread, not the main thread.
        runCatching { hkService.fetchHkSnapshot(sub, code) }.getOrNull()?.takeIf { it.code == 1 }?.data?.let {
            fundsHkSnapshotData.postValue(it)
        }
        runCatching { hkService.fetchHkHistory(sub, code) }.getOrNull()?.takeIf { it.code == 1 }?.data?.let {
            fundsHkHistoryData.postValue(it)
        }
        // Each kline row becomes one point at x equal to its index in all three series, so the
        // charts line up by position, not by date.
        runCatching { hkService.fetchHkKline(sub, code) }.getOrNull()?.takeIf { it.code == 1 }?.data?.let { list ->
            val price = mutableListOf<CommonLineEntry>()
            val total = mutableListOf<CommonLineEntry>()
            val net = mutableListOf<CommonLineEntry>()
            list.forEachIndexed { i, it ->
                val x = i.toFloat()
                // A missing value becomes NaN for the y position, while the point's label formats
                // 0 instead.
                price.add(CommonLineEntry(x, it.indexPrice?.toFloat() ?: Float.NaN, it, it.tradeDate, NumberFormatUtils.number2Round(it.indexPrice ?: 0.0)))
                total.add(CommonLineEntry(x, it.totalValue?.toFloat() ?: Float.NaN, it, it.tradeDate, NumberFormatUtils.anyNumber2StringWithUnit((it.totalValue ?: 0L).toDouble())))
                net.add(CommonLineEntry(x, it.netValue?.toFloat() ?: Float.NaN, it, it.tradeDate, NumberFormatUtils.anyNumber2StringWithUnit((it.netValue ?: 0L).toDouble())))
            }
            // Price goes on the left axis and accumulated inflow on the right, so each keeps its
            // own scale.
            val top = CombinedData().apply {
                setData(LineData(
                    BaseLineDataSet(price, "股价").apply { color = Color.parseColor("#999999"); axisDependency = YAxis.AxisDependency.LEFT },
                    BaseLineDataSet(total, "累计净流入").apply { color = Color.parseColor("#3D7DFF"); axisDependency = YAxis.AxisDependency.RIGHT }
                ))
            }
            val bottom = CombinedData().apply {
                setData(LineData(BaseLineDataSet(net, "当日净流入").apply { color = Color.parseColor("#FF4439") }))
            }
            // Both charts are posted as one pair, so observers update them together.
            fundsHkHistoryKlineData.postValue(top to bottom)
        }
    }

    /** One page of the stock's HK holders, sorted by sortKey ("up" or "down"). */
    fun getFundsHkHoldShare(page: Int, size: Int, sortKey: String, sortType: String) {
        // Without a ticker no request is made and nothing is posted.
        val code = ticker ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                hkService.fetchHkHoldShare(CommonConfig.INSTANCE.marketAdvSubUrl, code, page, size, sortKey, sortType)
            }.getOrNull()
            // A failure or a code other than 1 posts null, so the observer always hears back.
            fundsHkHoldShareData.postValue(result?.takeIf { it.code == 1 }?.data)
        }
    }

    override fun onCleared() {
        // Cancels the refresh loop before the scope is torn down.
        stop()
        super.onCleared()
    }
}
