package com.calnetor.iia.module_common.view.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small tag showing a key and, after it, a value in its own color, such as a stock name and its
 * change.
 */
public class StockTagView extends LinearLayout {

    private final TextView mKey;
    private final TextView mValue;

    public StockTagView(Context context) {
        this(context, null);
    }

    public StockTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mKey = new TextView(context);
        mValue = new TextView(context);
        mValue.setPadding((int) (4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(mKey);
        addView(mValue);
    }

    public void setKeyAndValue(String key, String value) {
        mKey.setText(key);
        mValue.setText(value);
    }

    public void setValueColor(int color) {
        mValue.setTextColor(color);
    }
}
