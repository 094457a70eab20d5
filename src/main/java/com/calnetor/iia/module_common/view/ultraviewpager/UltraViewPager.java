/*
 * Wraps a ViewPager subclass in a FrameLayout and adds looping, timed paging, height rules and an
 * optional page indicator. Each adapter given is wrapped in UltraViewPagerAdapter, which
 * multiplies the page count when looping, and the indicator reads the real count back from that
 * wrapper. A main-thread Handler drives auto scroll; the task is removed when the view leaves the
 * window and posted again when it returns. Layout settings only store a value and request a
 * layout, and onMeasure applies them.
 */
package com.calnetor.iia.module_common.view.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 翻页控件：内含 {@link UltraViewPagerView}，可横向或纵向翻页、循环播放、定时自动翻页，并可带页码指示器。
 */
public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    /**
     * Made in the constructor and added to fill this layout; paging calls are forwarded to it.
     */
    private final UltraViewPagerView mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UltraViewPagerAdapter mAdapter;
    private UltraViewPagerIndicator mIndicator;
    private boolean mInfiniteLoop;
    private int mAutoScrollInterval;
    private int mMaxHeight;
    private float mItemRatio;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Posts itself again after each step while the interval is above 0; disableAutoScroll sets the
     * interval to 0 and removes the pending post, which ends the chain.
     */
    private final Runnable mAutoScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollNextPage();
            if (mAutoScrollInterval > 0) {
                mHandler.postDelayed(this, mAutoScrollInterval);
            }
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new UltraViewPagerView(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        // The adapter must not be null, because the wrapper registers an observer on it at once; a
        // new wrapper is made on each call and takes the current loop flag.
        mAdapter = new UltraViewPagerAdapter(adapter);
        mAdapter.setInfiniteLoop(mInfiniteLoop);
        mViewPager.setAdapter(mAdapter);
        resetToMiddle();
        if (mIndicator != null) {
            mIndicator.setViewPager(mViewPager);
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter == null ? null : mAdapter.getAdapter();
    }

    /** 循环时从中间开始，两个方向都能翻 */
    private void resetToMiddle() {
        if (mAdapter != null && mInfiniteLoop && mAdapter.getRealCount() > 1) {
            // Skipped for one page or none. With LOOP_COUNT 1000 and 4 real pages, middle is 500 *
            // 4 = 2000, which is real page 0 with 2000 pages on either side.
            int middle = UltraViewPagerAdapter.LOOP_COUNT / 2 * mAdapter.getRealCount();
            mViewPager.setCurrentItem(middle, false);
        }
    }

    /** 数据变了之后刷新页面 */
    public void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            resetToMiddle();
        }
        if (mIndicator != null) {
            mIndicator.requestLayout();
            mIndicator.invalidate();
        }
    }

    public void setScrollMode(ScrollMode scrollMode) {
        mViewPager.setScrollMode(scrollMode);
    }

    public ScrollMode getScrollMode() {
        return mViewPager.getScrollMode();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        mInfiniteLoop = infiniteLoop;
        if (mAdapter != null) {
            mAdapter.setInfiniteLoop(infiniteLoop);
            resetToMiddle();
        }
    }

    /** 每 intervalInMillis 毫秒翻到下一页 */
    public void setAutoScroll(int intervalInMillis) {
        // Clearing first means repeated calls never run two timers; 0 or a negative interval
        // leaves auto scroll off.
        disableAutoScroll();
        mAutoScrollInterval = intervalInMillis;
        if (intervalInMillis > 0) {
            mHandler.postDelayed(mAutoScrollTask, intervalInMillis);
        }
    }

    public void disableAutoScroll() {
        mAutoScrollInterval = 0;
        mHandler.removeCallbacks(mAutoScrollTask);
    }

    /** 翻到下一页，最后一页之后回到第一页 */
    public boolean scrollNextPage() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        int next = mViewPager.getCurrentItem() + 1;
        // When looping, the count is the multiplied one, so the jump back to 0 is far off; without
        // looping, the last page jumps to 0 without animation.
        if (next >= mAdapter.getCount()) {
            mViewPager.setCurrentItem(0, false);
        } else {
            mViewPager.setCurrentItem(next, true);
        }
        return true;
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces only the listener set here; listeners added with addOnPageChangeListener stay.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    /** 一屏显示多页：每页占 ratio 的宽度 */
    /** The height of the pages as a share of their width; the pager measures that height. */
    public void setItemRatio(float ratio) {
        mItemRatio = ratio;
        requestLayout();
    }

    public void setMultiScreen(float ratio) {
        mViewPager.setClipToPadding(false);
        // Padding comes from the screen width, not from this view's width. Ratio 0.5 on a
        // 1080-pixel screen gives 1080 * 0.5 / 2 = 270 on each side, and with clipping off the
        // neighbouring pages show in that padding.
        int padding = (int) (getResources().getDisplayMetrics().widthPixels * (1 - ratio) / 2);
        mViewPager.setPadding(padding, 0, padding, 0);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies only when the parent leaves the height open: width 1000 and ratio 0.5 give an
        // exact height of 500.
        if (mItemRatio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mItemRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        if (mMaxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // An open height, or one above the cap, becomes at most mMaxHeight, so a ratio height
            // of 500 under a cap of 300 ends at most 300.
            if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 建一个新的页码指示器，设置好后 build() 放进来 */
    public UltraViewPagerIndicator initIndicator() {
        // Removes any earlier indicator first; the new one is not a child until its build() runs.
        disableIndicator();
        mIndicator = new UltraViewPagerIndicator(getContext());
        mIndicator.setHost(this);
        mIndicator.setViewPager(mViewPager);
        return mIndicator;
    }

    public UltraViewPagerIndicator getIndicator() {
        return mIndicator;
    }

    public void disableIndicator() {
        if (mIndicator != null) {
            removeView(mIndicator);
            mIndicator.setViewPager(null);
            mIndicator = null;
        }
    }

    void attachIndicator(View indicator, LayoutParams params) {
        // A second build() only updates the params instead of adding the view twice.
        if (indicator.getParent() == this) {
            indicator.setLayoutParams(params);
        } else {
            addView(indicator, params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops paging while off screen; the interval is kept so onAttachedToWindow can restart
        // it.
        mHandler.removeCallbacks(mAutoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScrollInterval > 0) {
            mHandler.removeCallbacks(mAutoScrollTask);
            mHandler.postDelayed(mAutoScrollTask, mAutoScrollInterval);
        }
    }
}
