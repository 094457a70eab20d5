/*
 * Builds a recycler list in which every item view is a BaseCardView: createItemView wraps the
 * subclass's createCardView with full-width layout params, and each item holder forwards its bound
 * bean to setCardContent. getCardType supplies the view type, 0 by default. loadPoolViewHolder
 * fills the RecyclerView's recycled pool ahead of use.
 */
package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.card.BaseCardView;
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * 卡片列表：每个条目是一张卡片（{@link #createCardView}），数据由 {@link #setCardContent} 填进卡片，
 * 卡片种类由 {@link #getCardType} 决定；可预先建好若干卡片放进复用池。
 */
public abstract class BaseCardRvWrapper<T> extends BaseMoreRecyclerWrapper<T> {

    public BaseCardRvWrapper(Context context, View rootView, EThemeColor themeColor) {
        super(context, rootView, themeColor);
    }

    public BaseCardRvWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<T> viewModel) {
        super(context, rootView, themeColor, viewModel);
    }

    protected abstract BaseCardView createCardView(Context context, ViewGroup parent, int viewType);

    protected abstract void setCardContent(Context context, BaseCardView cardView, T bean);

    protected int getCardType(int position, T bean) {
        return 0;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        BaseCardView card = createCardView(context, parent, viewType);
        // RecyclerView.LayoutParams are set here so the card spans the list's width and takes its
        // own height.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // a card bound after the page became visible is told so when the list attaches it
        card.setDetachAndAttachEnable(true);
        return card;
    }

    @Override
    protected BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        return new BaseHolder<T>(context, view) {
            @Override
            protected void setContent(Context context, T bean) {
                // The view is the one made by createItemView, so the cast to BaseCardView holds
                // for holders made through this wrapper.
                setCardContent(context, (BaseCardView) view, bean);
            }
        };
    }

    @Override
    protected int getItemViewType(int position, T bean) {
        return getCardType(position, bean);
    }

    /**
     * 预先建好 count 张 viewType 的卡片放进复用池；可从任一线程调用，卡片在主线程建（卡片建时会订阅 LiveData）
     */
    public void loadPoolViewHolder(int viewType, int count) {
        // Returns without doing anything before the list or adapter exist, so an earlier call
        // preloads nothing.
        if (mRecyclerView == null || mAdapter == null) {
            return;
        }
        RecyclerView recyclerView = mRecyclerView;
        recyclerView.post(() -> {
            RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
            // The pool keeps at least 5 of this type; for example, a count of 2 allows 5 to be
            // kept and a count of 8 allows 8, so none of the cards made here is dropped.
            pool.setMaxRecycledViews(viewType, Math.max(count, 5));
            for (int i = 0; i < count; i++) {
                pool.putRecycledView(mAdapter.createViewHolder(recyclerView, viewType));
            }
        });
    }

    /** 页面可见性变化（userVisibleHint 为可见） */
    public void visible(boolean userVisibleHint) {
    }

    public void invisible() {
    }
}
