/*
 * Shows a short list in a plain ViewGroup by keeping one holder per row, in the order the rows
 * were added. The constructor finds the container and builds the pre-made rows, hidden.
 * obtainHolder inflates and appends a row only when asked for the next unused index, and setList
 * binds beans to the first rows and hides the rest. Rows are never removed, so the number of child
 * views only grows, up to the longest list shown.
 */
package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 不滚动的短列表：条目依次加在 rootView 的 common_ll_container（没有时为 rootView 本身）中。
 * 条目视图重复使用，多余的隐藏；reLoadCount 为预先建好的条目数。
 */
public abstract class BaseListLinearLayoutWrapper<T> {

    protected View mRootView;
    protected ViewGroup mContainer;
    /**
     * Holder i belongs to the i-th row added to mContainer; obtainHolder keeps the two in step.
     */
    private final List<BaseHolder<T>> mHolders = new ArrayList<>();

    public BaseListLinearLayoutWrapper(View rootView, int reLoadCount) {
        mRootView = rootView;
        if (rootView != null) {
            View container = rootView.findViewById(R.id.common_ll_container);
            if (container instanceof ViewGroup) {
                mContainer = (ViewGroup) container;
            } else if (rootView instanceof ViewGroup) {
                mContainer = (ViewGroup) rootView;
            }
        }
        // With no container the loop never runs and setList returns at once, so no row is ever
        // built.
        for (int i = 0; i < reLoadCount && mContainer != null; i++) {
            obtainHolder(i).getLayoutView().setVisibility(View.GONE);
        }
    }

    @LayoutRes
    protected abstract int getItemLayout();

    protected abstract BaseHolder<T> createItemHolder(Context context, View view);

    /**
     * Only appends: both callers ask for indexes in rising order from 0, so an index past the end
     * equals the size. Inflating with the container as parent, without attaching, gives the row
     * its layout params before addView.
     */
    private BaseHolder<T> obtainHolder(int index) {
        if (index < mHolders.size()) {
            return mHolders.get(index);
        }
        Context context = mContainer.getContext();
        View view = LayoutInflater.from(context).inflate(getItemLayout(), mContainer, false);
        mContainer.addView(view);
        BaseHolder<T> holder = createItemHolder(context, view);
        mHolders.add(holder);
        return holder;
    }

    /** 显示 list 的条目 */
    public void setList(List<T> list) {
        if (mContainer == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            BaseHolder<T> holder = obtainHolder(i);
            holder.getLayoutView().setVisibility(View.VISIBLE);
            holder.setBean(list.get(i));
        }
        // Example: with 5 rows built and a list of 2, rows 2 to 4 are hidden; a null list hides
        // all 5.
        for (int i = size; i < mHolders.size(); i++) {
            mHolders.get(i).getLayoutView().setVisibility(View.GONE);
        }
    }
}
