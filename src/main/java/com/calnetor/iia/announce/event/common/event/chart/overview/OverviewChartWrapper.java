package com.calnetor.iia.announce.event.common.event.chart.overview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class OverviewChartWrapper extends FrameLayout {

    public OverviewChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
