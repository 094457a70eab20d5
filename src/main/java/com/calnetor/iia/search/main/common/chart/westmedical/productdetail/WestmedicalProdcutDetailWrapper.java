/*
 * Draws a product's sales and market share as one bar set on a combined chart. show() resets the
 * chart, names x positions 0 and 1 with the two titles, joins the loader's sales entries and then
 * its share entries into one list, and gives that list two colours as a single bar set on the left
 * axis.
 */
package com.calnetor.iia.search.main.common.chart.westmedical.productdetail;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.chart.BaseCombinedChart;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.search.R;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chart of a western medicine product: its year sales on the left axis and its market share
 * on the right one, one bar each.
 */
public class WestmedicalProdcutDetailWrapper extends SingleChartWrapper<BaseCombinedChart> {

    public WestmedicalProdcutDetailWrapper(Context context) {
        this(context, null);
    }

    public WestmedicalProdcutDetailWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WestmedicalProdcutDetailWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BaseCombinedChart setChartView(ChartTheme theme) {
        return new BaseCombinedChart(getContext(), theme);
    }

    @Override
    public int getLoadingViewResId() {
        return R.layout.chart_loading;
    }

    public void show(WestmedicalProdcutDetailLoader loader) {
        this.clear();
        this.hideLoading();
        BaseCombinedChart chart = getChart();
        // The formatter names x values by their position in this array, so entries at any other x
        // get a blank label.
        final String[] labels = {"年销售额", "市场份额"};
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setValueFormatter((value, axis) -> {
            // Rounding lets an x of 0.9999 still read as index 1. Any x below 0 or above 1 gives
            // an empty string.
            int i = Math.round(value);
            return i >= 0 && i < labels.length ? labels[i] : "";
        });
        // The copy constructor makes a new list, so adding the share entries does not grow the
        // loader's own sales list.
        List<BarEntry> entries = new ArrayList<>(loader.getSalesEntries());
        entries.addAll(loader.getShareEntries());
        chart.setBar(new MPBar.Builder()
                .setName(labels[0])
                .setColorList(Arrays.asList(ChartConstant.COLOR_BASE, ChartConstant.COLOR_RED))
                .setValues(entries)
                .setDependency(YAxis.AxisDependency.LEFT)
                .build());
        chart.show();
    }
}
