package com.calnetor.irr.gongyong.comm.view.mpcharts;

import android.text.TextUtils;

import com.calnetor.common_chart.chart.BaseCombinedChart;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chart library's helpers, and those of the data charts: axis ranges of several series, the
 * axes of a slot's indicators, labels from the points' times.
 */
public class ChartTool extends com.calnetor.common_chart.ChartTool {

    /** The number in text such as "12.50"; 0 for "--", empty or other text. */
    public static float formatValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The highest y of the entries, 0 without any. */
    public static float getDataMax(List<Entry> entries) {
        float max = 0f;
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                max = i == 0 ? entries.get(i).getY() : Math.max(max, entries.get(i).getY());
            }
        }
        return max;
    }

    /**
     * Fixes each axis to the widest range its series ask for: the highest max and the lowest min
     * of the lines and bars on it.
     */
    public static void setMaxmin(List<MPLine> lines, List<MPBar> bars, BaseCombinedChart chart) {
        Map<String, float[]> ranges = new HashMap<>();
        if (lines != null) {
            for (MPLine line : lines) {
                widen(ranges, line.getDependency(), line.getDependencyIndex(), line.getMax(), line.getMin());
            }
        }
        if (bars != null) {
            for (MPBar bar : bars) {
                widen(ranges, bar.getDependency(), bar.getDependencyIndex(), bar.getMax(), bar.getMin());
            }
        }
        for (Map.Entry<String, float[]> range : ranges.entrySet()) {
            String[] key = range.getKey().split(":");
            int index = Integer.parseInt(key[1]);
            YAxis axis = YAxis.AxisDependency.LEFT.name().equals(key[0]) ? chart.getAxisLeft(index) : chart.getAxisRight(index);
            axis.setAxisMaximum(range.getValue()[0]);
            axis.setAxisMinimum(range.getValue()[1]);
        }
    }

    private static void widen(Map<String, float[]> ranges, YAxis.AxisDependency dependency, int index, Float max, Float min) {
        if (max == null || min == null) {
            return;
        }
        String key = dependency.name() + ":" + index;
        float[] range = ranges.get(key);
        if (range == null) {
            ranges.put(key, new float[]{max, min});
        } else {
            range[0] = Math.max(range[0], max);
            range[1] = Math.min(range[1], min);
        }
    }

    /** The labels to show for the points' times: each time as "yyyy-MM-dd", other text as it is. */
    public static List<String> setFormatValues(List<String> xValues, List<MPLine> lines, List<MPBar> bars) {
        List<String> labels = new ArrayList<>();
        if (xValues != null) {
            for (String x : xValues) {
                labels.add(formatLabel(x));
            }
        }
        return labels;
    }

    /** A time in milliseconds as "yyyy-MM-dd"; other text as it is. */
    public static String formatLabel(String x) {
        try {
            return GlobalUtil.formatMillionSecond(Long.parseLong(x), "yyyy-MM-dd");
        } catch (NumberFormatException e) {
            return x;
        }
    }

    /**
     * Gives the slot's indicators their y axes: those of one unit share an axis, the units in the
     * order they first come, the first on the left axis 0, the second on the right axis 1, ...
     */
    public static void handleMultiAxisData(DataSlotBean slotBean) {
        if (slotBean == null || slotBean.getIndics() == null) {
            return;
        }
        Map<String, Integer> axes = new HashMap<>();
        for (DataDetailBean bean : slotBean.getIndics()) {
            String unit = bean.getIndicUnit() == null ? "" : bean.getIndicUnit();
            Integer axis = axes.get(unit);
            if (axis == null) {
                axis = axes.size();
                axes.put(unit, axis);
            }
            bean.setAxisIndex(axis);
        }
    }
}
