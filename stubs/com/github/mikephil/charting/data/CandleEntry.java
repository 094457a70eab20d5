/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.data;

/** A candle: high, low, open and close at one x; its y is the middle of high and low. */
public class CandleEntry extends Entry {

    private float mHigh;
    private float mLow;
    private float mOpen;
    private float mClose;

    public CandleEntry(float x, float high, float low, float open, float close) {
        super(x, (high + low) / 2f);
        mHigh = high;
        mLow = low;
        mOpen = open;
        mClose = close;
    }

    public CandleEntry(float x, float high, float low, float open, float close, Object data) {
        this(x, high, low, open, close);
        setData(data);
    }

    public float getHigh() {
        return mHigh;
    }

    public float getLow() {
        return mLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }
}
