/*
 * Stacks two plain TextViews built in code, the first above the second. Each getter and setter
 * goes straight to one of them, so the text and colour of the two rows are set separately. The
 * attrs reach only this layout, not the two texts, which otherwise keep TextView defaults.
 */
package com.calnetor.iia.module_common.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two texts one above the other, such as a stock's name over its ticker, each with its own color.
 */
public class TwoTextView extends LinearLayout {

    private final TextView mFirst;
    private final TextView mSecond;

    public TwoTextView(Context context) {
        this(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mFirst = new TextView(context);
        mSecond = new TextView(context);
        addView(mFirst);
        addView(mSecond);
    }

    /**
     * Returns the text as the first TextView holds it, which may be a styled CharSequence.
     */
    public CharSequence getFirstText() {
        return mFirst.getText();
    }

    public void setFirstText(CharSequence text) {
        mFirst.setText(text);
    }

    public void setFirstTextColor(int color) {
        mFirst.setTextColor(color);
    }

    public CharSequence getSecondText() {
        return mSecond.getText();
    }

    public void setSecondText(CharSequence text) {
        mSecond.setText(text);
    }

    public void setSecondTextColor(int color) {
        mSecond.setTextColor(color);
    }
}
