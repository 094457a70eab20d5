/*
 * Lays tabs out as an equal-width horizontal row of selectable views and keeps the selection in
 * step with a ViewPager both ways. A click selects a tab and moves the pager. A page change from
 * the pager selects the tab without driving the pager again. setupWithViewPager must run before
 * any tab is clicked, because clicks use the stored pager.
 */
package com.calnetor.iia.forecast.history.common.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.iia.forecast.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CornersTabLayout extends LinearLayout implements View.OnClickListener, IViewPagerTab, ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;

    public CornersTabLayout(Context context) {
        super(context);
        init(null);
    }

    public CornersTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CornersTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int realWidth = width - getPaddingLeft() - getPaddingRight();
        int realHeight = height - getPaddingTop() - getPaddingBottom();

        final int childCount = getChildCount();
        // The inner width is split evenly using integer division. For example, 300px wide with
        // 10px padding on each side and 3 children gives 280/3 = 93px each, and 1px is left over.
        // The divisor of 1 for zero children avoids dividing by zero.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(realWidth / (childCount == 0 ? 1 : childCount), MeasureSpec.getMode(widthMeasureSpec));
        int childHeightSpec = MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.getMode(heightMeasureSpec));
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            child.setOnClickListener(this);
        }
    }

    @Override
    public void addTabs(String... tabTitles) {
        if (tabTitles == null) {
            return;
        }
        for (int i = 0; i < tabTitles.length; i++) {
            CornersTab tab = new CornersTab(getContext(), tabTitles[i]);
            // With more than one title, the first tab gets the left-cornered background and starts
            // selected, and the last gets the right-cornered one. A single title falls to the
            // middle background and starts unselected.
            if (i == 0 && tabTitles.length > 1) {
                tab.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.forecast_selector_select_drawable_rect_b2_w1_left));
                tab.setSelected(true);
            } else if (i == tabTitles.length - 1 && tabTitles.length > 1) {
                tab.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.forecast_selector_select_drawable_rect_b2_w1_right));
                tab.setSelected(false);
            } else {
                tab.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.forecast_selector_select_drawable_rect_b2_w1));
                tab.setSelected(false);
            }
            addTab(tab);
        }
    }

    private void addTab(CornersTab view) {
        if (view != null) {
            addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // A view that is not a child resolves to index 0.
        int index = getChildIndex(v);
        setCurrentItem(index);
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setCurrentItem(int index) {
        setCurrentItem(index, true);
    }

    /**
     * Only the chosen index is selected and bold, and every other tab is reset. smoothScroll
     * decides whether the pager is moved. It is false when the pager itself reported the change.
     */
    private void setCurrentItem(int index, boolean smoothScroll) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.setSelected(index == i);
            if (view instanceof CornersTab) {
                ((CornersTab) view).setTypeface(Typeface.defaultFromStyle(index == i ? Typeface.BOLD : Typeface.NORMAL));
            }
        }

        if (smoothScroll) {
            mViewPager.setCurrentItem(index);
        }
    }

    private int getChildIndex(View view) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == view) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        this.mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        setCurrentItem(i, false);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
