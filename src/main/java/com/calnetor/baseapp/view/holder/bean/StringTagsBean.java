/*
 * Extends StringBean with a list of tag strings and an optional click listener, both only stored
 * and returned here.
 */
package com.calnetor.baseapp.view.holder.bean;

import android.support.annotation.DrawableRes;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StringTagsBean extends StringBean {
    /**
     * Created empty at construction, so addTag never meets a null list. getTags returns this same
     * list, and addTag keeps duplicates.
     */
    private List<String> mTags = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    public StringTagsBean(CharSequence content) {
        super(content);
    }

    /**
     * This constructor is the only one that sets the listener; the others leave it null until
     * setOnClickListener is called.
     */
    public StringTagsBean(CharSequence content, View.OnClickListener onClickListener) {
        this(content);
        mOnClickListener = onClickListener;
    }

    public StringTagsBean(CharSequence content, int color) {
        super(content, color);
    }

    public StringTagsBean(CharSequence content, int color, boolean isBold) {
        super(content, color, isBold);
    }

    public List<String> getTags() {
        return mTags;
    }

    public StringTagsBean addTag(String tag){
        mTags.add(tag);
        return this;
    }

    /**
     * These overrides return StringTagsBean, so chained calls can still reach addTag afterwards.
     */
    @Override
    public StringTagsBean setColor(int color) {
        super.setColor(color);
        return this;
    }

    @Override
    public StringTagsBean setLeftRes(@DrawableRes int leftRes) {
        return (StringTagsBean) super.setLeftRes(leftRes);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
