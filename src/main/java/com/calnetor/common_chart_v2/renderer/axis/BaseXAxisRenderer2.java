package com.calnetor.common_chart_v2.renderer.axis;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;

/**
 * The x axis renderer of bar charts: half an x unit of room on each side, so the first and last
 * bars are drawn whole.
 */
public class BaseXAxisRenderer2 extends BaseXAxisRenderer {

    public BaseXAxisRenderer2(BarLineChartBase chart) {
        super(chart);
    }

    @Override
    public void initDefault(XAxis xAxis) {
        super.initDefault(xAxis);
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
    }
}
