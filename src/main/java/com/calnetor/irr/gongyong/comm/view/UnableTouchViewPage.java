package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes unless setTouchEnabled(true); otherwise pages change only through
 * setCurrentItem.
 */
public class UnableTouchViewPage extends ViewPager {

    private boolean mTouchEnabled;

    public UnableTouchViewPage(Context context) {
        super(context);
    }

    public UnableTouchViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        mTouchEnabled = touchEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTouchEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mTouchEnabled && super.onTouchEvent(ev);
    }
}
