package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for com.tmall.ultraviewpager.UltraViewPager (not served by any reachable registry),
 * written from this project's callers: a ViewPager in a frame that can scroll vertically, turn
 * pages by itself on a timer (wrapping to the first page in loop mode) and show page dots.
 */
public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    private final InnerViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mInfiniteLoop;
    private int mAutoScrollInterval;
    private LinearLayout mIndicator;

    private final Runnable mAutoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            int count = adapter != null ? adapter.getCount() : 0;
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= count) {
                    // Loop mode only sends auto-scroll back to page 0, with no animation; a swipe
                    // past the last page does not wrap, unlike UltraViewPager, whose loop mode
                    // lets pages wrap either way.
                    next = mInfiniteLoop ? 0 : count - 1;
                }
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mAutoScrollInterval);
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
        mViewPager = new InnerViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }
        });
    }

    public void setScrollMode(ScrollMode scrollMode) {
        mViewPager.mVertical = scrollMode == ScrollMode.VERTICAL;
        mViewPager.setPageTransformer(false, mViewPager.mVertical ? new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancels the horizontal slide and slides the page vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        } : null);
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        mInfiniteLoop = infiniteLoop;
    }

    /**
     * Turns to the next page every intervalInMillis.
     */
    public void setAutoScroll(int intervalInMillis) {
        disableAutoScroll();
        mAutoScrollInterval = intervalInMillis;
        if (intervalInMillis > 0) {
            mHandler.postDelayed(mAutoScrollTask, intervalInMillis);
        }
    }

    public void disableAutoScroll() {
        mHandler.removeCallbacks(mAutoScrollTask);
    }

    /**
     * Page dots: normalResId for the other pages, focusResId for the current one.
     */
    public IndicatorBuilder initIndicator(int normalResId, int focusResId, int gravity) {
        return new IndicatorBuilder(normalResId, focusResId, gravity);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disableAutoScroll();
    }

    private void updateIndicator() {
        if (mIndicator == null) {
            return;
        }
        IndicatorBuilder builder = (IndicatorBuilder) mIndicator.getTag();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        mIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == mViewPager.getCurrentItem() ? builder.mFocusResId : builder.mNormalResId);
            dot.setPadding(4, 0, 4, 0);
            mIndicator.addView(dot);
        }
    }

    public class IndicatorBuilder {
        private final int mNormalResId;
        private final int mFocusResId;
        private final int mGravity;
        private int mLeft, mTop, mRight, mBottom;

        IndicatorBuilder(int normalResId, int focusResId, int gravity) {
            mNormalResId = normalResId;
            mFocusResId = focusResId;
            mGravity = gravity;
        }

        public IndicatorBuilder setMargin(int left, int top, int right, int bottom) {
            mLeft = left;
            mTop = top;
            mRight = right;
            mBottom = bottom;
            return this;
        }

        public void build() {
            if (mIndicator != null) {
                removeView(mIndicator);
            }
            mIndicator = new LinearLayout(getContext());
            mIndicator.setTag(this);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
            params.setMargins(mLeft, mTop, mRight, mBottom);
            addView(mIndicator, params);
            updateIndicator();
        }
    }

    /**
     * In vertical mode touch coordinates are swapped, so an up or down swipe turns the page.
     */
    static class InnerViewPager extends ViewPager {
        boolean mVertical;

        InnerViewPager(Context context) {
            super(context);
        }

        private MotionEvent swapXY(MotionEvent ev) {
            float width = getWidth();
            float height = getHeight();
            float newX = ev.getY() / height * width;
            float newY = ev.getX() / width * height;
            ev.setLocation(newX, newY);
            return ev;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mVertical) {
                return super.onInterceptTouchEvent(ev);
            }
            boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
            swapXY(ev);
            return intercepted;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return super.onTouchEvent(mVertical ? swapXY(ev) : ev);
        }
    }
}
