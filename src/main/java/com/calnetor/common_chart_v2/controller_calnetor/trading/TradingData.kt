package com.calnetor.common_chart_v2.controller_calnetor.trading

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData

/**
 * The trading chart's data: the bars (call auction first when there is one) and the invisible
 * lines that carry the beans; it knows the day's totals and the tallest bar.
 */
class TradingData : CombinedData() {

    private val barSets = mutableListOf<TradingDataSet>()

    var latestBean: TimeSharingBean? = null
        private set

    fun setTradingBean(trading: TradingDataSet, hiding: HidingDataSet) {
        setBars(listOf(trading), listOf(hiding))
    }

    fun setTradingBean(callAuction: CallAuctionBarDataSet, trading: TradingDataSet,
                       callAuctionHiding: HidingDataSet, hiding: HidingDataSet) {
        setBars(listOf(callAuction, trading), listOf(callAuctionHiding, hiding))
    }

    private fun setBars(bars: List<TradingDataSet>, hidings: List<HidingDataSet>) {
        barSets.clear()
        barSets.addAll(bars)
        latestBean = bars.last().latestBean ?: latestBean
        setData(BarData(bars))
        setData(LineData(hidings))
    }

    /** Shows volume (0) or value (10) in the bars. */
    fun switchData(type: Int) {
        barSets.forEach { it.switchData(type) }
        notifyDataChanged()
    }

    /** The tallest bar, or null without bars. */
    val maxData: Double?
        get() = barData?.takeIf { it.dataSetCount > 0 && it.yMax >= it.yMin }?.yMax?.toDouble()

    /** The day's volume: the session's minutes, the auction left out. */
    val totalVolume: Double?
        get() = barSets.lastOrNull()?.beans()?.sumOf { it.totalVolume }

    val totalValue: Double?
        get() = barSets.lastOrNull()?.beans()?.sumOf { it.totalValue }

    /** The call auction's volume and value, null without an auction. */
    val callAuctionVolume: Double?
        get() = barSets.takeIf { it.size > 1 }?.first()?.beans()?.sumOf { it.totalVolume }

    val callAuctionValue: Double?
        get() = barSets.takeIf { it.size > 1 }?.first()?.beans()?.sumOf { it.totalValue }
}
