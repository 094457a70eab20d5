/*
 * Supplies the wrapper's chart as a plain BarChart. Styling on init and on each theme change, the
 * loading view and showing a manager's data all come from BaseBarLineChartWrapper.
 */
package com.calnetor.common_chart.common.chart.bar;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.common.chart.BaseBarLineChartWrapper;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds a bar chart, styled by settings and filled by a manager.
 */
public class DYBarChartWrapper extends BaseBarLineChartWrapper<BarChart> {

    public DYBarChartWrapper(Context context) {
        super(context);
    }

    public DYBarChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The theme is ignored here; colours come from the settings that setTheme re-applies.
     */
    @Override
    protected BarChart createChart(Context context, ChartTheme theme) {
        return new BarChart(context);
    }
}
