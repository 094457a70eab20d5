package com.calnetor.common_chart.data;

/**
 * The highest and lowest value of some entries; both 0 when there are none.
 */
public class MPMaxMinPairs {

    private final float max;
    private final float min;

    public MPMaxMinPairs(float max, float min) {
        this.max = max;
        this.min = min;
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
