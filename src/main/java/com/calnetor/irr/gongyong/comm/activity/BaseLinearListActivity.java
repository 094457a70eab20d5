/*
 * List screen that renders its items into a LinearLayoutListView rather than a recycling list. The
 * inner Adapter builds a brand-new row for each item through createHolderView, createHolder and
 * setHolderContent, and tags each row with its holder. The list view is shown once a non-empty
 * list arrives and is hidden on a network or no-data failure.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.irr.gongyong.comm.view.LinearLayoutListView;
import com.calnetor.baseapp.view.inter.IListView;
import com.calnetor.baseapp.view.inter.IReadyView;

import java.util.List;

@Deprecated
public abstract class BaseLinearListActivity<T, M> extends BaseNetStateActivity implements IListView<T>, IReadyView {
    
    protected LinearLayoutListView mLinearListView;
    protected Adapter mAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLinearListView = (LinearLayoutListView) findViewById(R.id.lv_list);
        // Created whether or not lv_list was found.
        mAdapter = new Adapter(this);
    }
    
    @Override
    public void setList(List<T> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
            // The adapter is attached again after the data changes, and re-attaching is how the
            // rows are rebuilt; refreshCell does the same.
            mLinearListView.setAdapter(mAdapter);
        }
        // An empty or null list leaves the visibility as it was; only the failure callbacks hide
        // the view.
        if (mLinearListView != null && list != null && !list.isEmpty()) {
            mLinearListView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public List<T> getList() {
        if (mAdapter != null) {
            return mAdapter.getList();
        }
        return null;
    }
    
    @Override
    public void onNetFail(Throwable e) {
        super.onNetFail(e);
        if (mLinearListView != null) {
            mLinearListView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        if (mLinearListView != null) {
            mLinearListView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void refreshCell(int position) {
        if (mAdapter != null) {
            List<T> listData = mAdapter.getList();
            // Only positions below the list size pass. The whole adapter is then re-attached
            // rather than a single row.
            if (listData != null && !listData.isEmpty() && listData.size() > position) {
                T data = listData.get(position);
                mLinearListView.setAdapter(mAdapter);
            }
        }
    }
    
    @Override
    public boolean isReady() {
        // Ready only while the screen is resumed.
        return isResuming();
    }
    
    @Override
    public void scrollToPosition(int position) {
    
    }
    
    class Adapter extends LinearLayoutBaseAdapter<T> {
        
        public Adapter(Context context) {
            super(context);
        }
        
        @Override
        public View getView(int position, T data) {
            // No recycling: every call makes a new view and holder. A null view is returned as is,
            // without content.
            View view = createHolderView();
            if (view != null) {
                M holder = createHolder(view);
                view.setTag(holder);
                setHolderContent(data, view, holder, mLinearListView);
            }
            return view;
        }
    }
    
    protected abstract View createHolderView();
    
    protected abstract M createHolder(View convertView);
    
    protected abstract void setHolderContent(T data, View view, M holder, ViewGroup parent);
    
}
