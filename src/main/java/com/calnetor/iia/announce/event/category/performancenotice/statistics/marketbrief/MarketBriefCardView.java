package com.calnetor.iia.announce.event.category.performancenotice.statistics.marketbrief;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class MarketBriefCardView extends LinearLayout {

    public MarketBriefCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
