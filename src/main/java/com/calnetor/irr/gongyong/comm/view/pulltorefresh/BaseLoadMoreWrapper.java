/*
 * Binds a paged list screen to a presenter by driving the widgets found under a root view: a
 * load-more recycler view, a pull-to-refresh frame and a network state view. Any of these widgets
 * may be absent. init runs from the constructor and builds the adapter, which gets item views and
 * holders from the subclass and asks the presenter for more data. setPresenter then links
 * pull-to-refresh and the retry button to the presenter's refresh. The presenter in turn calls the
 * view contract methods here to switch between loading, data, failure and empty states. The state
 * view and the recycler are mostly shown as alternatives: while the state view is visible, the
 * recycler is hidden.
 */
package com.calnetor.irr.gongyong.comm.view.pulltorefresh;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.UnknownHostException;
import java.util.List;

public abstract class BaseLoadMoreWrapper<T> implements IStringBeanListContract.IStringBeanPageView<T> {

    private final Context mContext;
    private final View mRootView;
    private PullToLoadMoreRecyclerView mCRecyclerView;
    private PullToRefreshFrameLayout mPullToRefresh;
    private NetworkAbnormalStateView mNetStateView;
    // 更新消息提示
    private ViewStub mTipsViewStub;
    private ListRefreshTips mListRefreshTips;
    private PullToLoadMoreAdapter mAdapter;
    private IPageContract.IPagePresenter<T> mPresenter;

    public BaseLoadMoreWrapper(Context context, View root) {
        mContext = context;
        mRootView = root;
        init();
    }

    /**
     * Each widget is looked up by id and may be null. No adapter is created without a recycler, so
     * every method that checks mAdapter also implies that mCRecyclerView exists.
     */
    protected void init() {
        mCRecyclerView = mRootView.findViewById(R.id.rv_recyclerView);
        mNetStateView = mRootView.findViewById(R.id.net_state);
        mPullToRefresh = mRootView.findViewById(R.id.prf_refresh);
        if (mCRecyclerView != null) {
            mAdapter = new PullToLoadMoreAdapter(mContext, new PullToLoadMoreAdapter.BaseAdapter<RecyclerViewHolder>() {
                @Override
                protected RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View itemView = createItemView(mContext, parent, viewType);
                    // The holder starts with a null BaseHolder because createItemHolder needs the
                    // ViewHolder itself as an argument, so the field is filled right after.
                    RecyclerViewHolder holder = new RecyclerViewHolder(itemView, null);
                    holder.holder = createItemHolder(mContext, itemView, viewType, holder);
                    return holder;
                }

                @Override
                protected void onBindViewHolder(RecyclerViewHolder holder, final int position) {
                    List<T> list = BaseLoadMoreWrapper.this.getList();
                    // Positions past the end of the data list are skipped instead of bound, so
                    // onAfterBindViewHolder only ever sees real items.
                    if (list != null && list.size() > position) {
                        holder.getHolder().setBean(list.get(position));
                        onAfterBindViewHolder(position, holder.getHolder());
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    // Positions with a bean let the subclass choose the type; any position past
                    // the list falls back to the base adapter's type.
                    List<T> list = (List<T>) BaseLoadMoreWrapper.this.mAdapter.getList();
                    if (list != null && list.size() > position) {
                        return BaseLoadMoreWrapper.this.getItemViewType(position, list.get(position));
                    } else {
                        return super.getItemViewType(position);
                    }
                }

                @Override
                protected boolean canLoadMore(List list) {
                    // With no presenter set this returns true, so the adapter may try to load
                    // more, and onLoadMore then does nothing.
                    return mPresenter == null || !mPresenter.isAllLoaded();
                }

                @Override
                protected void onLoadMore() {
                    if (mPresenter != null) {
                        mPresenter.onMore();
                    }
                }
            });
            mCRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Call this after construction. Passing null leaves any handlers installed earlier in place,
     * and those handlers then do nothing because they re-check mPresenter.
     */
    public void setPresenter(IPageContract.IPagePresenter<T> presenter) {
        mPresenter = presenter;
        if (mPresenter != null) {
            if (mPullToRefresh != null) {
                mPullToRefresh.setPtrHandler(new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        if (mPresenter != null) {
                            mPresenter.onRefresh();
                        }
                    }

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // The recycler is passed instead of the frame's content view, so a pull
                        // only starts a refresh when the recycler is scrolled to its top.
                        return super.checkCanDoRefresh(frame, mCRecyclerView, header);
                    }
                });
            }
            if (mNetStateView != null) {
                mNetStateView.setBtnRefreshClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.onRefresh();
                        }
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    public void setMoreEnable(boolean enable) {
        if (mAdapter != null) {
            mAdapter.setCanLoadMore(enable);
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public List<T> getList() {
        // Returns the adapter's current list, which does not yet reflect a setList call whose
        // posted update has not run.
        return mAdapter != null ? (List<T>) mAdapter.getList() : null;
    }

    @Override
    public void onListAddCount(int count) {
        // The stub is inflated at most once. If it is missing, both fields stay null and the
        // lookup is retried on the next call. If it is found but has no tv_tips, tips are never
        // shown.
        if (mListRefreshTips == null && mTipsViewStub == null) {
            mTipsViewStub = mRootView.findViewById(R.id.vs_tips);
            if (mTipsViewStub != null) {
                TextView tvTips = (TextView) mTipsViewStub.inflate().findViewById(R.id.tv_tips);
                if (tvTips != null) {
                    mListRefreshTips = new ListRefreshTips(tvTips);
                }
            }
        }

        if (mListRefreshTips != null) {
            mListRefreshTips.showTips(count);
        }
    }

    public void resetTips() {
        if (mListRefreshTips != null) {
            mListRefreshTips.reset();
        }
    }

    @Override
    public void setList(final List<T> list) {
        // The adapter update is posted to the recycler's queue, while the visibility change below
        // happens right away. A null or empty list therefore never hides the recycler here.
        if (mAdapter != null) {
            mCRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setList(list);
                }
            });
        }
        if (mCRecyclerView != null && list != null && !list.isEmpty()) {
            mCRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public PullToLoadMoreRecyclerView getRecyclerView() {
        return mCRecyclerView;
    }

    /**
     * Item clicks are not wired here; subclasses handle them through their holders.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {

    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (mCRecyclerView != null) {
            mCRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void refreshCell(int index) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showLoading(String... str) {
        if (mNetStateView != null) {
            mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
            mNetStateView.setVisibility(View.VISIBLE);
        }
        if (mCRecyclerView != null) {
            mCRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mNetStateView != null) {
            mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            mNetStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mPullToRefresh != null) {
            mPullToRefresh.refreshComplete();
        }
    }

    @Override
    public void onMoreComplete() {
        if (mCRecyclerView != null) {
            mCRecyclerView.onMoreComplete();
        }
    }

    @Override
    public void onNetFail(final Throwable error) {
        if (mNetStateView != null) {
            // 延迟 50ms 后再显示失败状态
            mNetStateView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An UnknownHostException is shown as a disconnected state, and every other
                    // error is shown as a general failure.
                    if (error instanceof UnknownHostException) {
                        mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
                    } else {
                        mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                    }
                    mNetStateView.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
        // The recycler is hidden and the refresh header is stopped immediately, without waiting
        // for the delayed state change.
        if (mCRecyclerView != null) {
            mCRecyclerView.setVisibility(View.GONE);
        }
        onRefreshComplete();
    }

    @Override
    public void onNoDataFail() {
        if (mNetStateView != null) {
            mNetStateView.post(new Runnable() {
                @Override
                public void run() {
                    mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                    mNetStateView.setVisibility(View.VISIBLE);
                }
            });
        }

        // This clears the adapter through the posted update; because the list is null, setList
        // leaves visibility alone, and the line below hides the recycler.
        setList(null);
        if (mCRecyclerView != null) {
            mCRecyclerView.setVisibility(View.GONE);
        }
        onRefreshComplete();
    }

    @Override
    public void onNormal() {
        if (mNetStateView != null) {
            mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            mNetStateView.setVisibility(View.GONE);
        }
        onRefreshComplete();
    }

    @Override
    public boolean isNormal() {
        // Returns true when there is no state view, so a screen without one always counts as
        // normal.
        return mNetStateView == null || mNetStateView.getCurState().equals(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
    }

    protected abstract View createItemView(Context context, ViewGroup parent, int viewType);

    protected abstract BaseHolder<T> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder);

    /**
     * An empty hook that subclasses can override; it runs after every successful bind with the
     * adapter position.
     */
    protected void onAfterBindViewHolder(int i, BaseHolder<T> holder) {

    }

    /**
     * Returns 0 by default, so every item uses a single view type unless a subclass overrides
     * this.
     */
    public int getItemViewType(int position, T bean) {
        return 0;
    }

    /**
     * Holds the subclass's BaseHolder next to the item view, so onBindViewHolder can hand the bean
     * to it.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        BaseHolder<T> holder;

        RecyclerViewHolder(View itemView, BaseHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }

        public BaseHolder<T> getHolder() {
            return holder;
        }
    }
}
