/*
 * Adds a list of tag strings and a click listener to StringBean. setColor and setLeftRes are
 * overridden only to return this type, so calls chain on a StringTagsBean; the tag list starts
 * empty and grows through addTag.
 */
package com.calnetor.irr.gongyong.comm.view.holder.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class StringTagsBean extends StringBean {

    private final List<String> mTags = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    public StringTagsBean(CharSequence content) {
        super(content);
    }

    public StringTagsBean(final CharSequence content, final int color) {
        super(content, color);
    }

    /**
     * Chains to the text-only constructor, so color stays 0 and bold stays off.
     */
    public StringTagsBean(final CharSequence content, final View.OnClickListener listener) {
        this(content);
        mOnClickListener = listener;
    }

    public StringTagsBean(final CharSequence content, final int color, final boolean isBold) {
        super(content, color, isBold);
    }

    /**
     * Returns the live list, so changes made by a caller show up in this bean.
     */
    public List<String> getTags() {
        return mTags;
    }

    /**
     * Tags are appended in call order, and duplicates are kept.
     */
    public StringTagsBean addTag(String tag) {
        mTags.add(tag);
        return this;
    }

    @Override
    public StringTagsBean setColor(final int color) {
        super.setColor(color);
        return this;
    }

    @Override
    public StringTagsBean setLeftRes(final int leftRes) {
        return (StringTagsBean) super.setLeftRes(leftRes);
    }

    /**
     * Replaces any listener given to the constructor; null clears it.
     */
    public void setOnClickListener(final View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
