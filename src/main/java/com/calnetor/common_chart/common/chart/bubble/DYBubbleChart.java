/*
 * Adds one setter that installs a gesture listener on the chart. Of that listener's eight
 * callbacks, only the scale callback forwards anything, and it splits each scale step into
 * separate per-axis calls.
 */
package com.calnetor.common_chart.common.chart.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calnetor.common_chart.listener.OnChartZoomListener;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * A bubble chart that tells a zoom listener of each pinch step: zoomX when the x scale changed,
 * zoomY when the y scale did. Other gestures are left to the chart.
 */
public class DYBubbleChart extends BubbleChart {

    public DYBubbleChart(Context context) {
        super(context);
    }

    public DYBubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The chart holds a single gesture listener, so this replaces any listener set before; passing
     * null removes it instead of installing one with no target.
     */
    public void setOnChartZoomListener(final OnChartZoomListener listener) {
        setOnChartGestureListener(listener == null ? null : new OnChartGestureListener() {
            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                // A factor of exactly 1 means that axis did not change. For example, a horizontal
                // pinch step with scaleX 1.2 and scaleY 1 calls only zoomX(1.2); if both factors
                // differ from 1, both calls are made.
                if (scaleX != 1f) {
                    listener.zoomX(scaleX);
                }
                if (scaleY != 1f) {
                    listener.zoomY(scaleY);
                }
            }

            // The other callbacks are empty, so taps, flings and drags reach this listener as
            // no-ops and the chart's own touch handling goes on as before.
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });
    }
}
