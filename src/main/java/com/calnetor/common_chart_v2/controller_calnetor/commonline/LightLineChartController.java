/*
 * Reuses the common line chart's set-up, then in onSetYAxis repaints the text and grid of both y
 * axes, and the text and line of the x axis, in the light skin's colours. Because these calls come
 * after super.onSetYAxis, they override whatever the parent sets there.
 */
package com.calnetor.common_chart_v2.controller_calnetor.commonline;

import com.calnetor.common_chart_v2.utils.SkinColorUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;

/**
 * The common line chart in the light skin's axis colours.
 */
public class LightLineChartController extends CommonLineChartController {

    public LightLineChartController(CombinedChart chart) {
        super(chart);
    }

    public LightLineChartController(CombinedChart chart, boolean showMarker) {
        super(chart, showMarker);
    }

    @Override
    protected void onSetYAxis() {
        super.onSetYAxis();
        int text = SkinColorUtils.getSkinColor(mChart.getContext(), "chart_axis_light");
        int border = SkinColorUtils.getSkinColor(mChart.getContext(), "chart_border_light");
        // The right axis is coloured even while disabled, so it already matches if onDataChanged
        // later enables it.
        for (YAxis axis : new YAxis[]{mChart.getAxisLeft(0), mChart.getAxisRight(0)}) {
            axis.setTextColor(text);
            axis.setGridColor(border);
        }
        mChart.getXAxis().setTextColor(text);
        mChart.getXAxis().setAxisLineColor(border);
    }
}
