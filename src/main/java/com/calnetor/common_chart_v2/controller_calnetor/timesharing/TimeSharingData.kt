/*
 * Holds the line data sets for a time-sharing chart and tracks the newest bean shown. Three
 * setters each build a fresh LineData: one from call-auction, time-sharing and average sets, one
 * from time-sharing and average sets only, and one from five days of time-sharing and average
 * sets. Each setter sets every line width to 0.75 and updates latestBean. A comparison set can
 * then be attached or removed, which writes or clears comparingValue on the beans of the stored
 * time-sharing set, so one of the first two setters must have run first. calcMinMax pads the x
 * range.
 */
package com.calnetor.common_chart_v2.controller_calnetor.timesharing

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.AverageDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.CallAuctionLineDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.ComparingDataSet
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.TimeSharingDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData

class TimeSharingData : CombinedData() {

    var comparingDataSet: ComparingDataSet? = null
        private set
    var latestBean: TimeSharingBean? = null
        private set

    /**
     * Lets setCompareDataSet and clearCompareDataSet reach the beans of the most recently set
     * time-sharing set; setFiveDaysBean does not update it.
     */
    private var timeSharingDataSet: TimeSharingDataSet? = null

    fun setTimeSharingBean(callAuction: CallAuctionLineDataSet, timeSharing: TimeSharingDataSet, average: AverageDataSet) {
        timeSharingDataSet = timeSharing
        // The time-sharing bean is checked second, so it wins over the call-auction one; if both
        // are null the previous latestBean stays.
        if (callAuction.latestBean != null) {
            latestBean = callAuction.latestBean
        }
        if (timeSharing.latestBean != null) {
            latestBean = timeSharing.latestBean
        }

        callAuction.setLineWidth(0.75F)
        timeSharing.setLineWidth(0.75F)
        average.setLineWidth(0.75F)

        // This argument order fixes each set's index inside LineData.
        val lineData = LineData(callAuction, timeSharing, average)
        setData(lineData)
    }

    fun setCompareDataSet(compare: ComparingDataSet) {
        // This is an identity check: the same instance is left in place, and a different previous
        // set is removed only if it is still in the line data.
        if (comparingDataSet !== compare && lineData.contains(comparingDataSet)) {
            lineData.removeDataSet(comparingDataSet)
        }
        comparingDataSet = compare
        comparingDataSet?.setLineWidth(0.75F)

        // setData runs again after adding, so the combined data recalculates its bounds with the
        // new set.
        if (!lineData.contains(comparingDataSet)) {
            lineData.addDataSet(comparingDataSet)
            setData(lineData)
        }

        // Copies, index by index, the comparison entry's y into the bean at the same index of the
        // stored time-sharing set. For example, if comparison entry 5 has y 12.3, the bean at
        // entry 5 gets comparingValue 12.3; a NaN padding slot gives NaN, not null.
        if (lineData.contains(timeSharingDataSet)) {
            timeSharingDataSet?.let { timeSharing ->
                val count = timeSharing.entryCount
                for (i in 0 until count) {
                    val entry = timeSharing.getEntryForIndex(i)
                    if (entry.data is TimeSharingBean) {
                        val comparingY = comparingDataSet?.getEntryForIndex(i)?.y
                        (entry.data as TimeSharingBean).comparingValue = comparingY?.toDouble()
                    }
                }
            }
        }
    }

    fun clearCompareDataSet() {
        if (lineData.contains(comparingDataSet)) {
            lineData.removeDataSet(comparingDataSet)
            setData(lineData)
        }

        // Sets comparingValue back to null on every bean of the stored set, undoing what
        // setCompareDataSet wrote.
        if (lineData.contains(timeSharingDataSet)) {
            timeSharingDataSet?.let { timeSharing ->
                val count = timeSharing.entryCount
                for (i in 0 until count) {
                    val entry = timeSharing.getEntryForIndex(i)
                    if (entry.data is TimeSharingBean) {
                        (entry.data as TimeSharingBean).comparingValue = null
                    }
                }
            }
        }
    }

    /**
     * Works like the three-set setter but has no call-auction line; latestBean changes only when
     * the time-sharing set has one.
     */
    fun setTimeSharingBean(timeSharing: TimeSharingDataSet, average: AverageDataSet) {
        timeSharingDataSet = timeSharing
        if (timeSharing.latestBean != null) {
            latestBean = timeSharing.latestBean
        }

        timeSharing.setLineWidth(0.75F)
        average.setLineWidth(0.75F)

        val lineData = LineData(timeSharing, average)
        setData(lineData)

    }

    fun setFiveDaysBean(day1Set: TimeSharingDataSet, day2Set: TimeSharingDataSet, day3Set: TimeSharingDataSet,
                        day4Set: TimeSharingDataSet, day5Set: TimeSharingDataSet, avg1Set: AverageDataSet,
                        avg2Set: AverageDataSet, avg3Set: AverageDataSet, avg4Set: AverageDataSet,
                        avg5Set: AverageDataSet) {
        // Picks the newest day that has a latest bean, searching from day5 back to day1; if none
        // has one, latestBean keeps its old value.
        when {
            day5Set.latestBean != null -> {
                latestBean = day5Set.latestBean
            }
            day4Set.latestBean != null -> {
                latestBean = day4Set.latestBean
            }
            day3Set.latestBean != null -> {
                latestBean = day3Set.latestBean
            }
            day2Set.latestBean != null -> {
                latestBean = day2Set.latestBean
            }
            day1Set.latestBean != null -> {
                latestBean = day1Set.latestBean
            }
        }

        day5Set.setLineWidth(0.75F)
        day4Set.setLineWidth(0.75F)
        day3Set.setLineWidth(0.75F)
        day2Set.setLineWidth(0.75F)
        day1Set.setLineWidth(0.75F)

        avg5Set.setLineWidth(0.75F)
        avg4Set.setLineWidth(0.75F)
        avg3Set.setLineWidth(0.75F)
        avg2Set.setLineWidth(0.75F)
        avg1Set.setLineWidth(0.75F)

        // All five day sets come before the five average sets in the data set order.
        val lineData = LineData(
                day1Set, day2Set, day3Set, day4Set, day5Set,
                avg1Set, avg2Set, avg3Set, avg4Set, avg5Set)
        setData(lineData)

    }

    /**
     * Widens the x range by half a slot on each side, so x values 0 to 240 give an axis from -0.5
     * to 240.5 and the first and last points are not drawn on the edge.
     */
    override fun calcMinMax() {
        super.calcMinMax()
        mXMax += 0.5F
        mXMin -= 0.5F
    }

}
