/*
 * Shows a horizontal row of star images as a rating. The constructor reads the star count, the lit
 * count, both drawables and the spacing from XML attributes, and falls back to built-in defaults
 * when they are missing. It then builds one ImageView child per star. setCheckedStarCount later
 * changes only the images of those children, lighting the first N.
 */
package com.calnetor.irr.gongyong.modules.connection.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnetor.irr.gongyong.R;

/**
 * 自定义评分，Item用View实现
 */
public class DYRatingBar extends LinearLayout {

    /**类型为int，总共多少个星星，默认5颗*/
    private int mAllStarCount;

    /**类型为int，需要显示的星星数目，默认0颗*/
    private int mStarCount;

    /**类型drawable，可选，选中的星星图片*/
    private Drawable mCheckedStarDraw;

    /**类型drawable，可选，未选中的星星图片*/
    private Drawable mUncheckedStarDraw;

    /**类型dimension，可选，星星之间的距离，默认5dp*/
    private int mStarSpace;

    /**
     * Fallback drawables, decoded in the constructor only when the matching XML attribute gives no
     * drawable.
     */
    @DrawableRes
    private static final int DEFALUT_STAR_SRC_UNCHECKED = R.drawable.ic_star_report;
    @DrawableRes
    private static final int DEFAULT_STAR_SRC_CHECKED = R.drawable.ic_star_report_red;
    private static final int DEFAULT_STAR_COUNT = 5;

    public DYRatingBar(Context context) {
        this(context, null);
    }

    public DYRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The TypedArray is read completely and recycled before init() runs, so init() works only on
     * the fields and never on the attributes.
     */
    public DYRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DYRatingBar);
        mAllStarCount = ta.getInt(R.styleable.DYRatingBar_allStarCount, DEFAULT_STAR_COUNT);
        mStarCount = ta.getInt(R.styleable.DYRatingBar_starCount, 0);
        mCheckedStarDraw = ta.getDrawable(R.styleable.DYRatingBar_checkedStarSrc);
        mUncheckedStarDraw = ta.getDrawable(R.styleable.DYRatingBar_uncheckedStarSrc);
        // When starSpace is not set, 5dp is converted to pixels for the current display.
        mStarSpace = ta.getDimensionPixelSize(R.styleable.DYRatingBar_starSpace, dip2px(5));

        if (mCheckedStarDraw == null) {
            Bitmap checkedBitmap = BitmapFactory.decodeResource(getResources(), DEFAULT_STAR_SRC_CHECKED);
            mCheckedStarDraw =  new BitmapDrawable(getResources(), checkedBitmap);
        }
        if (mUncheckedStarDraw == null) {
            Bitmap uncheckedBitmap = BitmapFactory.decodeResource(getResources(), DEFALUT_STAR_SRC_UNCHECKED);
            mUncheckedStarDraw = new BitmapDrawable(getResources(), uncheckedBitmap);
        }
        ta.recycle();
        init();
    }

    /**
     * Children are only ever added here, never removed, so this must run once. Otherwise the row
     * would hold duplicate stars.
     */
    private void init() {
        // Zero or negative totals fall back to 5 stars.
        if (mAllStarCount < 1) {
            mAllStarCount = DEFAULT_STAR_COUNT;
        }
        // An out-of-range lit count is reset to 0 rather than capped. For example, total 5 with
        // starCount 7 lights no stars. A negative starCount is left as is, and since no index is
        // below it, every star shows unchecked.
        if (mStarCount > mAllStarCount) {
            mStarCount = 0;
        }
        for (int i = 0; i < mAllStarCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(i < mStarCount ? mCheckedStarDraw : mUncheckedStarDraw);
            // Only stars after the first get a left margin, so spacing appears between stars and
            // not before the first one.
            if (i != 0) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = mStarSpace;
                imageView.setLayoutParams(params);
            }
            addView(imageView);
        }
    }

    /**
     * 设置多大个星星要标亮
     */
    public void setCheckedStarCount(int count) {
        // Every child is cast to ImageView, so no other views may be added to this layout. For
        // example, count 3 with 5 stars lights indices 0 to 2, and a count above the child count
        // lights them all.
        if (count < 0) {
            count = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (count >= 0 && i < count) {
                imageView.setImageDrawable(mCheckedStarDraw);
            } else {
                imageView.setImageDrawable(mUncheckedStarDraw);
            }
        }
    }

    /**
     * The cast truncates the pixel value. For example, 5dp at density 1.5 gives 7.5, which becomes
     * 7.
     */
    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                dpValue,
                                                getContext().getResources().getDisplayMetrics());
    }


}
