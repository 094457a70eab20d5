/*
 * Holds the settings of one bar series and turns them into a library BarDataSet on demand. The
 * builder writes straight into a single MPBar and build returns that same object, so builder calls
 * made after build still change it. Only the name, colours, entries and axis side and index reach
 * the data set. Tag, unit, visibility flags, stack labels and max/min are only carried here for
 * other code to read.
 */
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

    /**
     * The default label is empty, but setName stores its argument as given, null included.
     */
    private String name = "";
    /**
     * An empty list means toDataSet leaves the data set's default colour in place.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * setValues keeps the caller's own list, so changes the caller makes to it later show up in
     * the next toDataSet.
     */
    private List<BarEntry> values = new ArrayList<>();
    private YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
    private int dependencyIndex = 0;
    private String[] stackLabels;
    private String tag = "";
    private String unit = "";
    private boolean unitVisible;
    private boolean axisVisible = true;
    /**
     * Boxed so that null can mean no bound was asked for. The builder setters only ever store a
     * value, so once set, a bound cannot be cleared through the builder.
     */
    private Float max;
    private Float min;

    /** The key the chart finds these bars under. */
    public String getTag() {
        return tag;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isUnitVisible() {
        return unitVisible;
    }

    public boolean isAxisVisible() {
        return axisVisible;
    }

    /** The names of the parts of a stack (e.g. the years of a multi-year bar). */
    public String[] getStackLabels() {
        return stackLabels;
    }

    public YAxis.AxisDependency getDependency() {
        return dependency;
    }

    public int getDependencyIndex() {
        return dependencyIndex;
    }

    public Float getMax() {
        return max;
    }

    public Float getMin() {
        return min;
    }

    /** The data set that draws these bars, bar i in colour i (the colours repeat when fewer). */
    public BarDataSet toDataSet() {
        BarDataSet set = new BarDataSet(values, name);
        // Only a non-empty list replaces the set's colours; otherwise the library default stays.
        if (!colorList.isEmpty()) {
            set.setColors(colorList);
        }
        // Values are never printed on the bars.
        set.setDrawValues(false);
        // Side and index together pick the y axis that scales these bars, the same way MPLine
        // routes its lines.
        set.setAxisDependency(dependency);
        set.setAxisDependencyIndex(dependencyIndex);
        return set;
    }

    public static class Builder {

        private final MPBar bar = new MPBar();

        public Builder setName(String name) {
            bar.name = name;
            return this;
        }

        /**
         * Null becomes an empty list, which toDataSet treats as keeping the default colour.
         */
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

        /** All bars in one colour. */
        public Builder setColor(int color) {
            // Starts a fresh one-element list, so any earlier colour list is dropped and the
            // caller shares nothing with it.
            bar.colorList = new ArrayList<>();
            bar.colorList.add(color);
            return this;
        }

        /** Stacked bars: part i of each stack in colour i. */
        public Builder setColors(int[] colors) {
            // Each call starts a new list; for example, {red, blue} colours stack parts 0 and 1. A
            // null array throws when the loop iterates it.
            bar.colorList = new ArrayList<>();
            for (int color : colors) {
                bar.colorList.add(color);
            }
            return this;
        }

        public Builder setStackLabels(String[] labels) {
            bar.stackLabels = labels;
            return this;
        }

        public Builder setTag(String tag) {
            bar.tag = tag;
            return this;
        }

        public Builder setUnit(String unit) {
            // Null is stored as an empty string, so getUnit never returns null; setTag has no such
            // guard.
            bar.unit = unit == null ? "" : unit;
            return this;
        }

        public Builder setUnitVisible(boolean visible) {
            bar.unitVisible = visible;
            return this;
        }

        public Builder setAxisVisible(boolean visible) {
            bar.axisVisible = visible;
            return this;
        }

        public Builder setDependencyIndex(int index) {
            bar.dependencyIndex = index;
            return this;
        }

        public Builder setMax(float max) {
            // Autoboxed into the Float field; there is no builder call that sets it back to null.
            bar.max = max;
            return this;
        }

        public Builder setMin(float min) {
            bar.min = min;
            return this;
        }

        public MPBar build() {
            // Returns the builder's own instance, not a copy.
            return bar;
        }
    }
}
