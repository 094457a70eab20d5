/*
 * A ViewPager whose drag paging can be switched off at runtime through setNoScroll. While the flag
 * is set, both touch hooks return false, so a swipe is neither intercepted nor handled.
 */
package com.calnetor.common_view.widget.viewpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab pages' ViewPager; with no-scroll set, swiping is off and pages change only from code.
 */
public class DYViewPager extends ViewPager {

    /**
     * False by default, so swiping works until setNoScroll(true) is called.
     */
    private boolean mNoScroll;

    public DYViewPager(Context context) {
        super(context);
    }

    public DYViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the child views, so taps inside a page still work
        // while scrolling is off.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false skips ViewPager's own drag handling, so the current page stays put under
        // the finger.
        return !mNoScroll && super.onTouchEvent(ev);
    }
}
