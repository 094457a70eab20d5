package com.calnetor.iia.announce.event.category.performancenotice.statistics.marketbrief;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class MarketBriefViewPager extends ViewPager {

    public MarketBriefViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
