/*
 * Pages vertically without a new layout: a page transformer moves each page from its horizontal
 * slot to the matching vertical one, and touch events get X and Y swapped so a vertical drag reads
 * as a horizontal one.
 */
package com.calnetor.iia.module_common.view.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 可横向或纵向翻页的 ViewPager：纵向时页面上下排列，手势的横纵也对调。
 */
public class UltraViewPagerView extends ViewPager {

    private UltraViewPager.ScrollMode mScrollMode = UltraViewPager.ScrollMode.HORIZONTAL;

    public UltraViewPagerView(@NonNull Context context) {
        this(context, null);
    }

    public UltraViewPagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page after the current one, back to 0 after the last. */
    public int getNextItem() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // Uses the adapter's count, which is the enlarged one when looping; on item 3 of 4 pages
        // it returns 0.
        return count == 0 ? 0 : (getCurrentItem() + 1) % count;
    }

    public UltraViewPager.ScrollMode getScrollMode() {
        return mScrollMode;
    }

    public void setScrollMode(UltraViewPager.ScrollMode scrollMode) {
        mScrollMode = scrollMode;
        if (scrollMode == UltraViewPager.ScrollMode.VERTICAL) {
            setPageTransformer(false, (View page, float position) -> {
                // Position 1 is one page to the right; shifting it back one width and down one
                // height puts it below the current page.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            });
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            setPageTransformer(false, null);
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales as well as swaps: on a 1000 by 500 view, y 250 (half the height) becomes x 500
        // (half the width).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mScrollMode != UltraViewPager.ScrollMode.VERTICAL) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps the location back, since the caller goes on using the same event object.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(mScrollMode == UltraViewPager.ScrollMode.VERTICAL ? swapXY(ev) : ev);
    }
}
