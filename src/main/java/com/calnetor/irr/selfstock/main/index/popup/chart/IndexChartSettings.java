/*
 * Sets the look of the intraday index chart: its border and loading text, a bottom x-axis with
 * grid lines, and, for every y-axis index, a left price axis and a right percent axis with labels
 * drawn inside the chart.
 */
package com.calnetor.irr.selfstock.main.index.popup.chart;

import com.calnetor.common_chart.common.components.settings.DefaultBarLineSettings;
import com.calnetor.common_chart.formatter.CommonFormatter;
import com.calnetor.common_chart.formatter.EFormatterType;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class IndexChartSettings extends DefaultBarLineSettings {

    @Override
    public void commonConfig() {
        super.commonConfig();
        // These border and no-data settings run after the base configuration.
        mChart.setDrawBorders(true);
        mChart.setBorderWidth(0.5f);
        mChart.setNoDataText("加载中");
        mChart.setBorderColor(SkinColorUtils.getSkinColor(getContext(), "chart_border"));
    }

    @Override
    public void xAxisConfig() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(SkinColorUtils.getSkinColor(getContext(), "chart_axis"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(3f);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(3, true);
        xAxis.setGridColor(SkinColorUtils.getSkinColor(getContext(), "chart_border"));
    }

    @Override
    public void yAxisConfig() {
        // Every y-axis pair up to getMaxYAxisCount is styled, not only the first.
        for (int i = 0; i < mChart.getMaxYAxisCount(); i++){
            YAxis axisLeft = mChart.getAxisLeft(i);
            axisLeft.setDrawLabels(true);
            axisLeft.setTextSize(10f);
            axisLeft.setTextColor(SkinColorUtils.getSkinColor(getContext(), "chart_axis"));
            axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            axisLeft.setDrawGridLines(false);
            axisLeft.setDrawAxisLine(false);
            // Forced counts spread labels evenly from min to max. With the symmetric ranges set by
            // the manager, the middle label of the 5 left labels and of the 3 right labels falls
            // on the centre: the previous close on the left and 0 on the right.
            axisLeft.setLabelCount(5, true);

            YAxis axisRight = mChart.getAxisRight(i);
            axisRight.setDrawLabels(true);
            axisRight.setTextSize(10f);
            axisRight.setTextColor(SkinColorUtils.getSkinColor(getContext(), "chart_axis"));
            axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            // The right axis holds the ratio range computed by the manager and shows it through
            // the percent formatter.
            axisRight.setValueFormatter(new CommonFormatter(EFormatterType.NUMBER_PERCENT));
            axisRight.setDrawGridLines(false);
            axisRight.setDrawAxisLine(false);
            axisRight.setLabelCount(3, true);
        }
    }
}
