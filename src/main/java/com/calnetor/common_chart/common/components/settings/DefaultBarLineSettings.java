package com.calnetor.common_chart.common.components.settings;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * Sets up a bar or line chart when its wrapper is initialised: commonConfig for the chart itself,
 * then xAxisConfig and yAxisConfig. Subclasses override the steps they style differently.
 */
public class DefaultBarLineSettings {

    protected BarLineChartBase mChart;
    private boolean mShowZeroLimitLine = true;

    /** Applies the settings to the chart. */
    public void init(BarLineChartBase chart) {
        mChart = chart;
        commonConfig();
        xAxisConfig();
        yAxisConfig();
    }

    public Context getContext() {
        return mChart.getContext();
    }

    /** Whether yAxisConfig draws a line at 0 on the left axis; on unless switched off first. */
    public void setShowZeroLimitLine(boolean show) {
        mShowZeroLimitLine = show;
    }

    /** No description, legend or zooming; no text while the data is missing. */
    public void commonConfig() {
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setNoDataText("");
    }

    /** X labels at the bottom, without grid lines. */
    public void xAxisConfig() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
    }

    /** Labels on the left axis only, and the zero line when it is shown. */
    public void yAxisConfig() {
        YAxis left = mChart.getAxisLeft(0);
        left.setDrawAxisLine(false);
        mChart.getAxisRight(0).setEnabled(false);
        left.removeAllLimitLines();
        if (mShowZeroLimitLine) {
            LimitLine zero = new LimitLine(0f, "");
            zero.setLineWidth(0.5f);
            zero.setLineColor(Color.GRAY);
            left.addLimitLine(zero);
        }
    }
}
