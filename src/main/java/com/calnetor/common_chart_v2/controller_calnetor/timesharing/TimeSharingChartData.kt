package com.calnetor.common_chart_v2.controller_calnetor.timesharing

import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingData

/**
 * One intraday response for the charts: the price lines, the trading bars, the price range and
 * the market status.
 */
class TimeSharingChartData {

    private var mHasAuction = false
    private var mTimeSharingData: TimeSharingData? = null
    private var mTradingData: TradingData? = null
    private var mPrice: Price? = null
    private var mStatus: String? = null

    /** True when the day starts with the call auction. */
    val hasAuction: Boolean get() = mHasAuction
    val timeSharingData: TimeSharingData? get() = mTimeSharingData
    val tradingData: TradingData? get() = mTradingData
    val price: Price? get() = mPrice
    val status: String? get() = mStatus

    fun setHasAuction(hasAuction: Boolean) {
        mHasAuction = hasAuction
    }

    fun setTimeSharingData(data: TimeSharingData?) {
        mTimeSharingData = data
    }

    fun setTradingData(data: TradingData?) {
        mTradingData = data
    }

    fun setPrice(price: Price?) {
        mPrice = price
    }

    fun setStatus(status: String?) {
        mStatus = status
    }

    /**
     * A day's prices: its high and low (the chart's range), the previous close it is measured
     * from, the largest move from it (0.12 for 12%) and the compared security's previous close.
     */
    class Price @JvmOverloads constructor(
        val dataDate: String?,
        val highPrice: Double,
        val lowPrice: Double,
        val prevClosePrice: Double,
        val percent: Float = 0f,
        val comparingPrevClosePrice: Double? = null
    )
}
