package com.calnetor.common_chart.common.chart.line;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.common.chart.BaseBarLineChartWrapper;

/**
 * Holds a DYLineChart: init styles it with settings, show draws what a manager made from its bean.
 */
public class DYLineChartWrapper extends BaseBarLineChartWrapper<DYLineChart> {

    public DYLineChartWrapper(Context context) {
        super(context);
    }

    public DYLineChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DYLineChart createChart(Context context, ChartTheme theme) {
        return new DYLineChart(context);
    }
}
