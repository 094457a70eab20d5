package com.calnetor.iia.announce.event.industry.detail.industrybrief;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class IndustryBriefViewPager extends ViewPager {

    public IndustryBriefViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
