/*
 * Builds a horizontal row of two 12sp text views, a name in color_H8 with a value right after it,
 * and lets the caller fill both and colour only the value. TagBean holds a name, a float change
 * and a target object. Nothing in this row reads TagBean's float: the row only shows the strings
 * and the colour it is given.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.home.R;

/** One stock tag of a feed: the stock's name and its change, the change in its own colour. */
public class FeedStockView extends LinearLayout {

    private final TextView mTvKey;
    private final TextView mTvValue;

    public FeedStockView(Context context) {
        this(context, null);
    }

    public FeedStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvKey = new TextView(context);
        mTvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvKey.setTextColor(ContextCompat.getColor(context, R.color.color_H8));
        // The value gets no colour here, so until setValueColor is called it keeps the TextView's
        // default text colour.
        mTvValue = new TextView(context);
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The 4 is raw pixels, not dp, so the gap between name and value looks smaller on denser
        // screens.
        mTvValue.setPadding(4, 0, 0, 0);
        addView(mTvKey);
        addView(mTvValue);
    }

    public void setKeyAndValue(String key, String value) {
        mTvKey.setText(key);
        mTvValue.setText(value);
    }

    public void setValueColor(int color) {
        mTvValue.setTextColor(color);
    }

    /** A tag's stock name, its change (its sign picks the colour) and the target it stands for. */
    public static class TagBean {
        private final String key;
        private final float value;
        private final Object object;

        public TagBean(String key, float value, Object object) {
            this.key = key;
            this.value = value;
            this.object = object;
        }

        public String getKey() {
            return key;
        }

        public float getValue() {
            return value;
        }

        public Object getObject() {
            return object;
        }
    }
}
