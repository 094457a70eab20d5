/*
 * Supplies a bar chart to the SingleChartWrapper base through setChartView and a loading layout
 * through getLoadingViewResId, then fills the chart from a DistributionDataLoader. setLoader takes
 * the loader's bar entries and colours, replaces the chart's data and redraws.
 */
package com.calnetor.iia.stockmarket.common.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.module_chart.distribution.DistributionDataLoader;
import com.calnetor.iia.stockmarket.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/**
 * The market's rise and fall distribution as bars, one per change band, each with its count.
 */
public class DistributionChartWrapper extends SingleChartWrapper<BarChart> {

    public DistributionChartWrapper(Context context) {
        super(context);
    }

    public DistributionChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BarChart setChartView(ChartTheme theme) {
        // Description, legend, touch and right axis are all turned off, so the chart is
        // display-only with just the left value axis.
        BarChart chart = new BarChart(getContext());
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.getAxisRight().setEnabled(false);
        return chart;
    }

    @Override
    public int getLoadingViewResId() {
        return R.layout.chart_loading;
    }

    public void setLoader(DistributionDataLoader loader) {
        // The dataset label is empty because the legend is disabled; invalidate() then makes
        // MPAndroidChart redraw with the new data.
        BarDataSet set = new BarDataSet(loader.getBarEntries(), "");
        set.setColors(loader.getColors());
        getChart().setData(new BarData(set));
        getChart().invalidate();
    }
}
