/*
 * Fetches one day's minutes for a ticker and date and turns them into TimeSharingChartData. One
 * point list feeds the price line, the average line and the trading bars, and the price range is
 * centred on that day's previous close. requestHistoryData stores ticker and type before the
 * request and runs it on the io scheduler. requestData sends an empty date.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.AverageDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.TimeSharingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.trading.HidingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingData
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingDataSet
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.TimeSharingDataHelper
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The intraday chart of one past trade day (the day a k-line bar stands for).
 */
class HistoryTimeSharingChartModel : BaseTimeSharingChartModel() {

    private val service by lazy { ApiServiceGenerator.createService(Service::class.java) }

    override fun requestData(ticker: String, type: String): Observable<TimeSharingChartData> =
        requestHistoryData(ticker, "", type)

    /** date is yyyyMMdd; an answer without data ends in an error. */
    fun requestHistoryData(ticker: String, date: String, type: String): Observable<TimeSharingChartData> {
        this.ticker = ticker
        this.type = type
        return service.fetchHistoryTimeSharing(CommonConfig.gateWayBaseUrl + "/rrp_market/mobile", ticker, date, type)
            .subscribeOn(Schedulers.io())
            .map { toChartData(it.data!!) }
    }

    private fun toChartData(data: TimeSharingBean.DataBean): TimeSharingChartData {
        // A missing price also throws here, so the stream ends in an error just as it does for
        // missing data.
        val origin = data.price!!
        // All four data sets share this one list, which is built against the day's previous close.
        val list = TimeSharingDataHelper.createList(data.points, origin.prevClosePrice)
        val timeSharingData = TimeSharingData()
        timeSharingData.setTimeSharingBean(TimeSharingDataSet(list), AverageDataSet(list))
        val tradingData = TradingData()
        tradingData.setTradingBean(TradingDataSet(list), HidingDataSet(list))
        // The range rests on this single day only, turned into a price entry by addToPrices.
        val percent = TimeSharingDataHelper.calcMaxPercent(listOf(addToPrices(origin)))
        val prevClose = origin.prevClosePrice
        return TimeSharingChartData().apply {
            setTimeSharingData(timeSharingData)
            setTradingData(tradingData)
            // The bounds are prevClose × (1 ± percent): for a previous close of 20.0 and a percent
            // of 0.1 that is 22.0 down to 18.0.
            setPrice(TimeSharingChartData.Price(origin.dataDate ?: "", prevClose * (1 + percent),
                prevClose * (1 - percent), prevClose, percent))
            setStatus("")
        }
    }

    interface Service {
        /**
         * This uses the same encoded gateway path as the five-day request, with date added as a
         * query parameter. An empty date is still sent, with an empty value.
         */
        @GET("{subServer}/timeSharing/history")
        fun fetchHistoryTimeSharing(@Path(value = "subServer", encoded = true) subServer: String,
                                    @Query("ticker") ticker: String, @Query("date") date: String,
                                    @Query("type") type: String): Observable<BaseRrpBean<TimeSharingBean.DataBean?>>
    }
}
