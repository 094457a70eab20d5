package com.calnetor.common_chart_v2.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * A chart gesture listener that is also told when a two-finger gesture ends.
 */
public interface DefaultOnChartGestureListener extends OnChartGestureListener {

    void onChartDoublePointEnd(MotionEvent me);
}
