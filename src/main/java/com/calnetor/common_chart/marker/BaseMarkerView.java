package com.calnetor.common_chart.marker;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * A marker drawn from a layout over the highlighted value.
 */
public class BaseMarkerView extends MarkerView {

    public BaseMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
