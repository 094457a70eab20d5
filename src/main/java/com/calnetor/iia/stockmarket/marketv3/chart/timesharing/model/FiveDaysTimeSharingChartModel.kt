/*
 * Fetches five trade days of minutes for a ticker and turns them into one TimeSharingChartData. It
 * builds a price line and an average line for each day, one combined trading bar set, and a price
 * range that is symmetric around the latest day's previous close. requestFiveDaysData stores
 * ticker and type on the base model before the request and runs the call on the io scheduler.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.AverageDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.TimeSharingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.trading.HidingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingData
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingDataSet
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.TimeSharingDataHelper
import com.calnetor.irr.rrp_api.servicestock.bean.Point
import com.calnetor.irr.rrp_api.servicestock.bean.Price
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The last five trade days' minutes, oldest first, each day in its own 241-minute slot; the range
 * is set by the five days' highs and lows around the previous close of the latest day.
 */
class FiveDaysTimeSharingChartModel : BaseTimeSharingChartModel() {

    private val service by lazy { ApiServiceGenerator.createService(Service::class.java) }

    override fun requestData(ticker: String, type: String): Observable<TimeSharingChartData> =
        requestFiveDaysData(ticker, type)

    /** An answer without data ends in an error. */
    fun requestFiveDaysData(ticker: String, type: String): Observable<TimeSharingChartData> {
        this.ticker = ticker
        this.type = type
        return service.fetchFiveDaysTimeSharing(CommonConfig.gateWayBaseUrl + "/rrp_market/mobile", ticker, type)
            .subscribeOn(Schedulers.io())
            .map { toChartData(it.data!!) }
    }

    private fun toChartData(data: FiveDaysBean): TimeSharingChartData {
        // Missing points or prices become empty lists. prices.getOrNull(i) pairs day i with the
        // i-th price, so both lists must be in the same day order.
        val days = data.points.orEmpty()
        val prices = data.prices.orEmpty()
        // A day without a price entry gets a previous close of 0.0. Because DAYS is 5, daySets and
        // avgSets always hold five sets, one for each slot setFiveDaysBean takes.
        val daySets = (0 until DAYS).map { i ->
            TimeSharingDataSet(TimeSharingDataHelper.createBeans(days, i, prices.getOrNull(i)?.prevClosePrice ?: 0.0), i)
        }
        val avgSets = (0 until DAYS).map { i ->
            AverageDataSet(TimeSharingDataHelper.createBeans(days, i, prices.getOrNull(i)?.prevClosePrice ?: 0.0), i)
        }
        val timeSharingData = TimeSharingData()
        timeSharingData.setFiveDaysBean(daySets[0], daySets[1], daySets[2], daySets[3], daySets[4],
            avgSets[0], avgSets[1], avgSets[2], avgSets[3], avgSets[4])

        // One bar set for the five days, one day after another.
        val bars = (0 until DAYS).flatMap { i ->
            TimeSharingDataHelper.createBeans(days, i, prices.getOrNull(i)?.prevClosePrice ?: 0.0)
        }
        val tradingData = TradingData()
        // The last argument is MINUTES * DAYS, that is 241 × 5 = 1205 minute slots.
        tradingData.setTradingBean(TradingDataSet(bars, 0, 0, MINUTES * DAYS), HidingDataSet(bars))

        // The last price is the latest day and sets the basis; with no prices a default Price is
        // used. Every day's high and low goes to calcMaxPercent paired with that one previous
        // close.
        val basis = prices.lastOrNull() ?: Price()
        val percent = TimeSharingDataHelper.calcMaxPercent(prices.map {
            TimeSharingChartData.Price(it.dataDate ?: "", it.highPrice, it.lowPrice, basis.prevClosePrice)
        })
        val prevClose = basis.prevClosePrice
        return TimeSharingChartData().apply {
            setTimeSharingData(timeSharingData)
            setTradingData(tradingData)
            // The range is symmetric: a previous close of 10.0 and a percent of 0.05 give a top of
            // 10.5 and a bottom of 9.5.
            setPrice(TimeSharingChartData.Price(basis.dataDate ?: "", prevClose * (1 + percent),
                prevClose * (1 - percent), prevClose, percent))
            setStatus("")
        }
    }

    /** Five days' prices and minutes, in the same order. */
    class FiveDaysBean(val prices: List<Price>? = null, val points: List<List<Point>>? = null)

    interface Service {
        /**
         * The subServer path is encoded, so the gateway base plus "/rrp_market/mobile" is inserted
         * as is, followed by /timeSharing/fiveDays with ticker and type as query parameters.
         */
        @GET("{subServer}/timeSharing/fiveDays")
        fun fetchFiveDaysTimeSharing(@Path(value = "subServer", encoded = true) subServer: String,
                                     @Query("ticker") ticker: String,
                                     @Query("type") type: String): Observable<BaseRrpBean<FiveDaysBean?>>
    }

    companion object {
        /**
         * The fixed indexes daySets[0] to daySets[4] rely on DAYS being 5.
         */
        private const val DAYS = 5
        private const val MINUTES = 241
    }
}
