package com.calnetor.iia.module_common.view.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that lays out every item of a {@link BaseLinearLayoutAdapter} as a child, for
 * short lists inside a scrolling page. Setting an adapter rebuilds all children.
 */
public class LinearLayoutListView extends LinearLayout {

    private BaseLinearLayoutAdapter<?, ?> mAdapter;

    public LinearLayoutListView(Context context) {
        super(context);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLinearLayoutAdapter<?, ?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseLinearLayoutAdapter<?, ?> adapter) {
        mAdapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.createAndBind(this, i));
        }
    }

    /**
     * Holds the views of one child.
     */
    public static class LinearLayoutViewHolder {
        public final View itemView;

        public LinearLayoutViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
