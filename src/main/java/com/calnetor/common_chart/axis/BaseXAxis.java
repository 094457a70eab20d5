package com.calnetor.common_chart.axis;

import android.util.SparseArray;

import com.github.mikephil.charting.components.XAxis;

/**
 * An x axis that may carry fixed labels: each key is the x value a label stands at.
 */
public class BaseXAxis extends XAxis {

    private SparseArray<String> mLabels;

    public SparseArray<String> getLabels() {
        return mLabels;
    }

    public void setLabels(SparseArray<String> labels) {
        mLabels = labels;
    }
}
