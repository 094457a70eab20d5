package com.calnetor.iia.announce.event.common.event.chart.pie;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class PieChartWrapper extends FrameLayout {

    public PieChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
