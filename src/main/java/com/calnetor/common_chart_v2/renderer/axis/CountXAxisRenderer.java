package com.calnetor.common_chart_v2.renderer.axis;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;

/**
 * An x axis renderer with a fixed number of labels, evenly spaced from the first x to the last.
 */
public class CountXAxisRenderer extends BaseXAxisRenderer {

    private final int mCount;

    public CountXAxisRenderer(BarLineChartBase chart, int count) {
        super(chart);
        mCount = count;
        chart.getXAxis().setLabelCount(count, true);
    }

    @Override
    public void initDefault(XAxis xAxis) {
        super.initDefault(xAxis);
        xAxis.setLabelCount(mCount, true);
    }
}
