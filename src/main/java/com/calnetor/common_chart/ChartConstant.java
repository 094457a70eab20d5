package com.calnetor.common_chart;

import android.graphics.Color;

/**
 * Default colours of the chart library's renderers.
 */
public class ChartConstant {

    /** Falling values. */
    public static final int COLOR_GREEN = Color.parseColor("#1AAE52");
    /** Rising values. */
    public static final int COLOR_RED = Color.parseColor("#FF4439");
    /** Axis label text. */
    public static final int COLOR_FONT_GREY = Color.parseColor("#999999");
    /** Label background. */
    public static final int COLOR_WHITE = Color.WHITE;
    /** The main series. */
    public static final int COLOR_BASE = Color.parseColor("#3D7DFF");

    /** Series colours: B blue, G green, R red, Y yellow, P purple, H grey. */
    public static final int COLOR_B1 = Color.parseColor("#3D7DFF");
    public static final int COLOR_B9 = Color.parseColor("#5B8FF9");
    public static final int COLOR_B14 = Color.parseColor("#226DD2");
    public static final int COLOR_G1 = Color.parseColor("#1AAE52");
    public static final int COLOR_R1 = Color.parseColor("#FF4439");
    public static final int COLOR_Y3 = Color.parseColor("#F5A623");
    public static final int COLOR_P1 = Color.parseColor("#8E6CFF");
    public static final int COLOR_H9 = Color.parseColor("#999999");
    public static final int COLOR_H13 = Color.parseColor("#666666");
}
