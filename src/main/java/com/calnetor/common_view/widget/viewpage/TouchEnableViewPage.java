/*
 * A ViewPager with a positive touch gate. mTouchEnabled starts true, and setTouchEnabled(false)
 * makes both touch hooks return false, so a swipe never reaches ViewPager's paging logic.
 */
package com.calnetor.common_view.widget.viewpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages then change only from code.
 */
public class TouchEnableViewPage extends ViewPager {

    /**
     * Starts true, so a freshly inflated pager swipes normally until this is turned off.
     */
    private boolean mTouchEnabled = true;

    public TouchEnableViewPage(Context context) {
        super(context);
    }

    public TouchEnableViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        mTouchEnabled = touchEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, touches are not intercepted and go on to the page's children, so their
        // taps and clicks keep working.
        return mTouchEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here stops ViewPager from dragging; setCurrentItem still changes pages.
        return mTouchEnabled && super.onTouchEvent(ev);
    }
}
