package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * 行内可横向滑动的列表：每行的 holder 由 {@link #createScrollitemHolder} 给出；同一类型的行可在复用池中多留几个。
 */
public abstract class BaseHorizontalScrollRecyclerWrapper<T> extends BaseRecyclerWrapper<T> {

    public BaseHorizontalScrollRecyclerWrapper(Context context, View rootView, EThemeColor themeColor) {
        super(context, rootView, themeColor);
    }

    public BaseHorizontalScrollRecyclerWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<T> viewModel) {
        super(context, rootView, themeColor, viewModel);
    }

    protected abstract BaseHolder<T> createScrollitemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder);

    @Override
    protected BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        return createScrollitemHolder(context, view, viewType, viewHolder);
    }

    /** viewType 类型的行在复用池中最多留 max 个 */
    public void setRecyclerPool(int viewType, int max) {
        if (mRecyclerView != null) {
            mRecyclerView.getRecycledViewPool().setMaxRecycledViews(viewType, max);
        }
    }
}
