package com.calnetor.iia.module_chart.moneyflow;

import android.content.Context;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.chart.BaseCombinedChart;

/**
 * A stock's daily net money flow as bars above and below zero; no x labels, no touch.
 */
public class MoneyFlowChart extends BaseCombinedChart {

    public MoneyFlowChart(Context context, ChartTheme theme) {
        super(context, theme);
        getXAxis().setDrawLabels(false);
        getAxisLeft().setLabelCount(3, true);
        setTouchEnabled(false);
    }
}
