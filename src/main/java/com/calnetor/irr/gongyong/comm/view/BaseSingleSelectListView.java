/*
 * Keeps the adapter's current selection in step with taps on the list. init gets the adapter from
 * the subclass's createSingleSelectAdpter and installs the view itself as the item click listener.
 * Each click is forwarded to any caller listener first, then recorded with setCurSelect, then
 * reported to the two analytics helpers.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnetor.irr.gongyong.comm.adapter.BaseSingleSelectListAdapter;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 只支持单选的ListView
 * 所以默认在onItemClick中setCurSelect
 */
@Deprecated
public abstract class BaseSingleSelectListView<T extends BaseSingleSelectListAdapter> extends ListView implements AdapterView.OnItemClickListener {
   private T mAdapter;
   private AdapterView.OnItemClickListener mOnItemClickListener;

   public T getSingleSelectAdapter() {
        return mAdapter;
    }

    public BaseSingleSelectListView(Context context) {
        super(context);
        init();
    }

    public BaseSingleSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseSingleSelectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Called from the constructor, before subclass fields are initialised, so the factory must
        // not depend on them; returning null leaves no adapter and clicks are only forwarded.
        mAdapter= createSingleSelectAdpter();
        if (mAdapter != null) {
            this.setAdapter(mAdapter);
        }
        super.setOnItemClickListener(this);
    }

    protected abstract T createSingleSelectAdpter();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnItemClickListener != null) {
            // The caller's listener runs before setCurSelect, so reading the adapter's selection
            // there still gives the previous one.
            mOnItemClickListener.onItemClick(parent, view, position, id);
        }
        if (mAdapter != null) {
            mAdapter.setCurSelect(position);
        }
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void setOnItemClickListener( AdapterView.OnItemClickListener listener) {
        // The view always registers itself as the real listener, and the caller's listener is kept
        // to be forwarded to. Clicks update the selection whether or not this has been called.
        // Passing null keeps selection tracking but drops the forwarding.
        super.setOnItemClickListener(this);
        mOnItemClickListener = listener;
    }


}
