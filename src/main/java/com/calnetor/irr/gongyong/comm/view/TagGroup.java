/*
 * Builds a row-wrapping group of tag text views from a list of strings or of text-object pairs,
 * and forwards a tap on any tag to one listener along with that tag's text and object. Each set
 * call clears the group and rebuilds every tag, so the group shows only the last list given. The
 * listener field is read only when a tap happens, so it may be set before or after the tags.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.widget.AutoLineFeedLayout;

import java.util.List;

/**
 * Tags laid out in wrapping rows; a tap on one reports its text and the object it carries.
 */
public class TagGroup extends AutoLineFeedLayout {

    public interface OnTagClickListener {
        void onTagClick(String tag, Object object);
    }

    /** A tag's text and the object it stands for. */
    public static class TagItem {
        private String mTag;
        private Object mObject;

        public String getTag() {
            return mTag;
        }

        public void setTag(String tag) {
            mTag = tag;
        }

        public Object getObject() {
            return mObject;
        }

        public void setObject(Object object) {
            mObject = object;
        }
    }

    /**
     * Null means taps are ignored. Each setOnTagClickListener call replaces it.
     */
    private OnTagClickListener mListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public void setTags(List<String> tags) {
        // Clearing first makes each call replace the tags rather than append to them; a null list
        // leaves the group empty.
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag, null);
            }
        }
    }

    public void setTagsWithObject(List<TagItem> items) {
        removeAllViews();
        if (items != null) {
            for (TagItem item : items) {
                addTag(item.getTag(), item.getObject());
            }
        }
    }

    private void addTag(final String tag, final Object object) {
        TextView view = new TextView(getContext());
        // Horizontal padding is 10dp converted to pixels, and vertical padding is half of it; at
        // density 2.0 that gives 20px by 10px.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int v = h / 2;
        view.setPadding(h, v, h, v);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(0xFF555555);
        view.setBackgroundColor(0xFFF0F2F5);
        view.setText(tag);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTagClick(tag, object);
                }
            }
        });
        addView(view);
    }
}
