/*
 * A ViewPager that only supplies constructors for creation in code and from XML, so it behaves
 * exactly like its base class.
 */
package com.calnetor.common.tracking.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the track list screen.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
