package com.calnetor.common_chart.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars to draw: their entries and a colour for each bar. Built with MPBar.Builder.
 */
public class MPBar {

    private String name = "";
    private List<Integer> colorList = new ArrayList<>();
    private List<BarEntry> values = new ArrayList<>();
    private YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;

    /** The data set that draws these bars, bar i in colour i (the colours repeat when fewer). */
    public BarDataSet toDataSet() {
        BarDataSet set = new BarDataSet(values, name);
        if (!colorList.isEmpty()) {
            set.setColors(colorList);
        }
        set.setDrawValues(false);
        set.setAxisDependency(dependency);
        return set;
    }

    public static class Builder {

        private final MPBar bar = new MPBar();

        public Builder setName(String name) {
            bar.name = name;
            return this;
        }

        public Builder setColorList(List<Integer> colors) {
            bar.colorList = colors == null ? new ArrayList<Integer>() : colors;
            return this;
        }

        public Builder setValues(List<BarEntry> values) {
            bar.values = values == null ? new ArrayList<BarEntry>() : values;
            return this;
        }

        public Builder setDependency(YAxis.AxisDependency dependency) {
            bar.dependency = dependency;
            return this;
        }

        public MPBar build() {
            return bar;
        }
    }
}
