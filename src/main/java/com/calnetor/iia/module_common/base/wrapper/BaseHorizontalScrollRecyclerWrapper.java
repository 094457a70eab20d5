package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A table whose columns scroll sideways together: each row's common_hsv_scrollview (and the
 * header's, in rootView) follows the one that is scrolled, and a new row opens where the others
 * stand. A list that loads more (PullToLoadMoreRecyclerView) asks for the next page at its end.
 */
public abstract class BaseHorizontalScrollRecyclerWrapper<T> extends BaseRecyclerWrapper<T> {

    /** The header's scroll view (common_hsv_scrollview in rootView), where the page has one. */
    protected HorizontalScrollView mTitleScrollView;
    private final List<ListenerHorizontalScrollView> mScrollViews = new ArrayList<>();
    private int mScrollX;

    public BaseHorizontalScrollRecyclerWrapper(Context context, View rootView, EThemeColor themeColor) {
        super(context, rootView, themeColor);
        mTitleScrollView = rootView.findViewById(R.id.common_hsv_scrollview);
        follow(rootView);
        loadMoreAtTheEnd();
    }

    public BaseHorizontalScrollRecyclerWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<T> viewModel) {
        super(context, rootView, themeColor, viewModel);
        mTitleScrollView = rootView.findViewById(R.id.common_hsv_scrollview);
        follow(rootView);
        loadMoreAtTheEnd();
    }

    protected abstract BaseHolder<T> createScrollitemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder);

    @Override
    protected BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        follow(view);
        return createScrollitemHolder(context, view, viewType, viewHolder);
    }

    /** A list that loads more at its end asks for the next page there. */
    private void loadMoreAtTheEnd() {
        if (mRecyclerView instanceof PullToLoadMoreRecyclerView) {
            ((PullToLoadMoreRecyclerView) mRecyclerView).setOnLoadMoreListener(() -> {
                if (mPagePresenter != null) {
                    mPagePresenter.onMore();
                } else if (mViewModel != null) {
                    mViewModel.onLoadMore();
                }
            });
        }
    }

    private void follow(View parent) {
        View view = parent == null ? null : parent.findViewById(R.id.common_hsv_scrollview);
        if (!(view instanceof ListenerHorizontalScrollView)) {
            return;
        }
        ListenerHorizontalScrollView scrollView = (ListenerHorizontalScrollView) view;
        mScrollViews.add(scrollView);
        scrollView.post(() -> scrollView.scrollTo(mScrollX, 0));
        scrollView.setOnScrollViewChangedListener(this::onScrolled);
    }

    private void onScrolled(HorizontalScrollView source, int l, int t, int oldl, int oldt) {
        mScrollX = l;
        for (ListenerHorizontalScrollView other : mScrollViews) {
            if (other != source && other.getScrollX() != l) {
                other.scrollTo(l, 0);
            }
        }
    }
}
