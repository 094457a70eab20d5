/*
 * Serves one block of a vlayout DelegateAdapter: it returns the layout helper it was given and
 * reports a fixed item count. Each row view is inflated from getItemLayout, wrapped in a
 * BaseRecyclerHolder, and given the BaseHolder that createItemHolder makes; filling a row is left
 * to bindView.
 */
package com.calnetor.iia.module_common.base.adapter.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;

/**
 * One block of a multi-block list: count items, each a view of getItemLayout filled by the holder
 * that createItemHolder makes, laid out by layoutHelper.
 */
public abstract class BaseSubAdapter<T> extends DelegateAdapter.Adapter<BaseRecyclerHolder<T>> {

    protected final Context mContext;
    private final LayoutHelper mLayoutHelper;
    /**
     * The count is final and set at construction, so a block of a different size needs a new
     * adapter.
     */
    private final int mCount;

    public BaseSubAdapter(Context context, LayoutHelper layoutHelper, int count) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
    }

    protected abstract BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder);

    protected abstract int getItemLayout(int viewType);

    protected abstract void bindView(BaseRecyclerHolder<T> holder, int position);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the parent
        // without adding it yet.
        View view = LayoutInflater.from(mContext).inflate(getItemLayout(viewType), parent, false);
        BaseRecyclerHolder<T> holder = new BaseRecyclerHolder<>(view);
        // The inner holder is attached before the row is returned, so bindView can always reach
        // it.
        holder.setHolder(createItemHolder(mContext, view, viewType, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder<T> holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
