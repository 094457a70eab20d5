package com.calnetor.iia.announce.event.stock.preview.historyprediction.chart;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class Tab2ChartWrapper extends FrameLayout {

    public Tab2ChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
