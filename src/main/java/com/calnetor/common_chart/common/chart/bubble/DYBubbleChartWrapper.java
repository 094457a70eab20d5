/*
 * Supplies DYBubbleChart as the wrapper's chart, so its zoom hook can be reached through
 * getChart().
 */
package com.calnetor.common_chart.common.chart.bubble;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.common.chart.BaseBarLineChartWrapper;

/**
 * Holds a DYBubbleChart, styled by settings and filled by a manager.
 */
public class DYBubbleChartWrapper extends BaseBarLineChartWrapper<DYBubbleChart> {

    public DYBubbleChartWrapper(Context context) {
        super(context);
    }

    public DYBubbleChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The theme is unused; the new chart is styled by the settings passed to init.
     */
    @Override
    protected DYBubbleChart createChart(Context context, ChartTheme theme) {
        return new DYBubbleChart(context);
    }
}
