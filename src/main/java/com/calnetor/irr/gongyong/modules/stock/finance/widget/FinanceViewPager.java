/*
 * A vertical container that stacks a tab strip 40dp high, a 1px divider and a ViewPager. It
 * forwards every page event to one optional outside listener. setAdapter gives the adapter to the
 * pager and then links the tab strip to it.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.common_view.widget.DYTabLayout;

public class FinanceViewPager extends LinearLayout {
    private DYTabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public FinanceViewPager(Context context) {
        this(context, null);
    }

    public FinanceViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mTabLayout = new DYTabLayout(context);
        mTabLayout.setTabTextSize(13);
        // The tab height is given in dp and converted with dip2Px; the divider height below it is
        // a raw 1px.
        mTabLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dip2Px(40)));
        addView(mTabLayout);

        View lineView = new View(context);
        LayoutParams lineLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineLayoutParams.topMargin = dip2Px(2);
        lineView.setLayoutParams(lineLayoutParams);
        lineView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(lineView);
        mViewPager = new ViewPager(context);
        // Added without layout params, so the vertical LinearLayout gives the pager its default
        // params: full width and wrap-content height.
        addView(mViewPager);
        // This internal listener is registered only once; it reads mOnPageChangeListener at each
        // event, so a listener set later takes effect without registering again.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });

    }


    /**
     * A null adapter is ignored. The tab strip is linked only after the pager has its adapter.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (adapter != null) {
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    private int dip2Px(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
    }

    /**
     * Gives empty bodies for the two scroll callbacks and leaves onPageSelected abstract, so a
     * subclass only has to implement page selection.
     */
    public abstract static class SimplePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
