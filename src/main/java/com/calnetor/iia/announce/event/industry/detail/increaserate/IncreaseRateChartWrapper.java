package com.calnetor.iia.announce.event.industry.detail.increaserate;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class IncreaseRateChartWrapper extends FrameLayout {

    public IncreaseRateChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
