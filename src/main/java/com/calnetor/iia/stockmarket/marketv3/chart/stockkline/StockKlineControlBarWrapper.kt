/*
 * Wires the K-line control bar inside rootView to chart actions. The landscape button calls the
 * view model. A toggle button expands or collapses four zoom and move buttons, and those buttons
 * forward to the chart controller. Every view lookup and call is null-safe, so a missing view or a
 * null viewModel or chartController leaves that button doing nothing. Listeners are attached once
 * in init. Each one does its action first and then reports the clicked view to two click-tracking
 * helpers.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.stockkline

import android.view.View
import android.widget.ImageView

import com.calnetor.common_chart_v2.controller_calnetor.kline.CombinedKlineAxisWrapper
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class StockKlineControlBarWrapper(
        val rootView: View,
        var viewModel: ChartViewModel?,
        var chartController: CombinedKlineAxisWrapper?
) {

    /**
     * Each lookup is nullable, so a layout that lacks one of these ids simply loses that control
     * instead of throwing.
     */
    private val klineControllerBar: View? = rootView.findViewById(R.id.ll_kline_controller_bar)
    private val btnLandscape: View? = rootView.findViewById(R.id.iv_detail_land)
    private val btnZhanKai: ImageView? = rootView.findViewById(R.id.iv_detail_zhankai)
    private val btnZoomIn: View? = rootView.findViewById(R.id.iv_detail_zoom_in)
    private val btnZoomOut: View? = rootView.findViewById(R.id.iv_detail_zoom_out)
    private val btnMoveLeft: View? = rootView.findViewById(R.id.iv_detail_move_left)
    private val btnMoveRight: View? = rootView.findViewById(R.id.iv_detail_move_right)

    /**
     * Toggle state for the extra buttons; it starts false, so the first click on btnZhanKai
     * expands them.
     */
    private var isZhanKai = false

    /**
     * Only changes the bar's visibility; the listeners are already attached in init.
     */
    fun show() {
        klineControllerBar?.visibility = View.VISIBLE
    }

    /**
     * The lambdas read viewModel and chartController when they are clicked, so reassigning those
     * vars later changes what the buttons act on.
     */
    init {
        btnLandscape?.setOnClickListener { view ->
            viewModel?.goToLandscape()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        btnZhanKai?.setOnClickListener { view ->
            isZhanKai = !isZhanKai
            // Expanded shows the four zoom and move buttons and swaps the toggle icon to the
            // collapse drawable; collapsed uses GONE, so they also give up their layout space.
            if (isZhanKai) {
                btnZoomIn?.visibility = View.VISIBLE
                btnZoomOut?.visibility = View.VISIBLE
                btnMoveLeft?.visibility = View.VISIBLE
                btnMoveRight?.visibility = View.VISIBLE
                btnZhanKai?.setImageDrawable(SkinColorUtils.getSkinDrawable(rootView.context, "common_ic_kline_shouqi"))
            } else {
                btnZoomIn?.visibility = View.GONE
                btnZoomOut?.visibility = View.GONE
                btnMoveLeft?.visibility = View.GONE
                btnMoveRight?.visibility = View.GONE
                btnZhanKai?.setImageDrawable(SkinColorUtils.getSkinDrawable(rootView.context, "common_ic_kline_zhankai"))
            }
            // Tracking runs after the toggle, so it sees the view in its new state.
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        btnZoomIn?.setOnClickListener { view ->
            chartController?.zoomIn()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        btnZoomOut?.setOnClickListener { view ->
            chartController?.zoomOut()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        btnMoveLeft?.setOnClickListener { view ->
            chartController?.moveLeft()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        btnMoveRight?.setOnClickListener { view ->
            chartController?.moveRight()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
