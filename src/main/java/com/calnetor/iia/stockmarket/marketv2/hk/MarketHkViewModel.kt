/*
 * ViewModel for the HK connect tab that turns posted events into data. Each event LiveData feeds a
 * switchMap that starts a liveData block on the IO dispatcher, so every new value replaces the
 * previous source. The var fields hold the user's current choices and are shared with those
 * blocks. onVisible posts the events that load the tab, and onInvisible posts false or null to
 * wind them down. A fetched date list picks the first trade day, which sets selectedTime and then
 * requests the rank list.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.HkFundsFlowSnapshotBean
import com.calnetor.iia.stockmarket.common.bean.HkMarketBriefBean
import com.calnetor.iia.stockmarket.marketv2.common.IApiService
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsData
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsFlowEnum
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsPeriodEnum
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsTypeEnum
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankEnum
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankInfo
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankPeriodEnum
import com.calnetor.iia.module_common.CommonConfig
import com.github.mikephil.charting.data.CombinedData
import kotlinx.coroutines.Dispatchers
import kotlin.Pair

/**
 * State of the HK connect tab. Each resource runs its block (see the files beside this one) on
 * the IO dispatcher when its event is posted.
 */
class MarketHkViewModel : ViewModel() {

    /**
     * Created lazily on first use; internal so the blocks defined beside this class can call it
     * too.
     */
    internal val apiService: IApiService by lazy {
        ApiServiceGenerator.INSTANCE.createService(IApiService::class.java)
    }

    var capitalFlowType = HkFundsFlowEnum.NORTH // 资金流见类型
    var periodIndex = HkFundsPeriodEnum.DAY // 资金流向周期
    /**
     * Empty means no trade day is chosen yet. onVisible then reloads the date list and skips the
     * rank request.
     */
    var selectedTime = "" //选中的交易日
    var rankType = HkRankEnum.CHANGE_PCT_RISE // 排行列表
    var dayType = HkRankPeriodEnum.DAY_1 // 排行列表周期
    var fundsType = HkFundsTypeEnum.TOTAL_TURNOVER // 成交列表

    /**
     * onVisible posts true here, and the value reaches emitHkFundsFlow as its run flag.
     */
    val hkFundsFlowEvent = MutableLiveData<Boolean>()

    /** Polls the funds flow snapshot (keyed by market) while visible; see emitHkFundsFlow. */
    val hkFundsFlowResource: LiveData<Map<String, HkFundsFlowSnapshotBean>> =
        hkFundsFlowEvent.switchMap { run ->
            liveData(context = Dispatchers.IO) { emitHkFundsFlow(run, this@MarketHkViewModel) }
        }

    //获取大盘统计数据
    private val hkMarketEvent = MutableLiveData<Boolean>()
    val hkMarketBriefResource: LiveData<HkMarketBriefBean?> =
        hkMarketEvent.switchMap { refresh ->
            liveData(context = Dispatchers.IO) {
                // refresh is false after onInvisible, and the block receives it unchanged.
                HkMarketBriefBlock(refresh, this@MarketHkViewModel).run { emitBriefs() }
            }
        }

    //交易日切换事件
    val switchDateEvent = MutableLiveData<String>().apply {
        // Registered for the ViewModel's whole life. selectedTime is set before the rank event is
        // posted, so the rank block reads the new day.
        observeForever { date ->
            if (date.isNotEmpty()) {
                selectedTime = date
                stockRankEvent.value = rankType
            }
        }
    }

    /** The chosen trade day without its year, see currentDateResourceBlock. */
    val currentDateResource: LiveData<String> =
        Transformations.switchMap(switchDateEvent, CurrentDateMapper())
    //交易日列表
    internal val dateList = mutableListOf<String>()
    /**
     * Posted true by onVisible, and also whenever the ACTIVE rank type is posted.
     */
    private val dateListEvent = MutableLiveData<Boolean>()
    val dateListResource: LiveData<List<String>> =
        dateListEvent.switchMap { reload ->
            liveData(context = Dispatchers.IO) {
                // A false value starts a block that emits nothing.
                if (reload) {
                    try {
                        val bean = apiService.fetchRecentMonthTradeDate(CommonConfig.INSTANCE.marketAdvSubUrl)
                        val list = bean.data.orEmpty()
                        // The cached dateList and the resource change only on code 1 with a
                        // non-empty list; otherwise both keep their previous values.
                        if (bean.code == 1 && list.isNotEmpty()) {
                            dateList.clear()
                            dateList.addAll(list)
                            emit(list)
                            // The first day is chosen until the user picks another.
                            if (selectedTime.isEmpty()) switchDateEvent.postValue(list.first())
                        }
                    } catch (e: Exception) {
                        // Failures are only logged, and nothing is emitted.
                        e.printStackTrace()
                    }
                }
            }
        }
    //资金流向
    val capitalFlowEvent =
        MutableLiveData<Pair<HkFundsFlowEnum?, HkFundsPeriodEnum?>?>().apply { // onVisible() 时触发事件
            // A null pair or null half leaves the field unchanged, so the null posted by
            // onInvisible keeps the last selection for the next onVisible.
            observeForever {
                it?.first?.let { variable ->
                    capitalFlowType = variable
                }
                it?.second?.let { variable ->
                    periodIndex = variable
                }
            }
        }

    /** The event's pair when both halves are set, else null (which stops the blocks). */
    private fun Pair<HkFundsFlowEnum?, HkFundsPeriodEnum?>?.complete(): Pair<HkFundsFlowEnum, HkFundsPeriodEnum>? {
        // For example, Pair(NORTH, null) gives null, and a null receiver gives null.
        val flow = this?.first ?: return null
        val period = second ?: return null
        return Pair(flow, period)
    }

    /** The DAY and THREE_MONTH chart; see capitalFlowResourceBlock. */
    val capitalFlowResource: LiveData<HkFundsData?> =
        capitalFlowEvent.switchMap { pair ->
            liveData(context = Dispatchers.IO) { capitalFlowResourceBlock(this, pair.complete()) }
        }

    internal var lastHkChange = 0.0
    internal var lastHk100Change = 0.0

    /**
     * For example, 1.5 gets a leading "+" before the formatted percent; zero and negatives are
     * formatted without a prefix.
     */
    internal fun formatValue(value: Double): String {
        return if (value > 0) "+${NumberFormatUtils.number2StringWithPercent(value)}" else NumberFormatUtils.number2StringWithPercent(
            value
        )
    }

    /**
     * Maps the sign to a color resource name: -0.2 gives "tc_market_die", and exactly 0 gives
     * "tc_market_default".
     */
    internal fun formatThemeColor(upDownStop: Double): String {
        return when {
            upDownStop > 0 -> "tc_market_zhang"
            upDownStop < 0 -> "tc_market_die"
            else -> "tc_market_default"
        }
    }

    /** The K_LINE chart; see emitFundsFlowKLine. */
    val fundsFlowKLineResource: LiveData<CombinedData?> =
        capitalFlowEvent.switchMap { pair ->
            liveData(context = Dispatchers.IO) { emitFundsFlowKLine(pair.complete(), this@MarketHkViewModel) }
        }

    val stockRankEvent = MutableLiveData<HkRankEnum?>().apply {
        observeForever {
            // Refreshes the trade dates whenever the active list is shown.
            if (it == HkRankEnum.ACTIVE) {
                dateListEvent.postValue(true)
            }
        }
    }

    /** The rank rows of the posted type; see emitStockRank. A null type fetches nothing. */
    val stockRankResource: LiveData<List<HkRankInfo>?> =
        stockRankEvent.switchMap { rankType ->
            liveData(context = Dispatchers.IO) { emitStockRank(rankType, this@MarketHkViewModel) }
        }

    /**
     * Set true by onVisible and false by onInvisible.
     */
    internal var visible = false

    /**
     * When true, onVisible posts only the capital flow and funds flow events.
     */
    var onlyShowChartData: Boolean = false


    /**
     * With no chosen day, the rank request is left to switchDateEvent, which posts it once the
     * date list arrives.
     */
    fun onVisible(firstVisible: Boolean) {
        visible = true
        capitalFlowEvent.value = Pair(capitalFlowType, periodIndex)
        hkFundsFlowEvent.value = true
        if (!onlyShowChartData) {
            hkMarketEvent.value = true
            if (firstVisible || selectedTime.isEmpty()) {
                // 请求列表
                dateListEvent.value = true
            }
            if (selectedTime.isNotEmpty()) {
                // 请求排行
                stockRankEvent.value = rankType
            }
        }
    }

    /**
     * Posting false or null swaps each switchMap to a block that fetches nothing. hkFundsFlowEvent
     * is not posted here.
     */
    fun onInvisible() {
        visible = false
        hkMarketEvent.value = false
        capitalFlowEvent.value = null
        stockRankEvent.value = null
    }
}
