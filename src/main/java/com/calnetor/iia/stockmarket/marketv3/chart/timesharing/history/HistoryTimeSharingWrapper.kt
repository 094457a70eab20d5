/*
 * Shows a history time-sharing chart inside a container of the root view, for the day held in the
 * shared view model. attach() must be called to subscribe both observers, and the root view's
 * context must be a FragmentActivity or the cast throws. A non-null day builds the chart view
 * once, scrolls the app bar whenever the chart goes from hidden to shown, and requests that day's
 * data. A null day hides the chart. The position value switches the chart's previous and next
 * buttons on or off.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.behavior.FixAppBarLayoutBehavior
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.TimeSharingTypeEnum
import com.google.android.material.appbar.AppBarLayout
import skin.support.widget.SkinCompatFrameLayout

class HistoryTimeSharingWrapper(private val rootView: View, private val typeEnum: TimeSharingTypeEnum,
                                private val historyTimeSharingViewModel: HistoryTimeSharingViewModel) {

    /**
     * Must be set before a day arrives. While it is null, a day only creates the hidden view and
     * requests nothing.
     */
    var stockBean: StockBean? = null
    private var historyTimeSharingView: HistoryTimeSharingView? = null

    private val historyTimeSharingContainer by lazy { rootView.findViewById<SkinCompatFrameLayout>(R.id.fl_kline_history_time_sharing_container) }

    private val appBarLayout by lazy { rootView.findViewById<AppBarLayout>(R.id.appBarLayout) }

    private val coordinatorLayout by lazy { rootView.findViewById<CoordinatorLayout>(R.id.contentLayout) }

    fun attach() : HistoryTimeSharingWrapper {
        historyTimeSharingViewModel.curHistoryDay.observe(rootView.context as FragmentActivity, curHistoryDayObserver)
        historyTimeSharingViewModel.curPosition.observe(rootView.context as FragmentActivity, Observer<String> {
            // "left" only disables previous and "right" only disables next. Neither one re-enables
            // the other button; only any other value turns both back on.
            when(it) {
                "left" ->  historyTimeSharingView?.setPrevEnabled(false)
                "right" -> historyTimeSharingView?.setNextEnabled(false)
                else -> {
                    historyTimeSharingView?.setPrevEnabled(true)
                    historyTimeSharingView?.setNextEnabled(true)
                }
            }
        })
        return this
    }

    private val curHistoryDayObserver = Observer<KLineBean?> {
        if(it != null) {
            // The view is created once and reused. It starts GONE, so it stays hidden until a
            // stock is known.
            if (historyTimeSharingView == null) {
                historyTimeSharingView = HistoryTimeSharingView(rootView.context)
                historyTimeSharingView?.chartViewModel = historyTimeSharingViewModel
                historyTimeSharingView?.init()
                historyTimeSharingView?.visibility = View.GONE
                historyTimeSharingContainer.addView(historyTimeSharingView)
            }

            stockBean?.let {bean ->
                if (historyTimeSharingView?.visibility != View.VISIBLE) {
                    goToKlineFloatView()
                }
                historyTimeSharingView?.visibility = View.VISIBLE
                // A missing date is passed on as an empty string.
                historyTimeSharingView?.requestData(bean.code, it.date ?: "", typeEnum)
            }
        } else {
            historyTimeSharingView?.visibility = View.GONE
        }
    }

    private fun goToKlineFloatView() {
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior

        // With any other behavior type, nothing scrolls.
        if (behavior is FixAppBarLayoutBehavior) {
            val klineFloatView = rootView.findViewById<View>(R.id.klineFloatView)
            // The float view's top offset becomes the pre-scroll distance, so a top of 300 px asks
            // the behavior to pre-scroll by 300 px.
            val delta = klineFloatView.top

            // Nested-scroll blocking is cleared before the non-touch pre-scroll is fed in.
            behavior.setShouldBlockNestedScroll(false)
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, klineFloatView, 0, delta, intArrayOf(0, 0), ViewCompat.TYPE_NON_TOUCH)
        }
    }
}
