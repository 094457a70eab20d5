package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager;

/**
 * A horizontal pager inside a vertical list: while a finger is down the list does not take the
 * gesture, so sideways swipes turn the pages.
 */
public class NestedUltraViewPager extends UltraViewPager {

    public NestedUltraViewPager(Context context) {
        super(context);
    }

    public NestedUltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
