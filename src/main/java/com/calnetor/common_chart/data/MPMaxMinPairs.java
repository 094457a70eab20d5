package com.calnetor.common_chart.data;

/**
 * The highest and lowest value of some entries; both 0 when there are none. A base, when given,
 * is the value the range is drawn around (such as the previous close).
 */
public class MPMaxMinPairs {

    private final float max;
    private final float min;
    private final float base;

    public MPMaxMinPairs(float max, float min) {
        this(max, min, Float.NaN);
    }

    public MPMaxMinPairs(float max, float min, float base) {
        this.max = max;
        this.min = min;
        this.base = base;
    }

    /** The base value, NaN when none was given. */
    public float getBase() {
        return base;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    /** The larger distance from zero, e.g. max 40 and min -60 give 60. */
    public float getAbsMax() {
        return Math.max(Math.abs(max), Math.abs(min));
    }
}
