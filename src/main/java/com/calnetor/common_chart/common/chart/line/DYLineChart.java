package com.calnetor.common_chart.common.chart.line;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.axis.BaseXAxis;
import com.github.mikephil.charting.charts.LineChart;

/**
 * A line chart whose x axis is a BaseXAxis, so that managers can pin labels to x values.
 */
public class DYLineChart extends LineChart {

    public DYLineChart(Context context) {
        super(context);
    }

    public DYLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        mXAxis = new BaseXAxis();
        super.init();
    }
}
