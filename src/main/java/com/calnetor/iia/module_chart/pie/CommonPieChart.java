package com.calnetor.iia.module_chart.pie;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.chart.BasePieChart;

/**
 * The pie used in layouts: slices from setPie, drawn by show().
 */
public class CommonPieChart extends BasePieChart {

    public CommonPieChart(Context context) {
        super(context);
    }

    public CommonPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
