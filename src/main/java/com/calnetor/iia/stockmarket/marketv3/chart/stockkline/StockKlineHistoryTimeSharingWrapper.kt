/*
 * Keeps the K-line chart's highlight in sync with a history time-sharing view model. The
 * curHistoryDay observer stores the chosen bar and then either highlights its index in chartData
 * and publishes "left", "right" or "middle", or clears all highlights when the value is null. The
 * dateOffsets observer steps from the current bar by an offset and writes the neighbour back to
 * curHistoryDay, which fires the first observer again. onAttachedToWindow and onDetachedFromWindow
 * must be called in pairs to add and remove both observers.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.stockkline

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.calnetor.common_chart_v2.controller_calnetor.kline.CombinedKlineAxisWrapper
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineChartData
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel

class StockKlineHistoryTimeSharingWrapper(
        val context: Context,
        private val historyTimeStringViewModel: HistoryTimeSharingViewModel?,
        private val chartData: MutableLiveData<KlineChartData>?,
        private var combinedWrapper: CombinedKlineAxisWrapper?
) {

    /**
     * Last value seen from curHistoryDay; null means no history day is shown.
     */
    private var curKlineBean: KLineBean? = null

    /**
     * Lazy, so observe and removeObserver receive the same instance and detaching really
     * unregisters it.
     */
    private val historyObserver: Observer<KLineBean?> by lazy {
        Observer<KLineBean?> {
            curKlineBean = it
            if (it != null) {
                onHistoryTimeStringShow()
            } else {
                onHistoryTimeStringClosed()
            }
        }
    }

    private val offsetObserver: Observer<Int> by lazy {
        Observer<Int> {
            onHistoryPreOrNext(it)
        }
    }

    private fun onHistoryTimeStringShow() {
        // Does nothing until chart data has loaded.
        val klineBeans = chartData?.value?.kLineBeans ?: return
        if (curKlineBean != null && klineBeans.isNotEmpty()) {
            val beanIndexOf = getBeanIndexOf(klineBeans, curKlineBean!!)
            if (beanIndexOf >= 0) {
                combinedWrapper?.showChartHighLight(beanIndexOf)
                // With 10 beans, index 0 gives "left", index 9 gives "right" and index 4 gives
                // "middle"; a single bean at index 0 matches the first branch and is "left".
                historyTimeStringViewModel?.curPosition?.value = when (beanIndexOf){
                    0 -> "left"
                    klineBeans.size - 1 -> "right"
                    else -> "middle"
                }
            }
        }
    }

    private fun onHistoryTimeStringClosed() {
        combinedWrapper?.hideAllHighlight()
    }

    fun onChartGestureEnd(klineBean: KLineBean?) {
        if (combinedWrapper == null || klineBean == null) {
            return
        }
        // A gesture only changes the history day while one is already open, and only when it lands
        // on a different bar.
        if (curKlineBean != null && klineBean != curKlineBean) {
            historyTimeStringViewModel?.curHistoryDay?.value = klineBean
        }
    }

    private fun onHistoryPreOrNext(offset: Int) {
        val klineBeans = chartData?.value?.kLineBeans ?: return
        if (curKlineBean != null && klineBeans.isNotEmpty()) {
            val beanIndexOf = getBeanIndexOf(klineBeans, curKlineBean!!)
            if (beanIndexOf >= 0) {
                // For example, index 5 with offset -1 selects bean 4; an index past either end is
                // ignored, so the selection stays put.
                val index = beanIndexOf + offset
                if (index in klineBeans.indices) {
                    historyTimeStringViewModel?.curHistoryDay?.value = klineBeans[index]
                }
            }
        }
    }


    fun onAttachedToWindow() {
        // The cast is evaluated only when curHistoryDay is non-null, and it throws unless context
        // is a FragmentActivity.
        historyTimeStringViewModel?.curHistoryDay?.observe(context as FragmentActivity, historyObserver)
        historyTimeStringViewModel?.dateOffsets?.observe(context as FragmentActivity, offsetObserver)
    }

    fun onDetachedFromWindow() {
        historyTimeStringViewModel?.curHistoryDay?.removeObserver(historyObserver)
        historyTimeStringViewModel?.dateOffsets?.removeObserver(offsetObserver)
    }

    /**
     * Tries equality first and falls back to the last index when only the last bean's date
     * matches. For 3 beans where the last has the same date but other fields differ, it returns 2
     * instead of -1.
     */
    private fun getBeanIndexOf(beans: List<KLineBean>, bean: KLineBean): Int {
        return beans.indexOf(bean).let {
            if (it < 0 && beans.isNotEmpty() && beans.last().date == bean.date) {
                beans.lastIndex
            } else {
                it
            }
        }
    }
}
