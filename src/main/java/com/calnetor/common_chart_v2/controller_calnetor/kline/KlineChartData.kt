package com.calnetor.common_chart_v2.controller_calnetor.kline

import android.graphics.Color
import com.calnetor.common_chart_v2.data.BaseCandleDataSet
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.DyCandleEntry
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineEnum
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineSettingsInfo
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * The kline bars of one stock and kline type, oldest first, with the indicators worked out from
 * them: the moving averages of the periods the settings give (the server's own values are kept
 * where the period is the default and too few bars are loaded), RSI and BIAS over 6, 12 and 24
 * bars. New bars replace or follow the loaded ones, older bars from a load-more go in front.
 * klineData is what the main chart draws: the candles and one line per moving average, each entry
 * carrying its bar.
 */
class KlineChartData(val maxCount: Int, val requestCount: Int, val loadMoreTriggerMinCount: Int) {

    var kLineBeans: MutableList<KLineBean>? = null
        private set

    var klineData: CombinedData? = null
        private set

    /** The ex-rights setting the data was shown with; null until it is shown. */
    var curFuQuan: ChufuquanEnum? = null

    private var dataAllLoaded = false
    private var maSettings: Map<String, AvgLineSettingsInfo>? = null

    /** Whether the oldest bar has been reached, so that no load-more is needed. */
    val isDataAllLoaded: Boolean get() = dataAllLoaded

    val firstKLineBean: KLineBean? get() = kLineBeans?.firstOrNull()

    fun setDataAllLoaded(allLoaded: Boolean) {
        dataAllLoaded = allLoaded
    }

    /** Keeps a copy of the settings when they differ from those the averages were made with. */
    fun checkMaSettingAndReset(settings: Map<String, AvgLineSettingsInfo>) {
        if (settings != maSettings) {
            maSettings = HashMap(settings)
        }
    }

    /** New bars: a bar of the same date and time replaces the loaded one, the others follow. */
    fun refreshData(beans: List<KLineBean>, settings: Map<String, AvgLineSettingsInfo>) {
        val keys = beans.map { key(it) }.toHashSet()
        val list = kLineBeans?.filterNot { keys.contains(key(it)) }?.toMutableList() ?: ArrayList()
        list.addAll(beans)
        rebuild(list, settings)
    }

    /** Older bars, put in front of the loaded ones. */
    fun loadMoreData(beans: List<KLineBean>, settings: Map<String, AvgLineSettingsInfo>) {
        val loaded = kLineBeans ?: ArrayList()
        val keys = loaded.map { key(it) }.toHashSet()
        val list = beans.filterNot { keys.contains(key(it)) }.toMutableList()
        list.addAll(loaded)
        rebuild(list, settings)
    }

    /** Makes klineData again after the bars' ex-rights marks changed. */
    fun refreshKlineFuQuan() {
        kLineBeans?.let { klineData = buildMainData(it, maSettings.orEmpty()) }
    }

    private fun key(bean: KLineBean) = "${bean.date} ${bean.barTime}"

    private fun rebuild(list: MutableList<KLineBean>, settings: Map<String, AvgLineSettingsInfo>) {
        checkMaSettingAndReset(settings)
        kLineBeans = list
        computeIndicators(list, maSettings.orEmpty())
        klineData = buildMainData(list, maSettings.orEmpty())
    }

    private fun buildMainData(list: List<KLineBean>, settings: Map<String, AvgLineSettingsInfo>): CombinedData {
        val candles = ArrayList<CandleEntry>()
        val maEntries = AvgLineEnum.values().map { ArrayList<Entry>() }
        list.forEachIndexed { i, bean ->
            val x = i.toFloat()
            val close = bean.close ?: Float.NaN
            candles.add(DyCandleEntry(x, bean.high ?: close, bean.low ?: close, bean.open ?: close, close, bean))
            AvgLineEnum.values().forEachIndexed { n, ma ->
                val shown = settings[ma.name]?.settingsOff ?: ma.defaultOff
                maEntries[n].add(Entry(x, if (shown) maOf(bean, n) ?: Float.NaN else Float.NaN, bean))
            }
        }
        val lineData = LineData()
        maEntries.forEachIndexed { n, entries ->
            lineData.addDataSet(BaseLineDataSet(entries, AvgLineEnum.values()[n].name).apply {
                mode = LineDataSet.Mode.LINEAR
                color = MA_COLORS[n]
            })
        }
        return CombinedData().apply {
            setData(lineData)
            setData(CandleData(BaseCandleDataSet(candles, "K线")))
        }
    }

    companion object {
        private val MA_COLORS = intArrayOf(Color.parseColor("#F5A623"), Color.parseColor("#3D7DFF"),
                Color.parseColor("#C42C9C"), Color.parseColor("#1AAE52"), Color.parseColor("#999999"))

        private fun maOf(bean: KLineBean, n: Int): Float? = when (n) {
            0 -> bean.maIndex0
            1 -> bean.maIndex1
            2 -> bean.maIndex2
            3 -> bean.maIndex3
            else -> bean.maIndex4
        }

        private fun setMa(bean: KLineBean, n: Int, value: Float?) {
            when (n) {
                0 -> bean.maIndex0 = value
                1 -> bean.maIndex1 = value
                2 -> bean.maIndex2 = value
                3 -> bean.maIndex3 = value
                else -> bean.maIndex4 = value
            }
        }

        /** The mean close of the period bars ending at index, or null when fewer are loaded. */
        fun average(list: List<KLineBean>, index: Int, period: Int): Float? {
            if (period <= 0 || index - period + 1 < 0) {
                return null
            }
            var sum = 0.0
            for (i in index - period + 1..index) {
                sum += list[i].close ?: return null
            }
            return (sum / period).toFloat()
        }

        /**
         * The moving averages of the set periods, and RSI and BIAS over 6, 12 and 24 bars.
         * RSI smooths the rises and the absolute changes of the close as SMA(x, n, 1) does
         * (each step (x + (n - 1) * last) / n, from the first change on): rises / changes * 100.
         * BIAS is (close - MA(n)) / MA(n) * 100.
         */
        fun computeIndicators(list: List<KLineBean>, settings: Map<String, AvgLineSettingsInfo>) {
            val periods = intArrayOf(6, 12, 24)
            val up = FloatArray(3)
            val all = FloatArray(3)
            var started = false
            for (i in list.indices) {
                val bean = list[i]
                AvgLineEnum.values().forEachIndexed { n, ma ->
                    val period = settings[ma.name]?.settingsMinute ?: ma.defaultMinute
                    val local = average(list, i, period)
                    if (local != null || period != ma.defaultMinute) {
                        setMa(bean, n, local)
                    }
                }
                val close = bean.close
                val prev = if (i > 0) list[i - 1].close else bean.preClose
                val rsi = FloatArray(3) { Float.NaN }
                if (close != null && prev != null) {
                    val change = close - prev
                    for (k in 0..2) {
                        val n = periods[k].toFloat()
                        up[k] = if (started) (Math.max(change, 0f) + (n - 1) * up[k]) / n else Math.max(change, 0f)
                        all[k] = if (started) (Math.abs(change) + (n - 1) * all[k]) / n else Math.abs(change)
                        rsi[k] = if (all[k] == 0f) 50f else up[k] / all[k] * 100f
                    }
                    started = true
                }
                bean.rs6 = rsi[0].takeUnless { it.isNaN() }
                bean.rs12 = rsi[1].takeUnless { it.isNaN() }
                bean.rs24 = rsi[2].takeUnless { it.isNaN() }
                val bias = periods.map { p ->
                    val ma = average(list, i, p)
                    if (ma == null || close == null || ma == 0f) null else (close - ma) / ma * 100f
                }
                bean.bias6 = bias[0]
                bean.bias12 = bias[1]
                bean.bias24 = bias[2]
            }
        }
    }
}
