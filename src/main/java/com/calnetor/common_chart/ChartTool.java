package com.calnetor.common_chart;

import android.content.res.Resources;
import android.text.TextUtils;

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
}
