package com.calnetor.iia.module_chart.financingsecurity;

import android.content.Context;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.chart.BaseCombinedChart;

/**
 * A stock's margin balance as a filled line; no x labels, no touch.
 */
public class FinancingSecurityChart extends BaseCombinedChart {

    public FinancingSecurityChart(Context context, ChartTheme theme) {
        super(context, theme);
        getXAxis().setDrawLabels(false);
        getAxisLeft().setLabelCount(3, true);
        setTouchEnabled(false);
    }
}
