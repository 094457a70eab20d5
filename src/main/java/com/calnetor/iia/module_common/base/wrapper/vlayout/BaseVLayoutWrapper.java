/*
 * Turns each list element into one vlayout sub-adapter and shows them in order in a single
 * RecyclerView. The constructor overwrites the layout manager and adapter the parent set up with a
 * VirtualLayoutManager and a DelegateAdapter, so the parent's row Adapter is not attached. setList
 * rebuilds the whole set of sub-adapters, then applies the parent's empty or normal status.
 */
package com.calnetor.iia.module_common.base.wrapper.vlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of blocks, in one page: each element of the list becomes the sub-adapter that
 * getSubAdapter makes, shown one after another.
 */
public abstract class BaseVLayoutWrapper<T> extends BaseRecyclerWrapper<T> {

    private DelegateAdapter mDelegateAdapter;

    public BaseVLayoutWrapper(Context context, View rootView, EThemeColor themeColor) {
        // The parent constructor has already attached its own layout manager and adapter; both are
        // overwritten below.
        super(context, rootView, themeColor);
        if (mRecyclerView != null) {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            mDelegateAdapter = new DelegateAdapter(layoutManager);
            mRecyclerView.setAdapter(mDelegateAdapter);
        }
    }

    protected abstract BaseSubAdapter<?> getSubAdapter(T data);

    @Override
    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<>();
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        for (T data : mList) {
            adapters.add(getSubAdapter(data));
        }
        // setAdapters swaps the full set, so each call builds a new sub-adapter for every element.
        if (mDelegateAdapter != null) {
            mDelegateAdapter.setAdapters(adapters);
        }
        if (mList.isEmpty()) {
            onNoDataFail();
        } else {
            onNormal();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds every sub-adapter from the current list rather than notifying the existing
        // ones.
        setList(mList);
    }

    /** The blocks make their own rows. */
    @Override
    protected final View createItemView(Context context, ViewGroup parent, int viewType) {
        // Final and null because the parent's row Adapter is not attached here.
        return null;
    }

    @Override
    protected final BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
