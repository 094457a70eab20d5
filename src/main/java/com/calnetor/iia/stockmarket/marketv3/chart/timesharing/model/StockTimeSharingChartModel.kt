package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import io.reactivex.Observable

/**
 * A stock's intraday chart with the superposed security, if one is set. Minutes before 9:30 are
 * the call auction and are drawn ahead of the session.
 */
class StockTimeSharingChartModel : BaseTimeSharingChartModel() {

    override fun requestData(ticker: String, type: String): Observable<TimeSharingChartData> {
        this.ticker = ticker
        this.type = type
        return getTimeSharingWithOtherData(getParam()).map { lists ->
            val own = lists.firstOrNull().orEmpty()
            val auction = own.filter { it.time.isNotEmpty() && it.time < AUCTION_END }
            if (auction.isEmpty()) {
                setTimeSharingChartData(lists, null)
            } else {
                val session = own.filter { it.time.isEmpty() || it.time >= AUCTION_END }
                setTimeSharingChartData(listOf(session) + lists.drop(1), auction)
            }
        }
    }

    companion object {
        private const val AUCTION_END = "09:30"
    }
}
