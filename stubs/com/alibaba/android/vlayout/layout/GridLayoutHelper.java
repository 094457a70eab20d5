package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout 1.2's GridLayoutHelper: items in spanCount columns, gap apart, within the margins. */
public class GridLayoutHelper extends LayoutHelper {

    private final int mSpanCount;
    private int mGap;
    private int mMarginLeft;
    private int mMarginRight;
    /** Whether a short last row stretches its cells to the full width. */
    public boolean autoExpand = true;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setGap(int gap) {
        mGap = gap;
    }

    public int getGap() {
        return mGap;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public int getMarginRight() {
        return mMarginRight;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    public boolean isAutoExpand() {
        return autoExpand;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }
}
