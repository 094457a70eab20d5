/*
 * Draws a car model's line charts on a combined chart. One show draws a line for each series of a
 * CompareModelDataLoader, named from its legend and coloured from a fixed palette by position. The
 * other show draws the single HotIndexDataLoader series in the palette's first colour. Both first
 * clear the chart and hide the loading view, so each call replaces what an earlier one drew.
 */
package com.calnetor.iia.search.main.common.chart.car;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.chart.BaseCombinedChart;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.CompareModelDataLoader;
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.HotIndexDataLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The line charts of a car model's detail page: its sales against its competing series', one
 * colour a series in the order of the page's legend, or one popularity series.
 */
public class CompareModelChartWrapper extends SingleChartWrapper<BaseCombinedChart> {

    /** The legend's colours, in its order. */
    private static final int[] COLORS = {ChartConstant.COLOR_B1, ChartConstant.COLOR_G1, ChartConstant.COLOR_B9, ChartConstant.COLOR_R1,
            ChartConstant.COLOR_H9, ChartConstant.COLOR_Y3, ChartConstant.COLOR_P1, ChartConstant.COLOR_H13};

    public CompareModelChartWrapper(Context context) {
        this(context, null);
    }

    public CompareModelChartWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompareModelChartWrapper(Context context, AttributeSet attrs, int defStyle) {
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

    public void show(CompareModelDataLoader loader) {
        this.clear();
        this.hideLoading();
        List<MPLine> lines = new ArrayList<>();
        // Names are taken from getLegendList at the same index, so the legend needs at least as
        // many entries as getLines; colours wrap after eight series, e.g. series index 8 gets
        // COLORS[0] again.
        for (int i = 0; i < loader.getLines().size(); i++) {
            lines.add(new MPLine.Builder()
                    .setName(loader.getLegendList().get(i))
                    .setColor(COLORS[i % COLORS.length])
                    .setValues(loader.getLines().get(i))
                    .build());
        }
        BaseCombinedChart chart = getChart();
        chart.setExtras(loader.getExtras());
        chart.setLines(lines);
        chart.show();
    }

    public void show(HotIndexDataLoader loader) {
        this.clear();
        this.hideLoading();
        BaseCombinedChart chart = getChart();
        chart.setExtras(loader.getExtras());
        // The lone line gets no name and the palette's first colour; the loader's entries are
        // passed to it as they are.
        chart.setLines(Collections.singletonList(new MPLine.Builder()
                .setColor(COLORS[0])
                .setValues(loader.getEntries())
                .build()));
        chart.show();
    }
}
