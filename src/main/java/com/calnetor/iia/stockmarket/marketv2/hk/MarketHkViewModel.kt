package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.HkFundsFlowSnapshotBean
import com.calnetor.iia.stockmarket.common.bean.HkMarketBriefBean
import com.calnetor.iia.stockmarket.marketv2.common.IApiService
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsContentBean
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsData
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsFlowEnum
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsPeriodEnum
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsTypeChartEnum
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsTypeEnum
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankEnum
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankInfo
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankPeriodEnum
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.coroutines.Dispatchers
import kotlin.Pair

/**
 * Several of the mutable fields below are written from IO-thread `liveData` blocks and read from
 * the main thread, with no synchronisation in this class.
 */
class MarketHkViewModel : ViewModel() {

    internal val apiService: IApiService by lazy {
        ApiServiceGenerator.INSTANCE.createService(IApiService::class.java)
    }

    var capitalFlowType = HkFundsFlowEnum.NORTH // 资金流见类型
    var periodIndex = HkFundsPeriodEnum.DAY // 资金流向周期
    var selectedTime = "" //选中的交易日
    var rankType = HkRankEnum.CHANGE_PCT_RISE // 排行列表
    var dayType = HkRankPeriodEnum.DAY_1 // 排行列表周期
    var fundsType = HkFundsTypeEnum.TOTAL_TURNOVER // 成交列表

    val hkFundsFlowEvent = MutableLiveData<Boolean>()

    /**
     * Emits only when the event is `true`. Posting `false` runs the builder without emitting, so
     * observers keep the last snapshot.
     */
    val hkFundsFlowResource: LiveData<Map<String, HkFundsFlowSnapshotBean>> =
        hkFundsFlowEvent.switchMap { refresh ->
            liveData(context = Dispatchers.IO) {
                if (refresh) {
                    val callUseCase = apiService.getHkFundsFlowSnapshot()
                    val data: Map<String, HkFundsFlowSnapshotBean>? = callUseCase.getOrThrow()

                    // A null or empty map is dropped, so the previous snapshot stays on screen
                    // rather than being replaced by nothing.
                    if (!data.isNullOrEmpty()) {
                        emit(data)
                    }
                }
            }
        }

    //获取大盘统计数据
    private val hkMarketEvent = MutableLiveData<Boolean>()
    val hkMarketBriefResource: LiveData<HkMarketBriefBean> =
        hkMarketEvent.switchMap { refresh ->
            liveData(context = Dispatchers.IO) {
                if (refresh) {
                    val callUseCase = apiService.getHkMarketSnapshot()

                    callUseCase.getOrThrow().apply {
                        emit(this)
                    }
                }
            }
        }

    //交易日切换事件
    val switchDateEvent = MutableLiveData<String>().apply {
        // An empty date is ignored. Otherwise the date is stored before the rank reload fires, so
        // the rank request picks up the new day.
        observeForever { date ->
            if (date.isNotEmpty()) {
                selectedTime = date
                stockRankEvent.value = rankType
            }
        }
    }

    /**
     * Mirrors every date posted, including empty ones that the observer above ignores.
     */
    val currentDateResource: LiveData<String> =
        switchDateEvent.switchMap { MutableLiveData(it) }
    //交易日列表
    internal val dateList = mutableListOf<String>()
    private val dateListEvent = MutableLiveData<Boolean>()
    val dateListResource: LiveData<List<String>> =
        dateListEvent.switchMap { reload ->
            liveData(context = Dispatchers.IO) {
                // The shared list is cleared and refilled on the IO thread before emitting, so
                // `dateList` matches the emitted list once observers see it.
                val callUseCase = apiService.getTradeTimeList(reload)
                callUseCase.getOrThrow().apply {
                    dateList.clear()
                    dateList.addAll(this)
                    emit(this)
                }
            }
        }
    //资金流向
    val capitalFlowEvent =
        MutableLiveData<Pair<HkFundsFlowEnum, HkFundsPeriodEnum>?>().apply { // onVisible() 时触发事件
            // A null pair, as posted by `onInvisible`, leaves the stored type and period
            // unchanged.
            observeForever {
                it?.first?.let { variable ->
                    capitalFlowType = variable
                }
                it?.second?.let { variable ->
                    periodIndex = variable
                }
            }
        }

    val capitalFlowResource: LiveData<HkFundsData> =
        capitalFlowEvent.switchMap { pair ->
            liveData(context = Dispatchers.IO) {

                // A null pair still triggers a fetch, using the last stored type and period. The
                // timestamp is taken per request.
                val tripple = pair?.let {
                    capitalFlowType = it.first
                    periodIndex = it.second
                    Triple(it.first, it.second, System.currentTimeMillis())
                } ?: Triple(capitalFlowType, periodIndex, System.currentTimeMillis())


                val callUseCase = apiService.getHkFundsFlowHistory(
                    tripple.first,
                    tripple.second,
                    tripple.third
                )
                callUseCase.getOrThrow().apply {
                    val contents = mutableListOf<HkFundsContentBean>()
                    // The "沪港通100指数" rows use `lastHkChange` and `lastHk100Change`. Only
                    // `fundsFlowKLineResource` writes these, from its own fetch on the same event,
                    // so they hold whatever that fetch last stored. They are 0.0 until it first
                    // succeeds.
                    if (capitalFlowType == HkFundsFlowEnum.NORTH) {
                        //沪股通
                        contents.add(
                            HkFundsContentBean(
                                HkRankPeriodEnum.DAY_1,
                                "沪股通",
                                formatThemeColor(data.shNet),
                                formatValue(data.shNet)
                            )
                        )
                        if (tripple.second == HkFundsPeriodEnum.DAY) {
                            contents.add(
                                HkFundsContentBean(
                                    HkRankPeriodEnum.DAY_1,
                                    "沪港通100指数",
                                    "tc_market_zhang",
                                    NumberFormatUtils.number2StringWithSymbol(lastHkChange)
                                )
                            )
                        }
                        //深股通
                        contents.add(
                            HkFundsContentBean(
                                HkRankPeriodEnum.DAY_1,
                                "深股通",
                                formatThemeColor(data.szNet),
                                formatValue(data.szNet)
                            )
                        )
                        if (tripple.second == HkFundsPeriodEnum.DAY) {
                            contents.add(
                                HkFundsContentBean(
                                    HkRankPeriodEnum.DAY_1,
                                    "沪港通100指数",
                                    "tc_market_zhang",
                                    NumberFormatUtils.number2StringWithSymbol(lastHk100Change)
                                )
                            )
                        }
                        //北上
                        contents.add(
                            HkFundsContentBean(
                                HkRankPeriodEnum.DAY_1,
                                pair?.first?.typeName ?: "北上",
                                formatThemeColor(data.hkNet),
                                formatValue(data.hkNet)
                            )
                        )
                        if (tripple.second == HkFundsPeriodEnum.DAY) {
                            contents.add(
                                HkFundsContentBean(
                                    HkRankPeriodEnum.DAY_1,
                                    "沪港通100指数",
                                    "tc_market_zhang",
                                    NumberFormatUtils.number2StringWithSymbol(lastHk100Change)
                                )
                            )
                        }

                    } else {
                        //港股通（沪）
                        contents.add(
                            HkFundsContentBean(
                                HkRankPeriodEnum.DAY_1,
                                "港股通(沪)",
                                formatThemeColor(data.shSouthAmountNet),
                                formatValue(data.shSouthAmountNet)
                            )
                        )
                        //港股通（深）
                        contents.add(
                            HkFundsContentBean(
                                HkRankPeriodEnum.DAY_1,
                                "港股通(深)",
                                formatThemeColor(data.szSouthAmountNet),
                                formatValue(data.szSouthAmountNet)
                            )
                        )
                        //南下
                        contents.add(
                            HkFundsContentBean(
                                HkRankPeriodEnum.DAY_1,
                                pair?.first?.typeName ?: "南下",
                                formatThemeColor(data.southAmountNet),
                                formatValue(data.southAmountNet)
                            )
                        )
                    }
                    // Mutates the response in place, so the emitted object is the same one
                    // returned by the call.
                    val value = data.apply {
                        this.fundsTypeChart = HkFundsTypeChartEnum.TREND
                        this.content = contents
                    }
                    emit(value)
                }
            }
        }

    /**
     * These are set only for the DAY period, from the last item of the index and detail lists. A
     * null last amount keeps the previous value.
     */
    internal var lastHkChange = 0.0
    internal var lastHk100Change = 0.0

    /**
     * Only positive values get a "+" prefix, so zero and negative values go through the formatter
     * unchanged.
     */
    internal fun formatValue(value: Double): String {
        return if (value > 0) "+${NumberFormatUtils.number2StringWithPercent(value)}" else NumberFormatUtils.number2StringWithPercent(
            value
        )
    }

    /**
     * Returns colour resource names, not colours. Exactly 0 maps to the default colour.
     */
    internal fun formatThemeColor(upDownStop: Double): String {
        return when {
            upDownStop > 0 -> "tc_market_zhang"
            upDownStop < 0 -> "tc_market_die"
            else -> "tc_market_default"
        }
    }

    /**
     * This shares `capitalFlowEvent` with `capitalFlowResource`, so each event issues two
     * identical history requests.
     */
    val fundsFlowKLineResource: LiveData<CombinedData> =
        capitalFlowEvent.switchMap { pair ->
            liveData(context = Dispatchers.IO) {
                val tripple = pair?.let {
                    capitalFlowType = it.first
                    periodIndex = it.second
                    Triple(it.first, it.second, System.currentTimeMillis())
                } ?: Triple(capitalFlowType, periodIndex, System.currentTimeMillis())

                val callUseCase = apiService.getHkFundsFlowHistory(
                    tripple.first,
                    tripple.second,
                    tripple.third
                )
                callUseCase.getOrThrow().apply {
                    if (tripple.second == HkFundsPeriodEnum.DAY) {
                        // The index list feeds `lastHk100Change` and the detail list feeds
                        // `lastHkChange`. Each is checked for emptiness first because `last()`
                        // throws on an empty list.
                        if (tripple.first == HkFundsFlowEnum.NORTH && data.northeastBoundIndex.isNotEmpty()) {
                            data.northeastBoundIndex.last().amount?.let {
                                lastHk100Change = it
                            }
                        } else if (tripple.first == HkFundsFlowEnum.SOUTH && data.southBoundIndex.isNotEmpty()) {
                            data.southBoundIndex.last().amount?.let {
                                lastHk100Change = it
                            }
                        }

                        if (tripple.first == HkFundsFlowEnum.NORTH && data.northeastBoundDetail.isNotEmpty()) {
                            data.northeastBoundDetail.last().amount?.let {
                                lastHkChange = it
                            }
                        } else if (tripple.first == HkFundsFlowEnum.SOUTH && data.southBoundDetail.isNotEmpty()) {
                            data.southBoundDetail.last().amount?.let {
                                lastHkChange = it
                            }
                        }
                    }
                    // 资金净流入走势图
                    val details = if (tripple.first == HkFundsFlowEnum.NORTH) {
                        data.northeastBoundDetail
                    } else {
                        data.southBoundDetail
                    }
                    // X is the position in the list, not a time, and a null amount is plotted as
                    // 0. For example, amounts [3.0, null, -1.0] give points (0,3), (1,0) and
                    // (2,-1).
                    val entries = details.mapIndexed { index, item ->
                        Entry(index.toFloat(), (item.amount ?: 0.0).toFloat())
                    }
                    emit(CombinedData().apply {
                        setData(LineData(LineDataSet(entries, "")))
                    })
                }
            }
        }

    val stockRankEvent = MutableLiveData<HkRankEnum?>().apply {
        observeForever {
            // Selecting ACTIVE also requests the trade-date list. `postValue` delivers it later on
            // the main thread, after this observer returns.
            if (it == HkRankEnum.ACTIVE) {
                dateListEvent.postValue(true)
            }
        }
    }

    val stockRankResource: LiveData<List<HkRankInfo>> =
        stockRankEvent.switchMap { rankType ->
            liveData(context = Dispatchers.IO) {
                // A null event, as posted by `onInvisible`, resets `rankType` to `CHANGE_PCT_RISE`
                // and `dayType` to `DAY_1`. The next `onVisible` then requests that default
                // ranking.
                this@MarketHkViewModel.rankType = rankType ?: HkRankEnum.CHANGE_PCT_RISE
                this@MarketHkViewModel.dayType = rankType?.period ?: HkRankPeriodEnum.DAY_1

                // The date is read once, so a date switch during the request does not affect it.
                val day = selectedTime
                val type = rankType?.code ?: HkRankEnum.CHANGE_PCT_RISE.code
                val sort = rankType?.sort ?: HkRankEnum.CHANGE_PCT_RISE.sort
                val period = this@MarketHkViewModel.dayType.value

                // ACTIVE is queried by trading day. NORTH and SOUTH also pass a size and the
                // period. All other rankings send only type and sort.
                when (type) {
                    HkRankEnum.ACTIVE.code -> {

                        val callUseCase = apiService.getHkRankSnapshotActive(
                            type, day
                        )
                        callUseCase.getOrThrow().apply {
                            emit(this)
                        }
                    }
                    HkRankEnum.NORTH.code -> {

                        val callUseCase = apiService.getHkRankSnapshot(
                            type.toInt(),
                            sort.toInt(),
                            5000,
                            period.toInt()
                        )
                        callUseCase.getOrThrow().apply {
                            emit(this)
                        }
                    }
                    HkRankEnum.SOUTH.code -> {

                        val callUseCase = apiService.getHkRankSnapshot(
                            type.toInt(),
                            sort.toInt(),
                            5000,
                            period.toInt()
                        )
                        callUseCase.getOrThrow().apply {
                            emit(this)
                        }
                    }
                    else -> {

                        val callUseCase = apiService.getHkRankSnapshot(type.toInt(), sort.toInt())
                        callUseCase.getOrThrow().apply {
                            emit(this)
                        }
                    }
                }
            }
        }

    internal var visible = false

    var onlyShowChartData: Boolean = false


    /**
     * `MutableLiveData` does not skip equal values, so re-posting the same pair still refetches
     * both flow resources.
     */
    fun onVisible(firstVisible: Boolean) {
        visible = true
        capitalFlowEvent.value = Pair(capitalFlowType, periodIndex)
        hkFundsFlowEvent.value = true
        // In chart-only mode, only the fund-flow requests run. The market brief, date list and
        // ranks are skipped.
        if (!onlyShowChartData) {
            hkMarketEvent.value = true
            if (firstVisible) {
                // 请求列表
                dateListEvent.value = true
            }
            // Ranks are requested only once a trading day has been chosen, because the ACTIVE
            // query takes `selectedTime`.
            if (selectedTime.isNotEmpty()) {
                // 请求排行
                stockRankEvent.value = rankType
            }
        }
    }

    /**
     * Posting `false` to the market event stops new emissions without clearing the last value. The
     * null posts below still run their builders; see the notes above.
     */
    fun onInvisible() {
        visible = false
        hkMarketEvent.value = false
        capitalFlowEvent.value = null
        stockRankEvent.value = null
    }
}
