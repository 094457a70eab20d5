/*
 * Fills this LinearLayout with one child view per adapter item. setAdapter stores the adapter and
 * rebuilds every child in one pass through bindView. Each child gets a click handler that reports
 * the clicked item and its adapter position to the listener stored by setOnItemClicked, then
 * passes the click to two autotrack helpers.
 */
package com.calnetor.iia.search.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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
    /**
     * Passing null leaves the current children in place, because bindView does nothing without an
     * adapter. Later data changes appear only after setAdapter is called again, since bindView
     * runs from nowhere else.
     */
    public void setAdapter(LinearLayoutBaseAdapter adapter) {
        mAdapter = adapter;
        bindView();
    }

    public void setOnItemClicked( OnItemClickListener onItemClicked) {
        mOnItemClicked = onItemClicked;
    }
    private void bindView() {
        if(mAdapter!=null){
            // Clears earlier children first, so repeated setAdapter calls replace the list instead
            // of appending to it.
            removeAllViews();
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {

                Object obj = mAdapter.getItem(i);
                View view = mAdapter.getView(i, obj);
                // A null view is skipped, so child indexes can fall behind adapter positions. For
                // example, if item 1 returns null, item 2 becomes child 1 but still reports
                // position 2.
                if(view!=null){
                    // The loop variable keeps changing, so the anonymous listener captures this
                    // effectively final copy instead.
                    int index = i;
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The field is read at click time, so a listener set after setAdapter
                            // still receives clicks.
                            if(mOnItemClicked!=null){
                                mOnItemClicked.onItemClicked(v,obj,index);
                            }
                            // Both tracking calls run on every click, whether or not a listener is
                            // set.
                            ViewClickHookAop.trackViewOnClick(v);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    addView(view);
                }

            }
        }
    }

    public interface OnItemClickListener<DATA> {
        void onItemClicked(View view, DATA obj, int position);

    }
}
