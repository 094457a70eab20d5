/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.utils;

/** A fill of one colour, used for bar fills. */
public class Fill {
    private final int mColor;

    public Fill(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
