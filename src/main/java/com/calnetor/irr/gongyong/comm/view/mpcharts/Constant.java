/*
 * Holds the shared constants for the chart views: chart-type ids, float literals, two fixed texts,
 * name strings, sizes converted with the charting library's Utils, and colors parsed from hex
 * strings. Every member is static final and is set once when the class is initialized, so the DP_
 * sizes and all colors are computed at that point rather than written as literals.
 * ChartUtils.getColorsBySize hands out the COLORS_SERIES_ arrays by series count.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class Constant {

    // data type
    // 图表类型
    public static final int LINE_TYPE = 0;
    /**
     * The type ids are the distinct consecutive ints 0 to 6, starting with LINE_TYPE above.
     */
    public static final int BAR_TYPE = 1;
    public static final int CANDLE_TYPE = 2;
    public static final int COMBINED_TYPE = 3;
    public static final int COMBINED_LINE_TYPE = 4;
    public static final int COMBINED_BAR_TYPE = 5;
    public static final int COMBINED_CANDLE_TYPE = 6;

    /**
     * Each float is named after its own value.
     */
    public static final float _0F = 0f;
    public static final float _1F = 1f;
    public static final float _2F = 2f;
    public static final float _3F = 3f;
    public static final float _4F = 4f;
    public static final float _5F = 5f;
    public static final float _6F = 6f;
    public static final float _9F = 9f;
    public static final float _10F = 10f;
    public static final float _12F = 12f;

    /**
     * Both texts are fixed literals, not string resources, so unlike the unit text in ChartUtils
     * they stay the same in every locale.
     */
    public static final String UNIT = "单位：";
    public static final String NO_DATA_DESC = "暂无数据";

    /**
     * Each string equals its constant name in lower case.
     */
    public static final String LINE_BASE = "line_base";
    public static final String LINE_RED = "line_red";
    public static final String LINE_BLUE = "line_blue";
    public static final String LINE_YELLOW = "line_yellow";

    public static final String BAR_BASE = "bar_base";
    public static final String CANDLE_BASE = "candle_base";


    /**
     * Each DP_ value passes a pixel count through Utils.convertPixelsToDp once, at class
     * initialization, and is not recalculated later.
     */
    public static final float DP_MARGIN = Utils.convertPixelsToDp(6);
    public static final float DP_OFFSET = Utils.convertPixelsToDp(3);
    public static final float DP_FONT_SIZE = Utils.convertPixelsToDp(9);
    public static final float DP_FONT_SIZE_LARGE = Utils.convertPixelsToDp(12);
    public static final float DP_STROKE_DEFAULT = Utils.convertPixelsToDp(2);
    /**
     * Unlike the DP_ values, CIRCLE_DEFAULT is a plain literal with no conversion.
     */
    public static final float CIRCLE_DEFAULT = 3f;

    // slot type
    public static final String[] SLOT_TYPE = {
            "type1", "type2", "type3", "type4", "type5", "type6", "type7", "type8", "type9", "type10", "type11", "type12",//12
            "type13", "type14", "type15", "type16", "type17", "type18", "type19", "type20", "type21", "type22", "type23", "type24",//24
            "type25", "type26", "type27", "type28", "type29", "type30", "type31", "type32"
    };

    /**
     * Holds 24 colors in two blocks of twelve; the first entry equals COLOR_BASE and the fourth
     * equals COLOR_R1.
     */
    public static final int[] SLOT_COLOR = {
            Color.parseColor("#3d77c7"), Color.parseColor("#f9d10e"), Color.parseColor("#0bb908"), Color.parseColor("#e6514a"),
            Color.parseColor("#8a177e"), Color.parseColor("#65541d"), Color.parseColor("#0492e2"), Color.parseColor("#f29701"),
            Color.parseColor("#10a60f"), Color.parseColor("#c11108"), Color.parseColor("#bb37ae"), Color.parseColor("#8e7a3a"),

            Color.parseColor("#4aabe2"), Color.parseColor("#f27101"), Color.parseColor("#0a8865"), Color.parseColor("#e01921"),
            Color.parseColor("#dc58b9"), Color.parseColor("#c2ae6d"), Color.parseColor("#087356"), Color.parseColor("#ff726b"),
            Color.parseColor("#fc7fdb"), Color.parseColor("#ecb894"), Color.parseColor("#ffe463"), Color.parseColor("#ff9c97"),
    };

    /**
     * COLOR_BASE, COLOR_BAR and the single COLORS_SERIES_1 entry share one hex value.
     */
    public static final int COLOR_BASE = Color.parseColor("#3d77c7");


    /**
     * These reuse other hex values: COLOR_MA5 matches COLOR_Y3, COLOR_MA10 matches COLOR_B9, and
     * COLOR_MA20 matches COLOR_R1 and COLOR_RED.
     */
    public static final int COLOR_MA5 = Color.parseColor("#f9d10e");
    public static final int COLOR_MA10 = Color.parseColor("#99c9ff");
    public static final int COLOR_MA20 = Color.parseColor("#e6514a");

    public static final int COLOR_BAR = Color.parseColor("#3d77c7");
    public static final int COLOR_RED = Color.parseColor("#e6514a");
    public static final int COLOR_GREEN = Color.parseColor("#34ba95");

    // base color
    public static final int COLOR_B9 = Color.parseColor("#99c9ff");
    public static final int COLOR_B10 = Color.parseColor("#5a9bd1");

    public static final int COLOR_Y3 = Color.parseColor("#f9d10e");

    public static final int COLOR_R1 = Color.parseColor("#e6514a");

    public static final int COLOR_WHITE = Color.parseColor("#ffffff");


    public static final int COLOR_FONT_GREY = Color.parseColor("#a5a5a5");
    /**
     * This string has eight hex digits, which Color.parseColor reads with alpha first, so the
     * color is fully opaque like the six-digit ones.
     */
    public static final int COLOR_DESC_BLUE = Color.parseColor("#ff4c9bff");
    public static final int COLOR_GRID_GREY = Color.parseColor("#c7c7c7");
    public static final int COLOR_BORDER_GREY = Color.parseColor("#e5e5e5");

    public static final int COLOR_HIGHLIGHT = Color.parseColor("#7e7e7e");


    // multi series
    public static final int[] COLORS_SERIES_1 = new int[]{
            Color.parseColor("#3d77c7")
    };

    /**
     * Palettes 2 to 5 share entries with one another. The array references are final, but their
     * elements can still be changed, and getColorsBySize returns them directly.
     */
    public static final int[] COLORS_SERIES_2 = new int[]{
            Color.parseColor("#2fbee8"), Color.parseColor("#006c89")
    };

    public static final int[] COLORS_SERIES_3 = new int[]{
            Color.parseColor("#31defe"), Color.parseColor("#2fbee8"), Color.parseColor("#008db5")
    };

    public static final int[] COLORS_SERIES_4 = new int[]{
            Color.parseColor("#31defe"), Color.parseColor("#2fbee8"), Color.parseColor("#008db5"), Color.parseColor("#006c89")
    };

    public static final int[] COLORS_SERIES_5 = new int[]{
            Color.parseColor("#8dd9fc"), Color.parseColor("#31defe"), Color.parseColor("#2fbee8"), Color.parseColor("#008db5"), Color.parseColor("#006c89")
    };

    /**
     * Eight colors, none of them selected by getColorsBySize.
     */
    public static final int[] COLORS_SERIES_TYPE_CAST_CAR = new int[]{
            Color.parseColor("#3d77c7"), Color.parseColor("#0bb908"), Color.parseColor("#99c9ff"), Color.parseColor("#e6514a"),
            Color.parseColor("#404040"), Color.parseColor("#f9d10e"), Color.parseColor("#dd60bc"), Color.parseColor("#000000")
    };
}
