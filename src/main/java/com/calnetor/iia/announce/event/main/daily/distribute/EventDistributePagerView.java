package com.calnetor.iia.announce.event.main.daily.distribute;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class EventDistributePagerView extends ViewPager {

    public EventDistributePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
