/*
 * Adds paging on scroll to the recycler wrapper. A scroll listener attached in the constructor
 * calls onLoadMore when the list moves down and its end is in view. onLoadMore asks the presenter
 * for the next page if one is set, else the ViewModel. mMoreEnable gates the listener, and the
 * refresh toggles act on the pull-to-refresh layout found by the parent class and do nothing when
 * there is none.
 */
package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * 分页列表：显示 {@link BasePageViewModel} 的数据与状态（加载中、无数据、网络失败），滑到底部时加载下一页，
 * 网络失败时点重试重新请求第 1 页。
 */
public abstract class BaseMoreRecyclerWrapper<T> extends BaseRecyclerWrapper<T> {

    private boolean mMoreEnable = true;

    public BaseMoreRecyclerWrapper(Context context, View rootView, EThemeColor themeColor) {
        this(context, rootView, themeColor, null);
    }

    public BaseMoreRecyclerWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<T> viewModel) {
        super(context, rootView, themeColor, viewModel);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls count, and every such scroll event at the end calls
                    // onLoadMore again.
                    if (mMoreEnable && dy > 0 && isScrolledToEnd(recyclerView)) {
                        onLoadMore();
                    }
                }
            });
        }
    }

    private boolean isScrolledToEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            // Any other layout manager counts as being at the end when the list cannot scroll
            // further down.
            return !recyclerView.canScrollVertically(1);
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // Example: with 20 items and item 19 visible, 19 >= 19 gives true.
        return last >= manager.getItemCount() - 1;
    }

    /** 是否允许上拉加载更多 */
    public void setMoreEnable(boolean moreEnable) {
        mMoreEnable = moreEnable;
    }

    /** 加载下一页 */
    protected void onLoadMore() {
        // The presenter wins when both it and a ViewModel are present; with neither, nothing is
        // requested.
        if (mPagePresenter != null) {
            mPagePresenter.onMore();
        } else if (mViewModel != null) {
            mViewModel.onLoadMore();
        }
    }

    /** 是否允许下拉刷新 */
    public boolean getCanRefresh() {
        return mPullToRefresh != null && mPullToRefresh.isEnabled();
    }

    /** 是否允许下拉刷新 */
    public void setCanRefresh(boolean canRefresh) {
        if (mPullToRefresh != null) {
            mPullToRefresh.setEnabled(canRefresh);
        }
    }
}
