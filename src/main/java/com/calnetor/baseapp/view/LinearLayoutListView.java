/*
 * Builds one child view per item of a LinearLayoutBaseAdapter, and only when setAdapter is called.
 * bindView clears the layout, asks the adapter for a view for each position and attaches a click
 * handler that passes the item and its position to the current listener. Changes to the adapter's
 * list show up only after setAdapter is called again.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;

/**
 * A LinearLayout that shows every item of its adapter as a child, for short lists inside a
 * scrolling page.
 */
public class LinearLayoutListView extends LinearLayout {

    private LinearLayoutBaseAdapter mAdapter;
    private OnItemClickListener mOnItemClicked;

    public LinearLayoutListView(Context context) {
        super(context);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(LinearLayoutBaseAdapter adapter) {
        mAdapter = adapter;
        // Passing null leaves the layout empty.
        bindView();
    }

    public void setOnItemClicked(OnItemClickListener onItemClicked) {
        mOnItemClicked = onItemClicked;
    }

    /**
     * Rebuilds all children. The listener is read at click time and gets the adapter position.
     */
    @SuppressWarnings("unchecked")
    private void bindView() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final Object item = mAdapter.getItem(i);
            View view = mAdapter.getView(i, item);
            // Items whose view is null are skipped, so a child's index can be lower than its
            // adapter position; the click handler uses the captured position, not the child index.
            if (view != null) {
                final int position = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClicked != null) {
                            mOnItemClicked.onItemClicked(v, item, position);
                        }
                    }
                });
                addView(view);
            }
        }
    }
}
