package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.chart.BasePieChart;

/**
 * The pie of one year's main operations revenue shares.
 */
public class MainOperPieChart extends BasePieChart {

    public MainOperPieChart(Context context) {
        super(context);
    }

    public MainOperPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
