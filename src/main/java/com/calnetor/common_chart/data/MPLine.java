/*
 * Describes one line series and builds a library LineDataSet from it. As an ILine it stands for a
 * list holding only itself, so a single line can go wherever a group of lines is expected. The
 * builder fills one instance in place, and toDataSet makes a new data set on every call.
 * BaseCombinedChart reads max and min to pin the range of the axis the line depends on, and
 * BaseLineChartManager uses the side and index to gather each side's entry range.
 */
package com.calnetor.common_chart.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line to draw: its entries, look, the y axis it is drawn against and, when set, that axis's
 * range (max and min). Built with MPLine.Builder.
 */
public class MPLine implements ILine {

    private String name = "";
    /**
     * Black unless the builder sets a colour.
     */
    private int color = Color.BLACK;
    private LineDataSet.Mode mode = LineDataSet.Mode.LINEAR;
    private List<Entry> values = new ArrayList<>();
    /**
     * Filling is off by default; fillColor, fillAlpha and fillDrawable only matter once
     * setFill(true) is called.
     */
    private boolean fill = false;
    private Drawable fillDrawable;
    /**
     * Boxed so that null keeps the data set's own fill colour.
     */
    private Integer fillColor;
    /**
     * Alpha on the 0–255 scale, so 85 is about a third opaque.
     */
    private int fillAlpha = 85;
    private float lineWidth = 1f;
    private boolean highlightEnable = true;
    /**
     * Off, so a highlight draws no horizontal indicator line unless the builder turns it on.
     */
    private boolean drawHorizontalHighlightIndicator = false;
    private YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
    private int dependencyIndex = 0;
    /**
     * Null means the line asks for no fixed bound on its axis.
     */
    private Float max;
    private Float min;
    private String tag = "";
    private String unit = "";
    private boolean unitVisible;
    private boolean axisVisible = true;
    /**
     * False by default, so points are drawn without circles.
     */
    private boolean drawCircle;

    /** The key the chart finds this line under. */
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

    public YAxis.AxisDependency getDependency() {
        return dependency;
    }

    /** Moves the line to the y axis on that side. */
    public void setDependency(YAxis.AxisDependency dependency) {
        // The only setter outside the builder. It takes effect at the next toDataSet or range
        // pass, not on a data set that was already built.
        this.dependency = dependency;
    }

    public int getDependencyIndex() {
        return dependencyIndex;
    }

    /** The axis maximum this line asks for, or null. */
    public Float getMax() {
        return max;
    }

    public Float getMin() {
        return min;
    }

    /** This line alone. */
    @Override
    public List<MPLine> getLines() {
        // Returns a new one-element list on each call; DefaultLine flattens a group by adding
        // these lists together.
        List<MPLine> lines = new ArrayList<>();
        lines.add(this);
        return lines;
    }

    /** The data set that draws this line. */
    public LineDataSet toDataSet() {
        // Built afresh on every call, so a change made through setDependency shows up the next
        // time.
        LineDataSet set = new LineDataSet(values, name);
        set.setColor(color);
        set.setMode(mode);
        set.setLineWidth(lineWidth);
        set.setDrawCircles(drawCircle);
        set.setDrawValues(false);
        set.setDrawFilled(fill);
        // Skipped when unset, so the data set keeps its default fill colour.
        if (fillColor != null) {
            set.setFillColor(fillColor);
        }
        set.setFillAlpha(fillAlpha);
        // Both a colour and a drawable may be set; the drawable is applied after the colour and
        // alpha.
        if (fillDrawable != null) {
            set.setFillDrawable(fillDrawable);
        }
        set.setHighlightEnabled(highlightEnable);
        set.setDrawHorizontalHighlightIndicator(drawHorizontalHighlightIndicator);
        // Side and index pick the y axis whose scale places the points.
        set.setAxisDependency(dependency);
        set.setAxisDependencyIndex(dependencyIndex);
        return set;
    }

    public static class Builder {

        private final MPLine line = new MPLine();

        public Builder setName(String name) {
            line.name = name;
            return this;
        }

        public Builder setColor(int color) {
            line.color = color;
            return this;
        }

        public Builder setMode(LineDataSet.Mode mode) {
            line.mode = mode;
            return this;
        }

        public Builder setValues(List<Entry> values) {
            // Null becomes an empty list, so toDataSet never gets a null entry list.
            line.values = values == null ? new ArrayList<Entry>() : values;
            return this;
        }

        public Builder setFill(boolean fill) {
            line.fill = fill;
            return this;
        }

        public Builder setFillDrawable(Drawable drawable) {
            line.fillDrawable = drawable;
            return this;
        }

        public Builder setFillColor(int color) {
            line.fillColor = color;
            return this;
        }

        public Builder setFillAlpha(int alpha) {
            // Stored as given, with no clamping to 0–255.
            line.fillAlpha = alpha;
            return this;
        }

        public Builder setLineWidth(float width) {
            line.lineWidth = width;
            return this;
        }

        public Builder setHighlightEnable(boolean enable) {
            line.highlightEnable = enable;
            return this;
        }

        public Builder setDrawHorizontalHighlightIndicator(boolean enable) {
            line.drawHorizontalHighlightIndicator = enable;
            return this;
        }

        public Builder setDependency(YAxis.AxisDependency dependency) {
            line.dependency = dependency;
            return this;
        }

        public Builder setDependencyIndex(int index) {
            line.dependencyIndex = index;
            return this;
        }

        public Builder setMax(float max) {
            // Autoboxed into the nullable field. BaseCombinedChart.show then fixes that axis
            // maximum, so setMax(100f) caps the axis at 100.
            line.max = max;
            return this;
        }

        public Builder setMin(float min) {
            line.min = min;
            return this;
        }

        public Builder setTag(String tag) {
            line.tag = tag;
            return this;
        }

        public Builder setUnit(String unit) {
            // Null becomes an empty string, so getUnit never returns null.
            line.unit = unit == null ? "" : unit;
            return this;
        }

        public Builder setUnitVisible(boolean visible) {
            line.unitVisible = visible;
            return this;
        }

        public Builder setAxisVisible(boolean visible) {
            line.axisVisible = visible;
            return this;
        }

        public Builder setDrawCircle(boolean draw) {
            line.drawCircle = draw;
            return this;
        }

        public MPLine build() {
            // Returns the same instance the builder keeps filling.
            return line;
        }
    }
}
