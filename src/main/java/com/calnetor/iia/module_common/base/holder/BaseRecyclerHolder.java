/*
 * Pairs a RecyclerView view holder with the BaseHolder that fills its item; the holder is given at
 * construction or later through setHolder, and is null until then.
 */
package com.calnetor.iia.module_common.base.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;

/**
 * RecyclerView 的 ViewHolder，带着填充条目内容的 {@link BaseHolder}。
 */
public class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

    private BaseHolder<T> mHolder;

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public BaseRecyclerHolder(View itemView, BaseHolder<T> holder) {
        super(itemView);
        mHolder = holder;
    }

    public BaseHolder<T> getHolder() {
        return mHolder;
    }

    public void setHolder(BaseHolder<T> holder) {
        mHolder = holder;
    }
}
