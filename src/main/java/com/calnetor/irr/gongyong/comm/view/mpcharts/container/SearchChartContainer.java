/*
 * Works like its parent, but the chart it builds is a SearchChart, and getChart returns it as that
 * type.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.container;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.IndicChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.SearchChart;

/** A search block's chart with a loading mark over it while its data comes. */
public class SearchChartContainer extends IndicChartWrapper {

    public SearchChartContainer(Context context) {
        super(context);
    }

    public SearchChartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected IndicChart createChart(Context context) {
        return new SearchChart(context);
    }

    @Override
    public SearchChart getChart() {
        // The cast holds because createChart here builds the chart; a further subclass that
        // returns another kind of chart would make this throw.
        return (SearchChart) super.getChart();
    }
}
