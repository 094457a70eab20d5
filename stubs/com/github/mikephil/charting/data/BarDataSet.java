/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

/** Bars, one per entry. */
public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {

    private float mBarBorderWidth = 0f;
    private int mBarBorderColor = android.graphics.Color.BLACK;
    private List<Fill> mFills;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    /** Fills of the bars, bar i in fill i; they replace the colours when set. */
    public void setFills(List<Fill> fills) {
        mFills = fills;
    }

    public List<Fill> getFills() {
        return mFills;
    }

    @Override
    public int getColor(int index) {
        if (mFills != null && !mFills.isEmpty()) {
            return mFills.get(index % mFills.size()).getColor();
        }
        return super.getColor(index);
    }
}
