package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import io.reactivex.Observable

/**
 * The intraday chart of an index, plate or other non-stock security, with the superposed
 * security, if one is set.
 */
class RestTimeSharingChartModel : BaseTimeSharingChartModel() {

    override fun requestData(ticker: String, type: String): Observable<TimeSharingChartData> {
        this.ticker = ticker
        this.type = type
        return getTimeSharingWithOtherData(getParam()).map { setTimeSharingChartData(it, null) }
    }
}
