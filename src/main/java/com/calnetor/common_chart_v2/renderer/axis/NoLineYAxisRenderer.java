/*
 * Keeps each y axis default of its parent except the axis line.
 */
package com.calnetor.common_chart_v2.renderer.axis;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;

/**
 * A y axis renderer without the axis line.
 */
public class NoLineYAxisRenderer extends BaseYAxisRenderer2 {

    public NoLineYAxisRenderer(BarLineChartBase chart, YAxis.AxisDependency dependency) {
        super(chart, dependency);
    }

    @Override
    public void initDefault(YAxis yAxis) {
        super.initDefault(yAxis);
        // Comes after super.initDefault, which turns the line on; in the other order the line
        // would still be drawn.
        yAxis.setDrawAxisLine(false);
    }
}
