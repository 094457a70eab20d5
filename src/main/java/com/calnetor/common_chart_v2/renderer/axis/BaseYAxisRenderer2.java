package com.calnetor.common_chart_v2.renderer.axis;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;

/**
 * The y axis renderer of a chart controller for the first left or right axis: initDefault sets up
 * the axis it draws, and subclasses add their own settings there.
 */
public class BaseYAxisRenderer2 extends YAxisRenderer {

    protected BarLineChartBase mChart;

    public BaseYAxisRenderer2(BarLineChartBase chart, YAxis.AxisDependency dependency) {
        super(chart.getViewPortHandler(),
                dependency == YAxis.AxisDependency.LEFT ? chart.getAxisLeft(0) : chart.getAxisRight(0),
                chart.getTransformer(dependency));
        mChart = chart;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Labels inside the content, grid lines and the axis line, five labels. */
    public void initDefault(YAxis yAxis) {
        yAxis.setEnabled(true);
        yAxis.setDrawLabels(true);
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(10f);
        yAxis.setTextColor(Color.parseColor("#999999"));
    }
}
