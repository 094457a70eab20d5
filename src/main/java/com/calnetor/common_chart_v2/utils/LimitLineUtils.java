package com.calnetor.common_chart_v2.utils;

import com.github.mikephil.charting.components.LimitLine;

/**
 * Limit lines in the charts' common look.
 */
public class LimitLineUtils {

    /** A thin dashed line at value in the colour, without a label. */
    public static LimitLine getDeault(float value, int color) {
        LimitLine line = new LimitLine(value);
        line.setLineColor(color);
        line.setLineWidth(0.5f);
        line.enableDashedLine(10f, 10f, 0f);
        return line;
    }
}
