/*
 * Rebuilds the children from a list of tag items, one TagView each in wrap-content params, and
 * leaves row breaking to AutoLineFeedLayout. Taps read the listener when they happen, so setting
 * it after setTags still works.
 */
package com.calnetor.common_view.widget.tag;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_view.widget.AutoLineFeedLayout;

import java.util.List;

/**
 * Tags in rows, as AutoLineFeedLayout places them. Taps and long taps report the tag's position and item.
 */
public class TagContainerLayout extends AutoLineFeedLayout {

    private TagView.OnTagClickListener mOnTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * A null list leaves no tags.
     */
    public void setTags(List<TagView.TagItem> items) {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // A copy of i for the lambdas, so each tag reports its own index.
            final int position = i;
            final TagView view = new TagView(getContext(), items.get(i));
            view.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(position, view.getItem());
                }
            });
            view.setOnLongClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagLongClick(position, view.getItem());
                    // Consumed only when there is a listener; returning false otherwise lets the
                    // press still count as a click.
                    return true;
                }
                return false;
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
