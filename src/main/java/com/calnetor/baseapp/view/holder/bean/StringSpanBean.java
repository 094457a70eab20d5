/*
 * Extends StringBean with a span string and an integer span type, both only stored and returned
 * here.
 */
package com.calnetor.baseapp.view.holder.bean;

import android.support.annotation.DrawableRes;

public class StringSpanBean extends StringBean {
    /**
     * Starts as an empty string, so getSpanString returns non-null until a caller sets null.
     */
    private String spanString = "";
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int mSpanType;

    public StringSpanBean(CharSequence content) {
        super(content);
    }

    public StringSpanBean(CharSequence content, int spanType) {
        super(content);
        mSpanType = spanType;
    }

    public StringSpanBean(CharSequence content, int color, int spanType) {
        super(content, color);
        mSpanType = spanType;
    }

    public StringSpanBean(CharSequence content, int color, boolean isBold, int spanType) {
        super(content, color, isBold);
        mSpanType = spanType;
    }

    public String getSpanString() {
        return spanString;
    }

    public StringSpanBean setSpanString(String spanString) {
        this.spanString = spanString;
        return this;
    }

    public int getSpanType() {
        return mSpanType;
    }

    /**
     * Narrows the return type so chaining continues as StringSpanBean; the cast holds because the
     * parent method returns this.
     */
    @Override
    public StringSpanBean setLeftRes(@DrawableRes int leftRes) {
        return (StringSpanBean) super.setLeftRes(leftRes);
    }
}
