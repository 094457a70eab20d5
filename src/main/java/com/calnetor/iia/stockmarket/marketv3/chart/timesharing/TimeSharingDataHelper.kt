/*
 * Builds TimeSharingBean lists from Point data, checks whether the current time falls inside a
 * trading-day window, and measures the largest high/low deviation from the previous close. The two
 * getPercent overloads apply the same arithmetic to two different price types, and calcMaxPercent
 * keeps the biggest result.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.rrp_api.servicestock.bean.Point
import com.calnetor.irr.rrp_api.servicestock.bean.Price

import java.util.Calendar
import java.util.Locale

object TimeSharingDataHelper {

    fun createList(list: List<Point>?, prevClosePrice: Double): MutableList<TimeSharingBean> {
        val newList: MutableList<TimeSharingBean> = mutableListOf()
        // A null list yields an empty result, and null barTime or dataDate values become empty
        // strings. The three 0.0 arguments are fixed zeros, and every bean carries the same
        // prevClosePrice.
        list?.forEach { point ->
            newList.add(
                TimeSharingBean(
                    point.barTime ?: "",
                    point.dataDate ?: "",
                    point.closePrice,
                    point.openPrice,
                    0.0,
                    0.0,
                    point.totalVolume,
                    point.totalValue,
                    0.0,
                    prevClosePrice
                )
            )
        }
        return newList
    }

    fun createBeans(data: List<List<Point>>, position: Int, prevClosePrice: Double): MutableList<TimeSharingBean> {
        // An out-of-range position or an empty inner list gives an empty mutable list rather than
        // an exception.
        return if (data.size > position && data[position] != null && data[position].isNotEmpty()) {
            createList(data[position], prevClosePrice)
        } else {
            createNaNList()
        }
    }

    private fun createNaNList(): MutableList<TimeSharingBean> {
        return mutableListOf()
    }

    fun judgeInCallAuction(): Boolean {
        var inCallAuction = false
        //判断区间为9：15到9：30  工作日时间
        if (IiaTimeManager.isTradeDay()) {
            val now = IiaTimeManager.getSafeCurCalendar(Locale.CHINESE)
            val dayWeek = now.get(Calendar.DAY_OF_WEEK)
            // Calendar numbers Sunday as 1, so the range 2..6 admits only Monday to Friday, and
            // this check is applied on top of isTradeDay.
            if (dayWeek in 2..6) {
                val timeValue = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
                // Minutes since midnight are compared inclusively: 9:20 gives 560, which lies
                // within 555..570, so it counts, while 9:31 gives 571 and does not.
                if (timeValue in (9 * 60 + 15)..(9 * 60 + 30)) {
                    inCallAuction = true
                }
            }
        }
        return inCallAuction
    }

    fun calcMaxPercent(data: List<TimeSharingChartData.Price>): Float {
        // Starting from 0 means an empty list or all-null percents return 0; negative ratios can
        // never win.
        var maxValue = 0f
        for (item in data) {
            val percent = getPercent(item) ?: 0f
            if (maxValue < percent) {
                maxValue = percent
            }
        }
        return maxValue
    }

    private fun getPercent(price: TimeSharingChartData.Price?): Float? {
        return if (price == null) {
            null
        } else {
            val high = price.highPrice.toFloat()
            val low = price.lowPrice.toFloat()
            val prevClosePrice = price.prevClosePrice.toFloat()
            val highDiff: Float = high - prevClosePrice
            val lowDiff: Float = low - prevClosePrice
            // When the two absolute differences are equal, the low side is chosen. Worked example:
            // high 10.2, low 9.5, previous close 10 gives differences 0.2 and -0.5, so the result
            // is 0.5 / 10 = 0.05.
            if (Math.abs(highDiff) > Math.abs(lowDiff)) {
                Math.abs(highDiff)
            } else {
                Math.abs(lowDiff)
            } / prevClosePrice
        }
    }

    /**
     * Same calculation as the private overload, but applied to the stock-service Price type and
     * exposed publicly.
     */
    fun getPercent(price: Price?): Float? {
        return if (price == null) {
            null
        } else {
            val high = price.highPrice.toFloat()
            val low = price.lowPrice.toFloat()
            val prevClosePrice = price.prevClosePrice.toFloat()
            val highDiff: Float = high - prevClosePrice
            val lowDiff: Float = low - prevClosePrice
            if (Math.abs(highDiff) > Math.abs(lowDiff)) {
                Math.abs(highDiff)
            } else {
                Math.abs(lowDiff)
            } / prevClosePrice
        }
    }

}
