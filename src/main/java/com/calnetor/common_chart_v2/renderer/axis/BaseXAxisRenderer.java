package com.calnetor.common_chart_v2.renderer.axis;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;

/**
 * The x axis renderer of a chart controller: initDefault sets up the axis it draws, and
 * subclasses add their own settings there.
 */
public class BaseXAxisRenderer extends XAxisRenderer {

    protected BarLineChartBase mChart;

    public BaseXAxisRenderer(BarLineChartBase chart) {
        super(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart = chart;
    }

    /** Labels below the content, no grid lines, the first and last label kept inside. */
    public void initDefault(XAxis xAxis) {
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setAvoidFirstLastClipping(true);
    }
}
