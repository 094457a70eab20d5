package com.calnetor.iia.module_common.base.wrapper.vlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list made of blocks: each element of the list (a page, a section) becomes the
 * sub-adapter that getSubAdapter makes, shown one after another; the next page loads at the end.
 */
public abstract class BaseMoreVaLyoutWrapper<T> extends BaseMoreRecyclerWrapper<T> {

    private DelegateAdapter mDelegateAdapter;

    public BaseMoreVaLyoutWrapper(Context context, View rootView, EThemeColor themeColor) {
        super(context, rootView, themeColor);
        if (mRecyclerView != null) {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            mDelegateAdapter = new DelegateAdapter(layoutManager);
            mRecyclerView.setAdapter(mDelegateAdapter);
        }
    }

    protected abstract BaseSubAdapter getSubAdapter(T data);

    /** The blocks as they will be shown; subclasses may add or reorder. */
    protected List<DelegateAdapter.Adapter> beforeSetAdapters(List<DelegateAdapter.Adapter> adapters) {
        return adapters;
    }

    /** How many views of viewType are kept for reuse. */
    public void setViewPool(int viewType, int max) {
        if (mRecyclerView != null) {
            mRecyclerView.getRecycledViewPool().setMaxRecycledViews(viewType, max);
        }
    }

    public void showLoading(String... tips) {
        showLoading();
    }

    @Override
    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<>();
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        for (T data : mList) {
            adapters.add(getSubAdapter(data));
        }
        if (mDelegateAdapter != null) {
            mDelegateAdapter.setAdapters(beforeSetAdapters(adapters));
        }
        if (mList.isEmpty()) {
            onNoDataFail();
        } else {
            onNormal();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        setList(mList);
    }

    /** The blocks make their own rows. */
    @Override
    protected final View createItemView(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected final BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
