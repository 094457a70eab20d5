package com.calnetor.iia.module_common.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;

/**
 * A RecyclerView adapter whose rows are {@link BaseRecyclerHolder}s, each carrying the
 * BaseHolder that fills it.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder<T>> {
}
