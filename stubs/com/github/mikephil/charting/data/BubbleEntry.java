/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.data;

/** A bubble: a point with a size. */
public class BubbleEntry extends Entry {

    private float mSize;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        mSize = size;
    }

    public BubbleEntry(float x, float y, float size, Object data) {
        super(x, y, data);
        mSize = size;
    }

    public float getSize() {
        return mSize;
    }
}
