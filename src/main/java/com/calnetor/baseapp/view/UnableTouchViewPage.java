package com.calnetor.baseapp.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes; pages change only through setCurrentItem.
 */
public class UnableTouchViewPage extends ViewPager {

    private boolean mTouchEnabled;

    public UnableTouchViewPage(Context context) {
        super(context);
    }

    public UnableTouchViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether swipes change the page; off unless turned on. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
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
