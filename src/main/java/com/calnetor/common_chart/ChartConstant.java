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

    /** Bars of a data chart. */
    public static final int COLOR_BAR = Color.parseColor("#5B8FF9");
    /** Five series colours. */
    public static final int[] COLORS_SERIES_5 = {COLOR_B1, COLOR_Y3, COLOR_R1, COLOR_G1, COLOR_P1};
    /** Colours of the indicators of a data slot, taken in turn. */
    public static final int[] SLOT_COLOR = {COLOR_B1, COLOR_Y3, COLOR_R1, COLOR_G1, COLOR_P1,
            COLOR_B14, COLOR_H13, Color.parseColor("#13C2C2")};
    /** Tags of a data slot's series, one per indicator (a slot holds up to eight). */
    public static final String[] SLOT_TYPE = {"slot0", "slot1", "slot2", "slot3", "slot4", "slot5", "slot6",
            "slot7"};
}
