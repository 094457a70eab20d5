package com.calnetor.iia.forecast.factor;

/**
 * The period over which the market style factors' performance is measured.
 */
public enum EFactorInterval {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    QUARTER("quarter");

    private final String mInterval;

    EFactorInterval(String interval) {
        mInterval = interval;
    }

    public String getInterval() {
        return mInterval;
    }
}
