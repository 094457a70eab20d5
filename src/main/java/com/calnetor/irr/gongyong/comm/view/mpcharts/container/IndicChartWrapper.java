/*
 * Stacks a chart over the full width with a progress spinner centred on top of it, hidden at
 * first. Callers show and hide the spinner around a load and reach the chart through getChart. A
 * subclass swaps in another kind of chart by overriding createChart, which the constructor calls
 * once.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.IndicChart;

/** An indicator chart with a loading mark over it while its data comes. */
public class IndicChartWrapper extends FrameLayout {

    private final IndicChart mChart;
    private final ProgressBar mLoading;

    public IndicChartWrapper(Context context) {
        this(context, null);
    }

    public IndicChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createChart runs inside this constructor, so an override must not rely on its own
        // subclass's fields, which are still unset at that point.
        mChart = createChart(context);
        addView(mChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        // Added after the chart so that the FrameLayout draws the spinner on top of it.
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected IndicChart createChart(Context context) {
        return new IndicChart(context);
    }

    public IndicChart getChart() {
        return mChart;
    }

    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    /** Drops the chart's data. */
    public void clear() {
        mChart.clear();
    }
}
