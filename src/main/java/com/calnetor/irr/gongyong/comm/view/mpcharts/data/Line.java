/*
 * Holds one chart line series, meaning its entries plus display settings, and is created only
 * through the nested Builder, whose values the private constructor copies field by field. The
 * series finds its highest and lowest entry y values by a linear scan, and returns fixed values
 * when no data list is set. Builder defaults are scale 1, no fill, cubic Bézier drawing, the left
 * axis and the name line_base.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.data;

import android.support.annotation.ColorInt;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class Line extends Base {

    protected boolean fill = false;
    protected LineDataSet.Mode mode = LineDataSet.Mode.CUBIC_BEZIER;

    /**
     * Reachable only from Builder.build(). The entry list is assigned by reference, so later
     * changes to the caller's list show in this series.
     */
    private Line(Builder builder) {
        this.color = builder.color;
        this.index = builder.index;
        this.scale = builder.scale;
        this.fill = builder.fill;
        this.name = builder.name;
        this.unit = builder.unit;
        this.tag = builder.tag;
        this.mode = builder.mode;
        this.dependency = builder.dependency;
        this.data = builder.data;
    }

    public List<Entry> getData() {
        return data;
    }

    @Override
    public float getMax() {
        float max;
        if (data != null) {
            // NaN means no value yet, so the first entry seeds the maximum and an empty list
            // returns NaN; for y values 3, 7 and 5 the scan gives 3 and then 7, which it keeps.
            max = Float.NaN;
            for (Entry entry : data) {
                if (Double.isNaN(max)) {
                    max = entry.getY();
                } else if (max < entry.getY()) {
                    max = entry.getY();
                }
            }
        } else {
            // A null list returns Float.MAX_VALUE rather than NaN.
            max = Float.MAX_VALUE;
        }
        return max;
    }

    @Override
    public float getMin() {
        float min;
        if (data != null) {
            // Same seeding as getMax: an empty list returns NaN, and y values 3, 7 and 5 give 3.
            min = Float.NaN;
            for (Entry entry : data) {
                if (Double.isNaN(min)) {
                    min = entry.getY();
                } else if (min > entry.getY()) {
                    min = entry.getY();
                }
            }
        } else {
            // Float.MIN_VALUE is the smallest positive float, so a null list reports a minimum
            // just above zero.
            min = Float.MIN_VALUE;
        }
        return min;
    }

    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public LineDataSet.Mode getMode() {
        return mode;
    }

    public void setMode(LineDataSet.Mode mode) {
        this.mode = mode;
    }


    public static class Builder {
        private int color;
        private int index;
        private String name;
        private String unit;
        private String tag;
        private float scale = 1f;
        private List<Entry> data;

        private boolean fill = false;
        private LineDataSet.Mode mode = LineDataSet.Mode.CUBIC_BEZIER;
        private YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;

        public Builder() {
            // Default name used when setName is never called.
            this.name = "line_base";
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setFill(boolean fill) {
            this.fill = fill;
            return this;
        }

        public Builder setMode(LineDataSet.Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setDependency(YAxis.AxisDependency dependency) {
            this.dependency = dependency;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setData(List<Entry> data){
            this.data = data;
            return this;
        }

        /**
         * Each call builds a new Line from the builder's current values, so one builder can
         * produce several lines.
         */
        public Line build() {
            return new Line(this);
        }
    }
}
