/*
 * Draws one dot or bitmap per real page in a row or column and marks the page the pager is on. It
 * registers as a page-change listener on the pager, keeps the last selected position and folds it
 * into the real range when drawing. Setters only store values and return this for chaining.
 * build() turns gravity and margins into FrameLayout params and hands them to the host, and the
 * measured size uses the same item sizes and padding that onDraw uses.
 */
package com.calnetor.iia.module_common.view.ultraviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 页码指示器：每页一个点（或图片），当前页用选中的样式，横排或竖排，按 gravity 放在翻页控件中。
 */
public class UltraViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UltraViewPager.Orientation mOrientation = UltraViewPager.Orientation.HORIZONTAL;
    private Bitmap mFocusIcon;
    private Bitmap mNormalIcon;
    private int mFocusColor = Color.WHITE;
    private int mNormalColor = Color.GRAY;
    private int mRadius = 6;
    private int mPadding = 10;
    private int mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;
    private ViewPager mViewPager;
    /**
     * May be a looped position far above the real count; onDraw takes it modulo the count.
     */
    private int mCurrent;
    /**
     * Set by UltraViewPager.initIndicator; without a host, build() only sets the layout params.
     */
    private UltraViewPager mHost;

    public UltraViewPagerIndicator(Context context) {
        this(context, null);
    }

    public UltraViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setHost(UltraViewPager host) {
        mHost = host;
    }

    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        mOrientation = orientation;
        return this;
    }

    public UltraViewPagerIndicator setFocusIcon(Bitmap bitmap) {
        mFocusIcon = bitmap;
        return this;
    }

    public UltraViewPagerIndicator setNormalIcon(Bitmap bitmap) {
        mNormalIcon = bitmap;
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int color) {
        mFocusColor = color;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int color) {
        mNormalColor = color;
        return this;
    }

    public UltraViewPagerIndicator setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    public UltraViewPagerIndicator setIndicatorPadding(int padding) {
        mPadding = padding;
        return this;
    }

    public UltraViewPagerIndicator setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        return this;
    }

    /** 跟随 viewPager 的翻页 */
    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager first stops it from updating this view after a switch.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // Takes the pager's current page at once, so the first draw is right before any swipe.
            mCurrent = viewPager.getCurrentItem();
        }
        invalidate();
    }

    /** 放进所属的翻页控件 */
    public void build() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, mGravity);
        params.setMargins(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
        if (mHost != null) {
            mHost.attachIndicator(this, params);
        } else {
            setLayoutParams(params);
        }
        requestLayout();
        invalidate();
    }

    private int realCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        // The wrapper's own count is multiplied when looping, so the inner count is read instead.
        if (mViewPager.getAdapter() instanceof UltraViewPagerAdapter) {
            return ((UltraViewPagerAdapter) mViewPager.getAdapter()).getRealCount();
        }
        return mViewPager.getAdapter().getCount();
    }

    private int itemWidth() {
        // Each slot is as wide as the larger of the focus and normal items; a missing bitmap
        // counts as a circle of diameter 2 * radius.
        return Math.max(mFocusIcon != null ? mFocusIcon.getWidth() : 2 * mRadius, mNormalIcon != null ? mNormalIcon.getWidth() : 2 * mRadius);
    }

    private int itemHeight() {
        return Math.max(mFocusIcon != null ? mFocusIcon.getHeight() : 2 * mRadius, mNormalIcon != null ? mNormalIcon.getHeight() : 2 * mRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = realCount();
        // Five pages, horizontal, with the default radius 6 and padding 10 give 5 * 12 + 4 * 10 =
        // 100 by 12 pixels.
        int along = count == 0 ? 0 : count * (mOrientation == UltraViewPager.Orientation.HORIZONTAL ? itemWidth() : itemHeight()) + (count - 1) * mPadding;
        int across = mOrientation == UltraViewPager.Orientation.HORIZONTAL ? itemHeight() : itemWidth();
        if (mOrientation == UltraViewPager.Orientation.HORIZONTAL) {
            setMeasuredDimension(along, across);
        } else {
            setMeasuredDimension(across, along);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = realCount();
        // Position 2003 with 4 pages selects dot 3.
        int current = count == 0 ? 0 : mCurrent % count;
        boolean horizontal = mOrientation == UltraViewPager.Orientation.HORIZONTAL;
        int offset = 0;
        for (int i = 0; i < count; i++) {
            boolean focus = i == current;
            // A missing bitmap for this state falls back to a coloured circle, so the two states
            // can mix a bitmap and a circle.
            Bitmap icon = focus ? mFocusIcon : mNormalIcon;
            float x = horizontal ? offset : 0;
            float y = horizontal ? 0 : offset;
            if (icon != null) {
                canvas.drawBitmap(icon, x, y, mPaint);
                offset += (horizontal ? icon.getWidth() : icon.getHeight()) + mPadding;
            } else {
                mPaint.setColor(focus ? mFocusColor : mNormalColor);
                // The circle sits in a square of side 2 * radius starting at the offset, so the
                // first one touches the left or top edge.
                canvas.drawCircle(x + mRadius, y + mRadius, mRadius, mPaint);
                offset += 2 * mRadius + mPadding;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        // Requests a layout as well as a redraw, so a page count that changed since the last
        // measure is picked up.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
