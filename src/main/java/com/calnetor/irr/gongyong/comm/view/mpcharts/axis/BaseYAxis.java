/*
 * Extends the charting library's YAxis with a sparse map from integer keys to label strings, kept
 * as the same object the caller passes in.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.axis;

import android.util.SparseArray;

import com.github.mikephil.charting.components.YAxis;

public class BaseYAxis extends YAxis {

    private SparseArray<String> mLabels;

    public SparseArray<String> getLabels() {
        return mLabels;
    }

    public void setLabels(SparseArray<String> labels) {
        this.mLabels = labels;
    }
}
