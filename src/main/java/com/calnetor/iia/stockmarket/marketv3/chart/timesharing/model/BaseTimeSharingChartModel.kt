/*
 * Base class for time-sharing chart models that fetch intraday points for one or more securities
 * and build them into chart data. getTimeSharingWithOtherData turns each returned entry into a
 * bean list. It also records the first entry's base price and status and the second entry's
 * previous close. setTimeSharingChartData then builds the line, average, trading and comparison
 * datasets, takes the price range from every price collected so far, and clears that collection.
 * State lives in the instance, so the two calls must run in that order on one model.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.AverageDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.CallAuctionLineDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.ComparingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.TimeSharingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.trading.CallAuctionBarDataSet
import com.calnetor.common_chart_v2.controller_calnetor.trading.HidingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingData
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingDataSet
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.TimeSharingDataHelper
import com.calnetor.irr.rrp_api.servicestock.TimeSharingService
import com.calnetor.irr.rrp_api.servicestock.bean.Price
import com.calnetor.irr.rrp_api.servicestock.superpose.TimeShareSuperposeService
import io.reactivex.Observable

abstract class BaseTimeSharingChartModel {
    protected val timeSharingService by lazy { ARouter.getInstance().navigation(TimeSharingService::class.java) }
    private val timeShareSuperposeService by lazy { ARouter.getInstance().navigation(TimeShareSuperposeService::class.java) }
    var ticker = ""
    var type = ""

    /**
     * Number of call-auction points, passed to every dataset as its offset. It is 0 when there is
     * no auction.
     */
    private var xOffset = 0
    /**
     * Taken from the first entry's price. setTimeSharingChartData needs it to be non-null and
     * throws otherwise.
     */
    private var basePrice: TimeSharingChartData.Price? = null
    private var baseStatus: String = ""
    private val prices = mutableListOf<TimeSharingChartData.Price>()

    /**
     * Previous close of the second, compared entry. It keeps its last value when a later response
     * has fewer than two entries.
     */
    var comparingPrevClosePrice = 0.0

    abstract fun requestData(ticker: String, type: String): Observable<TimeSharingChartData>

    fun getTimeSharingWithOtherData(secIds: String): Observable<List<List<TimeSharingBean>>> {
        // Null entries are skipped, so a result position can differ from the source index i that
        // picks the base and comparing values.
        return timeSharingService.getTimeSharingDatas(secIds).map { dataList ->
            val result = mutableListOf<List<TimeSharingBean>>()
            if (dataList.isNotEmpty()) {
                for (i in dataList.indices) {
                    val data = dataList[i]
                    if (data != null) {
                        // A missing price gives the bean list a previous close of 0.0.
                        val prevClosePrice = if (data.price != null) data.price!!.prevClosePrice else 0.0
                        val beans = TimeSharingDataHelper.createList(data.points, prevClosePrice!!.toDouble())
                        // Every entry's non-null price piles up in prices until setTimeSharingChartData
                        // clears them. Calls must come in pairs, or the next range is computed
                        // from stale prices too.
                        val price = data.price?.let { addToPrices(it) }
                        if (i == 0) {
                            // A null price keeps the base from an earlier response.
                            basePrice = price ?: basePrice
                            baseStatus = data.status
                        }
                        if (i == 1) {
                            comparingPrevClosePrice = prevClosePrice!!.toDouble()
                        }
                        result.add(beans)
                    }
                }
            }
            result
        }
    }

    fun setTimeSharingChartData(timeSharingLists: List<List<TimeSharingBean>>,
                                    callAuctionList: List<TimeSharingBean>?): TimeSharingChartData {
        // Entry 0 is the security's own line, so an empty list throws here.
        val list = timeSharingLists[0]
        if(callAuctionList != null) {
            xOffset = callAuctionList.size
        } else {
            xOffset = 0
        }
        val timeSharingData = TimeSharingData()

        val tradingData = TradingData()
        if (callAuctionList != null) {
            timeSharingData?.setTimeSharingBean(CallAuctionLineDataSet(callAuctionList, xOffset),
                    TimeSharingDataSet(list, 0, xOffset), AverageDataSet(list, 0, xOffset))
            tradingData.setTradingBean(CallAuctionBarDataSet(callAuctionList, xOffset),
                    TradingDataSet(list, 0, xOffset), HidingDataSet(callAuctionList, 0, 0),
                    HidingDataSet(list, 0, xOffset))
        } else {
            // Without an auction, only the "stock" type gets an average line; other types get an
            // empty average set.
            if (type == "stock") {
                timeSharingData?.setTimeSharingBean(
                        TimeSharingDataSet(list, 0, xOffset), AverageDataSet(list, 0, xOffset))
            } else {
                timeSharingData?.setTimeSharingBean(
                        TimeSharingDataSet(list, 0, xOffset), AverageDataSet(mutableListOf<TimeSharingBean>()))
            }
            tradingData.setTradingBean(TradingDataSet(list, 0, xOffset),
                    HidingDataSet(list, 0, xOffset))
        }

        if (timeSharingLists.size > 1) {
            // 从第1条数据开始，第0条数据为自己的分时数据
            timeSharingData?.setCompareDataSet(ComparingDataSet(timeSharingLists[1], 0, xOffset))
        }

        // Example: a previous close of 10.0 with a percent of 0.12 gives a top of 11.2 and a
        // bottom of 8.8, equal distances around the close.
        val percent = TimeSharingDataHelper.calcMaxPercent(prices) // 返回的为百分比 例如0.12为12%
        //设置基准价格以及最大涨幅
        val price = TimeSharingChartData.Price("", basePrice!!.prevClosePrice * (1 + percent),
                basePrice!!.prevClosePrice * (1 - percent), basePrice!!.prevClosePrice,
                percent, comparingPrevClosePrice)
        // Clearing here starts the range afresh for the next response.
        prices.clear()

        val timeSharingChartData = TimeSharingChartData()
        timeSharingChartData.setHasAuction(callAuctionList != null)
        timeSharingChartData.setTimeSharingData(timeSharingData)
        timeSharingChartData.setTradingData(tradingData)
        timeSharingChartData.setPrice(price)
        // Status is only passed on for the "stock" type.
        timeSharingChartData.setStatus(if(type == "stock") baseStatus else "")
        return timeSharingChartData

    }

    fun getParam(): String {
        // For example, ticker "A", type "stock" and a superposed pair ("B", "idx") give
        // "A.stock,B.idx". Without a pair, the result is "A.stock".
        val superposeInfo = timeShareSuperposeService.getSuperposeInfo(ticker, type)
        val s = "$ticker.$type"
        return s + if (superposeInfo != null) ",${superposeInfo.first}.${superposeInfo.second}" else ""
    }

    fun addToPrices(origin: Price): TimeSharingChartData.Price {
        // A null data date becomes an empty string. Every call appends a price, including calls
        // from outside this class, so each one can widen the next computed range.
        val price = TimeSharingChartData.Price(if(origin.dataDate == null) "" else origin.dataDate, origin.highPrice,
                origin.lowPrice, origin.prevClosePrice)
        prices.add(price)
        return price
    }
}
