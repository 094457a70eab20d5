/*
 * Binds a RecyclerView, an optional status view and an optional pull-to-refresh layout to a paged
 * source. That source is either a presenter set by setPresenter or a BasePageViewModel given to
 * the constructor; the presenter wins wherever both exist. Data arrives through setList, called
 * directly, by the presenter through IPageView, or by the ViewModel's list observer. Status
 * arrives through onStatusChanged. Both end in onNormal, onNoDataFail or onNetFail, which swap
 * visibility between the list and the status view. Rows are built by the inner Adapter, which
 * reads mList and leaves view and holder creation to the subclass.
 */
package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;
import com.calnetor.iia.module_common.view.statusview.BaseStatusView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 列表：rootView 中的 common_recyclerview 与（可选的）common_status_view（它作为状态 wrapper 的状态视图）。条目视图与 holder 由子类给出；
 * 设置的列表为空时显示无数据，否则显示列表。rootView 中有 common_pull_to_refresh 时可下拉刷新：
 * 刷新交给 presenter（{@link #setPresenter}）或 ViewModel（四参构造）请求第 1 页。
 */
public abstract class BaseRecyclerWrapper<T> extends BaseStatusWrapper implements IPageContract.IPageView<T> {

    protected RecyclerView mRecyclerView;
    protected Adapter mAdapter;
    /**
     * Shared by the wrapper and Adapter. Either setList replaces it with the given list itself,
     * without copying.
     */
    protected List<T> mList = new ArrayList<>();
    protected PullToRefreshFrameLayout mPullToRefresh;
    /**
     * Set only by setPresenter; when present it takes over refresh, retry and the page check in
     * onNoDataFail.
     */
    protected IPageContract.IPagePresenter<T> mPagePresenter;

    /**
     * Kept in fields so onDestroy can remove the same observer instances it added.
     */
    private final Observer<List<T>> mListObserver = this::setList;
    private final Observer<BasePageViewModel.EStatus> mStatusObserver = this::onStatusChanged;

    public BaseRecyclerWrapper(Context context, View rootView, EThemeColor themeColor) {
        this(context, rootView, (RecyclerView.LayoutManager) null, themeColor);
    }

    /** 列表跟随 viewModel：它的数据与状态显示在列表与状态视图上，重试与下拉刷新请求它的第 1 页 */
    public BaseRecyclerWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<T> viewModel) {
        // The chained constructor reaches the parent with no ViewModel, so the parent neither
        // observes status nor sets a retry listener. This constructor wires both itself, after
        // mViewModel is set.
        this(context, rootView, (RecyclerView.LayoutManager) null, themeColor);
        mViewModel = viewModel;
        if (mStatusView != null) {
            mStatusView.setRefreshStatusListener(v -> onRetry());
        }
        if (viewModel != null) {
            // With a LifecycleOwner context such as an Activity, updates stop with its lifecycle;
            // with any other context they continue until onDestroy is called.
            if (context instanceof LifecycleOwner) {
                viewModel.getListData().observe((LifecycleOwner) context, mListObserver);
                viewModel.getStatus().observe((LifecycleOwner) context, mStatusObserver);
            } else {
                viewModel.getListData().observeForever(mListObserver);
                viewModel.getStatus().observeForever(mStatusObserver);
            }
        }
    }

    /** layoutManager 为 null 时用 {@link #createLayoutManager()} */
    public BaseRecyclerWrapper(Context context, View rootView, RecyclerView.LayoutManager layoutManager, EThemeColor themeColor) {
        // The parent constructor runs init first, so mStatusView and mContext are ready before the
        // lookups and createLayoutManager below.
        super(context, rootView, themeColor);
        if (rootView != null) {
            // A missing id leaves the field null; the methods below check for null before use.
            mRecyclerView = rootView.findViewById(R.id.common_recyclerview);
            View pullToRefresh = rootView.findViewById(R.id.common_pull_to_refresh);
            if (pullToRefresh instanceof PullToRefreshFrameLayout) {
                mPullToRefresh = (PullToRefreshFrameLayout) pullToRefresh;
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(layoutManager != null ? layoutManager : createLayoutManager());
            RecyclerView.Adapter<?> adapter = createAdapter();
            // If a subclass returns another adapter type, mAdapter stays null. setList and
            // refreshCell then skip their notifications, while notifyDataSetChanged still reaches
            // the attached adapter.
            if (adapter instanceof BaseRecyclerWrapper.Adapter) {
                mAdapter = (Adapter) adapter;
            }
            mRecyclerView.setAdapter(adapter);
            initRecyclerView();
        }
        if (mPullToRefresh != null) {
            if (themeColor != null) {
                mPullToRefresh.setThemeStyle(themeColor);
            }
            mPullToRefresh.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Pulling is allowed only while the RecyclerView itself, rather than the
                    // layout's content view, is at its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView != null ? mRecyclerView : content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    onPullRefresh();
                }
            });
        }
    }

    /** The list's adapter: by default the wrapper's own, which shows mList. */
    protected RecyclerView.Adapter<?> createAdapter() {
        return new Adapter();
    }

    /** 列表设置好 layoutManager 与 adapter 之后调用，子类在此调整列表 */
    protected void initRecyclerView() {
    }

    /** 列表的请求交给 presenter：下拉刷新与重试请求第 1 页 */
    public void setPresenter(IPageContract.IPagePresenter<T> presenter) {
        mPagePresenter = presenter;
        if (mStatusView != null) {
            mStatusView.setRefreshStatusListener(v -> onRetry());
        }
    }

    public IPageContract.IPagePresenter<T> getPresenter() {
        return mPagePresenter;
    }

    @SuppressWarnings("unchecked")
    public BasePageViewModel<T> getViewModel() {
        // Unchecked cast of the parent's ViewModel field; null when none was given.
        return (BasePageViewModel<T>) mViewModel;
    }

    /** 下拉刷新控件（rootView 中没有时为 null） */
    public PullToRefreshFrameLayout getPullToRefresh() {
        return mPullToRefresh;
    }

    /** 下拉时请求第 1 页 */
    protected void onPullRefresh() {
        if (mPagePresenter != null) {
            mPagePresenter.onRefresh();
        } else if (mViewModel != null) {
            mViewModel.onRefresh();
        } else {
            // With nothing to request, the header is closed right away instead of staying open.
            onRefreshComplete();
        }
    }

    /** 点状态视图重试：重新请求第 1 页并显示加载中 */
    protected void onRetry() {
        if (mPagePresenter != null) {
            // Presenter path: loading is shown here. The ViewModel path passes true and shows
            // nothing here itself.
            showLoading();
            mPagePresenter.onRefresh();
        } else if (mViewModel != null) {
            mViewModel.onRefresh(true);
        }
    }

    /**
     * Overrides the parent's handler, so the parent's status observer also lands here.
     */
    protected void onStatusChanged(BasePageViewModel.EStatus status) {
        if (status == null) {
            return;
        }
        // Every settled status ends a pull refresh in progress, while LOADING keeps the header
        // open.
        if (status != BasePageViewModel.EStatus.LOADING) {
            onRefreshComplete();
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
        // Needed after observeForever; with a LifecycleOwner context the removal does no harm.
        if (mViewModel != null) {
            getViewModel().getListData().removeObserver(mListObserver);
            mViewModel.getStatus().removeObserver(mStatusObserver);
        }
    }

    protected abstract View createItemView(Context context, ViewGroup parent, int viewType);

    protected abstract BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder);

    protected int getItemViewType(int position, T bean) {
        return 0;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /** 换成新的列表并刷新；空列表显示无数据 */
    @Override
    public void setList(List<T> list) {
        // A null list becomes a new empty list, which then shows the no-data view.
        mList = list == null ? new ArrayList<>() : list;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mList.isEmpty()) {
            onNoDataFail();
        } else {
            onNormal();
        }
    }

    @Override
    public List<T> getList() {
        return mList;
    }

    public Context getContext() {
        return mContext;
    }

    public View getRootView() {
        return mRootView;
    }

    public EThemeColor getThemeColor() {
        return mThemeColor;
    }

    /** How many holders of a view type the list keeps for reuse. */
    protected void setRecyclerPool(int viewType, int max) {
        if (mRecyclerView != null) {
            mRecyclerView.getRecycledViewPool().setMaxRecycledViews(viewType, max);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public BaseStatusView getStatusView() {
        return mStatusView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through the RecyclerView, so it also reaches an adapter that is not the inner
        // Adapter.
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void refreshCell(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    /** 收起下拉刷新 */
    @Override
    public void onRefreshComplete() {
        // Acts only while a refresh is running, so calls from every status change are no-ops
        // otherwise.
        if (mPullToRefresh != null && mPullToRefresh.isRefreshing()) {
            mPullToRefresh.refreshComplete();
        }
    }

    @Override
    public void onMoreComplete() {
    }

    /** 状态视图显示的是列表（没有状态视图时总是） */
    @Override
    public boolean isNormal() {
        return mStatusView == null || mStatusView.isNormal();
    }

    public void showLoading() {
        // An empty text array goes to the parent's varargs showLoading.
        showLoading(new String[0]);
    }

    public void hideLoading() {
        if (mStatusView != null) {
            mStatusView.hideLoading();
        }
    }

    /** 显示列表 */
    @Override
    public void onNormal() {
        if (mStatusView != null) {
            mStatusView.onNormal();
            mStatusView.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /** 收起下拉刷新，显示无数据，收起列表；presenter 之后的页（第 1 页之后）没有数据或失败时保留已有条目 */
    @Override
    public void onNoDataFail() {
        onRefreshComplete();
        // Example: a presenter whose current page is 3, with 40 items, keeps the 40 rows. On page
        // 1, with an empty list, or with a ViewModel instead of a presenter, the no-data view
        // replaces the list.
        if (!mList.isEmpty() && mPagePresenter instanceof BasePagePresenter && ((BasePagePresenter<?>) mPagePresenter).getCurPage() > 1) {
            onNormal();
            return;
        }
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.onNoDataFail();
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 收起下拉刷新；列表为空，或状态视图正显示加载中（新的请求，如新的搜索）时显示网络失败，收起列表；
     * 否则（之后的页或下拉刷新失败）保留已有条目
     */
    @Override
    public void onNetFail(Throwable throwable) {
        onRefreshComplete();
        // The status view is GONE after onNormal and VISIBLE after showLoading or a ViewModel
        // LOADING status. So a pull refresh or next-page failure with rows on screen keeps the
        // list. A failure after a retry or a LOADING status replaces the list, even when rows
        // exist.
        if (!mList.isEmpty() && (mStatusView == null || mStatusView.getVisibility() != View.VISIBLE)) {
            onNormal();
            return;
        }
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.onNetFail(throwable);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /** 条目来自 wrapper 的列表 */
    public class Adapter extends RecyclerView.Adapter<ItemViewHolder> {

        /** 换成新的列表并刷新（不改变状态视图） */
        public void setList(List<T> list) {
            // Shares the wrapper's mList, so the wrapper's getList returns this list too.
            mList = list == null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        }

        public List<T> getList() {
            return mList;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = createItemView(mContext, parent, viewType);
            ItemViewHolder holder = new ItemViewHolder(view);
            // The subclass may return null; onBindViewHolder then binds nothing for that row.
            holder.mHolder = createItemHolder(mContext, view, viewType, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            if (holder.mHolder != null) {
                holder.mHolder.setBean(mList.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return BaseRecyclerWrapper.this.getItemViewType(position, mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onCreateViewHolder; null when the subclass gives no holder.
         */
        BaseHolder<T> mHolder;

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
