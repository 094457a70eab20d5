/*
 * Shows a WestMedicalSaleDetailLoader's data on a combined chart. show() clears the chart and
 * hides the loading view first. It then labels each whole x index with the loader's year at that
 * index and adds the sales entries as a bar set. Last, it adds the percent entries as a single
 * line bound to the right axis, turns that axis on and draws the chart.
 */
package com.calnetor.iia.search.main.common.chart.westmedical.salesdetail;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.chart.BaseCombinedChart;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.search.R;
import com.github.mikephil.charting.components.YAxis;

import java.util.Collections;
import java.util.List;

/**
 * The year by year chart of a western medicine's sales detail: sales as bars on the left axis,
 * market share as a line on the right one, years along the x axis.
 */
public class WestmedicalSaleDetailWrapper extends SingleChartWrapper<BaseCombinedChart> {

    public WestmedicalSaleDetailWrapper(Context context) {
        this(context, null);
    }

    public WestmedicalSaleDetailWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WestmedicalSaleDetailWrapper(Context context, AttributeSet attrs, int defStyle) {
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

    public void show(WestMedicalSaleDetailLoader loader) {
        this.clear();
        this.hideLoading();
        BaseCombinedChart chart = getChart();
        // The formatter reads the loader's own list each time it draws a label.
        final List<String> years = loader.getYears();
        // A granularity of 1 keeps axis labels on whole indexes, so each label stands for exactly
        // one year.
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setValueFormatter((value, axis) -> {
            // Rounding maps x to a list index, so 2.0 shows years.get(2). Any x below 0, or at or
            // past the list's size, shows nothing.
            int i = Math.round(value);
            return i >= 0 && i < years.size() ? years.get(i) : "";
        });
        chart.setBar(new MPBar.Builder()
                .setName(getContext().getString(R.string.search_sales_wan))
                .setColorList(Collections.singletonList(ChartConstant.COLOR_BASE))
                .setValues(loader.getSaleEntries())
                .setDependency(YAxis.AxisDependency.LEFT)
                .build());
        chart.setLines(Collections.singletonList(new MPLine.Builder()
                .setName(getContext().getString(R.string.search_share_radio))
                .setColor(ChartConstant.COLOR_RED)
                .setValues(loader.getPercentEntries())
                .setDependency(YAxis.AxisDependency.RIGHT)
                .build()));
        // Turns on the right axis, which the share line depends on.
        chart.setYAxisVisible(YAxis.AxisDependency.RIGHT, 0, true);
        chart.show();
    }
}
