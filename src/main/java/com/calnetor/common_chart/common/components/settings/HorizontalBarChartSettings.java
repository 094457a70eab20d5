package com.calnetor.common_chart.common.components.settings;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * Settings of a horizontal bar chart; after init, its axes can be styled through it.
 */
public class HorizontalBarChartSettings extends DefaultBarLineSettings {

    /** Styles one y axis, given with its index. */
    public interface YAxisSetter {
        void set(int index, YAxis axis);
    }

    public XAxis getXAxis() {
        return mChart.getXAxis();
    }

    /** Applies the setter to each right y axis of the chart. */
    public void setRightYAxis(YAxisSetter setter) {
        for (int i = 0; i < mChart.getMaxYAxisCount(); i++) {
            setter.set(i, mChart.getAxisRight(i));
        }
    }

    /** The values run along the right axis, so it shows its labels. */
    @Override
    public void yAxisConfig() {
        super.yAxisConfig();
        mChart.getAxisRight(0).setEnabled(true);
    }
}
