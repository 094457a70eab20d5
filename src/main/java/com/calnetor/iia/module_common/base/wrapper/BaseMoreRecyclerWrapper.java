package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.view.EThemeColor;

import java.util.List;

/**
 * 分页列表：显示 {@link BasePageViewModel} 的数据与状态（加载中、无数据、网络失败），滑到底部时加载下一页，
 * 网络失败时点重试重新请求第 1 页。
 */
public abstract class BaseMoreRecyclerWrapper<T> extends BaseRecyclerWrapper<T> {

    protected BasePageViewModel<T> mViewModel;

    private final Observer<List<T>> mListObserver = this::setList;
    private final Observer<BasePageViewModel.EStatus> mStatusObserver = this::onStatusChanged;

    public BaseMoreRecyclerWrapper(Context context, View rootView, EThemeColor themeColor) {
        this(context, rootView, themeColor, null);
    }

    public BaseMoreRecyclerWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<T> viewModel) {
        super(context, rootView, themeColor);
        mViewModel = viewModel;
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && isScrolledToEnd(recyclerView)) {
                        onLoadMore();
                    }
                }
            });
        }
        if (mStatusView != null) {
            mStatusView.setRefreshStatusListener(v -> onRetry());
        }
        if (viewModel != null) {
            if (context instanceof LifecycleOwner) {
                viewModel.getListData().observe((LifecycleOwner) context, mListObserver);
                viewModel.getStatus().observe((LifecycleOwner) context, mStatusObserver);
            } else {
                viewModel.getListData().observeForever(mListObserver);
                viewModel.getStatus().observeForever(mStatusObserver);
            }
        }
    }

    public BasePageViewModel<T> getViewModel() {
        return mViewModel;
    }

    private boolean isScrolledToEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return !recyclerView.canScrollVertically(1);
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        return last >= manager.getItemCount() - 1;
    }

    /** 加载下一页 */
    protected void onLoadMore() {
        if (mViewModel != null) {
            mViewModel.onLoadMore();
        }
    }

    /** 重新请求第 1 页 */
    protected void onRetry() {
        if (mViewModel != null) {
            mViewModel.onRefresh();
        }
    }

    protected void onStatusChanged(BasePageViewModel.EStatus status) {
        if (status == null) {
            return;
        }
        switch (status) {
            case LOADING:
                if (mStatusView != null) {
                    mStatusView.setVisibility(View.VISIBLE);
                }
                showLoading();
                break;
            case NO_DATA:
                onNoDataFail();
                break;
            case NET_FAIL:
                onNetFail(null);
                break;
            default:
                onNormal();
                break;
        }
    }

    /** 不再跟随 ViewModel（只对没有生命周期的 context 需要） */
    public void onDestroy() {
        if (mViewModel != null) {
            mViewModel.getListData().removeObserver(mListObserver);
            mViewModel.getStatus().removeObserver(mStatusObserver);
        }
    }
}
