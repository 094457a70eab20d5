/*
 * A horizontal RadioGroup that fills itself with one text-only RadioButton per label, giving the
 * first and last buttons their own backgrounds so the row reads as a segmented control. Labels,
 * text color, size and the three backgrounds come either from XML attributes or from the Builder.
 * With XML, init reads them before initView builds the buttons. The Builder instead creates a bare
 * instance, copies its values into the private fields and calls initView again. initView only adds
 * buttons and never removes any, so it relies on the earlier pass having added none.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnetor.irr.gongyong.R;

public class DYSegment extends RadioGroup {
    private Drawable mBackground;
    private Drawable mLeftBackground;
    private Drawable mRightBackground;
    private ColorStateList mTextColor;
    private float mTextSize;
    private CharSequence[] mRadioArray;

    /**
     * Index of the button checked at build time. Only the Builder changes it, and initView resets
     * values at or beyond the array length to 0.
     */
    private int mDefaultCheckedPosition = 0;

    public DYSegment(Context context) {
        this(context, null);
    }

    public DYSegment(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initView(context);
    }

    /**
     * Missing attributes leave the labels, color and drawables null, while the text size falls
     * back to 12dp converted to pixels.
     */
    private void init(Context context, AttributeSet attrs) {
         TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DYSegment);
         if (typedArray != null) {
             mRadioArray = typedArray.getTextArray(R.styleable.DYSegment_values);
             mTextColor = typedArray.getColorStateList(R.styleable.DYSegment_textColor);
             mTextSize = typedArray.getDimension(R.styleable.DYSegment_textSize, dip2px(12));

             mBackground = typedArray.getDrawable(R.styleable.DYSegment_background);
             mLeftBackground = typedArray.getDrawable(R.styleable.DYSegment_leftBackground);
             mRightBackground = typedArray.getDrawable(R.styleable.DYSegment_rightBackground);

             typedArray.recycle();
         }
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);

        if (mRadioArray == null || mRadioArray.length <= 0) {
            return;
        }

        // Only positions beyond the array are reset. A negative position, or one on or after the
        // first empty label, matches no added button, so none starts checked.
        if (mDefaultCheckedPosition >= mRadioArray.length) {
            mDefaultCheckedPosition = 0;
        }

        // count is the number of leading non-empty labels, which is also how many buttons the loop
        // adds. For example, {"Day", "Week", "", "Year"} gives count 2, so "Year" is never shown
        // and "Week" gets the right background.
        int count = 0;
        while (count < mRadioArray.length && !TextUtils.isEmpty(mRadioArray[count])) {
            count++;
        }

        for (int i = 0; i < mRadioArray.length; i++) {
            if (TextUtils.isEmpty(mRadioArray[i])) {
                break;
            }
            RadioButton radio = new RadioButton(context);
            // Each button is a fixed 45 by 26 dp cell, converted to pixels by dip2px.
            RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(dip2px(45), dip2px(26));
            // The group tracks its checked child by view id, so each button needs a distinct one.
            radio.setId(generateViewId());
            radio.setLayoutParams(rp);
            radio.setPadding(dip2px(3), dip2px(2), dip2px(3), dip2px(2));
            radio.setGravity(Gravity.CENTER);
            // mTextSize is already in pixels, so it goes straight to the paint with no unit
            // conversion.
            radio.getPaint().setTextSize(mTextSize);

            radio.setText(mRadioArray[i]);
            // A drawable with no bitmap replaces the radio circle, leaving only the text and
            // background.
            radio.setButtonDrawable(new BitmapDrawable((Bitmap) null));
            if (mTextColor != null) {
                radio.setTextColor(mTextColor);
            }
            // The first-index test comes first, so a single-label group gets the left background
            // rather than the right one.
            if (i == 0) {
                radio.setBackground(mLeftBackground);
            } else if (i == count - 1) {
                radio.setBackground(mRightBackground);
            } else {
                radio.setBackground(mBackground);
            }

            // Checking before addView lets the group record this button as its checked child when
            // it is added.
            if (i == mDefaultCheckedPosition) {
                radio.setChecked(true);
            }

            addView(radio);
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result; at density 1.5,
     * 45dp gives 67.5, stored as 67.
     */
    private int dip2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    public static class Builder {
        private CharSequence[] mRadioArray;
        private Context mContext;
        private int mRadioTextSize;
        private ColorStateList mRadioTextColor;

        private Drawable mLeftBackground;
        private Drawable mCenterBackground;
        private Drawable mRightBackground;

        private int mDefaultCheckedPosition = 0;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setRadioArray(@ArrayRes int radioArrayId) {
            mRadioArray = mContext.getResources().getStringArray(radioArrayId);
            return this;
        }

        public Builder setRadioTextSize(int radioTextSize) {
            // Converts sp to whole pixels; 12 sp at a scaled density of 2 yields 24. If this is
            // never called, the size passed to the segment stays 0.
            mRadioTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, radioTextSize, mContext.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setRadioTextColor(@ColorRes int colorId) {
            mRadioTextColor = ContextCompat.getColorStateList(mContext, colorId);
            return this;
        }

        /**
         * The center drawable becomes the segment's mBackground, used for every button between the
         * first and the last.
         */
        public Builder setRadioBackground(@DrawableRes int leftDrawableId, @DrawableRes int centerDrawableId, @DrawableRes int rightDrawableId) {
            mLeftBackground = ContextCompat.getDrawable(mContext, leftDrawableId);
            mCenterBackground = ContextCompat.getDrawable(mContext, centerDrawableId);
            mRightBackground = ContextCompat.getDrawable(mContext, rightDrawableId);
            return this;
        }

        public Builder setDefaultCheckedPosition(int position) {
            this.mDefaultCheckedPosition = position;
            return this;
        }

        /**
         * The constructor already ran initView with no labels, which only set the orientation. The
         * fields are copied before the second initView so the buttons use the Builder's values.
         */
        public DYSegment build() {
            DYSegment segment = new DYSegment(mContext);
            segment.mTextSize = mRadioTextSize;
            segment.mTextColor = mRadioTextColor;
            segment.mRadioArray = mRadioArray;

            segment.mLeftBackground = mLeftBackground;
            segment.mBackground = mCenterBackground;
            segment.mRightBackground = mRightBackground;

            segment.mDefaultCheckedPosition = mDefaultCheckedPosition;

            segment.initView(mContext);

            return segment;
        }
    }
}
