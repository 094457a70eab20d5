package com.calnetor.common_chart;

import android.content.res.Resources;
import android.text.TextUtils;

import com.github.mikephil.charting.components.YAxis;

/**
 * Helpers shared by the chart renderers and markers.
 */
public class ChartTool {

    /**
     * The label with the unit appended, only for the top label (isTop) and only when there is a
     * unit, e.g. "100" and "万" give "100万" at the top and "100" elsewhere.
     */
    public static String getLabelWithUnit(String label, String unit, boolean isTop) {
        if (isTop && !TextUtils.isEmpty(unit)) {
            return label + unit;
        }
        return label;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The side of the y axis of a series: even axis indexes are left, odd ones right. */
    public static YAxis.AxisDependency getDependencyByIndex(int axisIndex) {
        return axisIndex % 2 == 0 ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;
    }

    /** Only the first left and right axes (indexes 0 and 1) show their labels and unit. */
    public static boolean isShowAxis(int axisIndex) {
        return axisIndex == 0 || axisIndex == 1;
    }

    /** Chart type 3 (area) draws a smoothed line. */
    public static boolean isCubicLine(int chartType) {
        return chartType == 3;
    }

    /**
     * The axis range {max, min} around max and min, widened by scale times half the span at each
     * end beyond the span itself ((scale - 1) / 2 of it), more for a smoothed line that can
     * overshoot its points; a flat span gets room of its own value.
     */
    public static float[] getXAxisMaxmin(float max, float min, float scale, boolean cubic) {
        float span = max - min;
        if (span == 0) {
            span = max == 0 ? 1 : Math.abs(max);
        }
        float pad = span * (scale - 1) / 2 * (cubic ? 2 : 1);
        return new float[]{max + pad, min - pad};
    }

    /** size colours from the slot series colours, repeating when more are asked for. */
    public static int[] getColorsBySize(int size) {
        int[] colors = new int[Math.max(size, 0)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length];
        }
        return colors;
    }
}
