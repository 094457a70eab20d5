/*
 * Implements every callback of MPAndroidChart's OnChartGestureListener as an empty method.
 * Subclasses such as ChartGestureListener override only the gestures they handle and get no-ops
 * for the rest.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing

import android.view.MotionEvent
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * A time-sharing chart's gesture listener that ignores every gesture; subclasses take the ones
 * they need.
 */
open class TimeSharingChartGestureListener : OnChartGestureListener {
    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}
    override fun onChartLongPressed(me: MotionEvent?) {}
    override fun onChartDoubleTapped(me: MotionEvent?) {}
    override fun onChartSingleTapped(me: MotionEvent?) {}
    /**
     * ChartGestureListener overrides this fling callback to turn the detail page.
     */
    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
}
