/*
 * Shows every adapter item as a child of a LinearLayout, creating all views at once with no
 * recycling. setAdapter rebuilds the children straight away through bindView. The item click
 * listener is read when a click happens, so a listener set after the adapter still takes effect.
 */
package com.calnetor.irr.gongyong.comm.view;
import com.calnetor.baseapp.view.OnItemClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

//使用LinearLayout模拟ListView，不使用回收机制
@Deprecated
public class LinearLayoutListView extends LinearLayout {
    LinearLayoutBaseAdapter mAdapter;
    OnItemClickListener mOnItemClicked;

    public LinearLayoutListView(Context context) {
        super(context);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAdapter(LinearLayoutBaseAdapter adapter) {
        mAdapter = adapter;

        bindView();
    }

    public void setOnItemClicked(OnItemClickListener mOnItemClicked) {
        this.mOnItemClicked = mOnItemClicked;
    }

    private void bindView() {
        if (mAdapter == null) {
            return;
        }

        // Old children are removed first, so a new adapter replaces the previous rows instead of
        // being appended after them.
        removeAllViews();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Object item = mAdapter.getItem(i);
            View view = mAdapter.getView(i, item);
            // Null views are skipped, but position stays the adapter index, so clicks report the
            // adapter index rather than the child index.
            if (view != null) {
                // A final copy of i that the click handler can capture.
                int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClicked != null) {
                            mOnItemClicked.onItemClicked(view, item, position);
                        }
                        // Each click is passed to both analytics click trackers, whether or not a
                        // listener is set.
                        ViewClickHookAop.trackViewOnClick( view );
                        SensorsDataAutoTrackHelper.trackViewOnClick( view );
                    }
                });
                addView(view);
            }
        }
    }
}
