/*
 * Keeps the default bar/line settings and then enables pinch scaling on the chart.
 */
package com.calnetor.iia.paper.morning.main.positivestrength.tab01.chart;

import com.calnetor.common_chart.common.components.settings.DefaultBarLineSettings;

/**
 * 利好强度的气泡图：可双指缩放查看个股。
 */
public class PositiveStrengthChartSettings extends DefaultBarLineSettings {

    @Override
    public void commonConfig() {
        // The default setup runs first, so the scaling flag set after it is not reset.
        super.commonConfig();
        mChart.setScaleEnabled(true);
    }
}
