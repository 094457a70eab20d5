/*
 * Pairs a CListView with a NetworkAbnormalStateView so a page presenter can drive list content,
 * paging and loading or error states through the IStringBeanPageView methods. init inflates the
 * layout and attaches an inner Adapter whose item views and holders come from the subclass's
 * createItemView and createItemHolder. setPresenter wires pull-to-refresh, load-more, the
 * all-loaded check and the state view's retry button to the presenter. The loading and failure
 * methods show the state view and hide the list; setList makes the list visible again once it
 * receives non-empty data.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.net.UnknownHostException;
import java.util.List;

public abstract class BaseCListView<T>  extends FrameLayout implements IStringBeanListContract.IStringBeanPageView<T> {
    /**
     * Null when the inflated layout has no lv_list; most methods skip their work in that case.
     */
    private CListView mListView;
    private BaseCListView<T>.Adapter mAdapter;
    private NetworkAbnormalStateView mNetStateView;
    /**
     * Read by each callback at call time, so replacing or clearing it through setPresenter takes
     * effect without registering the listeners again.
     */
    private IPageContract.IPagePresenter<T> mPresenter;

    public BaseCListView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init();
    }

    public BaseCListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_include_clistview_with_netstate, this);
        mListView = findViewById(R.id.lv_list);
        mNetStateView = findViewById(R.id.net_state);

        if (mListView != null) {
            mAdapter = new Adapter(getContext());
            mListView.setAdapter(mAdapter);
        }
        // Pull-to-refresh starts disabled; callers enable it with setRefreshEnable(true).
        setRefreshEnable(false);
    }

    public void setPresenter(IPageContract.IPagePresenter<T> presenter) {
        mPresenter = presenter;
        // A null presenter only clears the field; listeners registered for an earlier presenter
        // stay attached, but their null checks make them do nothing.
        if (presenter == null) {
            return;
        }

        mListView.setCListViewAllItemsLoadedCallBack(new CListView.IsCListViewAllItemsLoadedCallBack() {
            @Override
            public boolean isAllItemsLoaded() {
                return mPresenter == null || mPresenter.isAllLoaded();
            }
        });

        mListView.setMoreListener(new CListView.OnMoreListener() {
            @Override
            public void onMore() {
                if (mPresenter != null) {
                    mPresenter.onMore();
                }
            }
        });

        mListView.setonRefreshListener(new CListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    mPresenter.onRefresh();
                }
            }
        });

        if (mNetStateView != null) {
            mNetStateView.setBtnRefreshClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPresenter != null) {
                        mPresenter.onRefresh();
                    }
                    // Analytics helpers are told of the click after the presenter has been asked
                    // to refresh.
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setRefreshEnable(boolean flag) {
        if (mListView != null) {
            mListView.setRefreshEnable(flag);
        }
    }

    public void setMoreEnable(boolean flag) {
        if (mListView != null) {
            mListView.setMoreEnable(flag);
        }
    }


    @Override
    public void setList(final List<T> data) {
        if (mAdapter != null) {
            // The adapter update is posted to the list's queue and runs after this method returns,
            // while the visibility change below happens at once.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                   mAdapter.setList(data);
                }
            });

        }
        // Null or empty data does not hide the list; it keeps its current visibility.
        if (mListView != null && data != null && !data.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListAddCount(int count) {

    }

    @Override
    public List<T> getList() {
        if (mAdapter != null) {
            return mAdapter.getList();
        }
        // Null when no adapter was created because the list view was absent.
        return null;
    }

    public CListView getListView() {
        return mListView;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (mListView != null) {
            mListView.setOnItemClickListener(listener);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshCell(int position) {
        if (mAdapter != null) {
            mAdapter.updateItem(position, mListView);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (mListView != null) {
            mListView.setSelection(position);
        }
    }

    @Override
    public void showLoading(String... loadingText) {
        if (mNetStateView != null) {
            mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
            mNetStateView.setVisibility(VISIBLE);
        }
        if (mListView != null) {
            mListView.setVisibility(GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mNetStateView != null) {
            mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            mNetStateView.setVisibility(GONE);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mListView != null) {
            mListView.onRefreshComplete();
            // Selection is reset to the first row in a posted runnable, so each completed refresh
            // scrolls back to the top.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    if (mListView != null) {
                        mListView.setSelection(0);
                    }
                }
            });

        }
    }

    @Override
    public void onMoreComplete() {
        if (mListView != null) {
            mListView.onMoreComplete();
        }
    }

    @Override
    public void onNetFail(final Throwable error) {
        if (mNetStateView != null) {
            // The state change is delayed by 50ms while the list is hidden immediately;
            // UnknownHostException shows the disconnect state and any other error the general
            // failure state.
            mNetStateView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (error instanceof UnknownHostException) {
                        mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
                    } else {
                        mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                    }
                    mNetStateView.setVisibility(VISIBLE);
                }
            }, 50);
        }

        if (mListView != null) {
            mListView.setVisibility(GONE);
        }
    }

    @Override
    public void onNoDataFail() {
        // Assumes the layout provided net_state, since this path dereferences the state view
        // directly.
        mNetStateView.post(new Runnable() {
            @Override
            public void run() {
                mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                mNetStateView.setVisibility(VISIBLE);
            }
        });
        // Hands null to the adapter through the same posted path as any other list.
        setList(null);

        if (mListView != null) {
            mListView.setVisibility(GONE);
        }
    }

    @Override
    public void onNormal() {
        if (mNetStateView != null) {
            mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            mNetStateView.setVisibility(GONE);
        }
    }

	@Override
	public boolean isNormal() {
		// Normal only when there is no state view or it is in its default state; loading, failure
		// and no-data states all count as not normal.
		return mNetStateView == null
				|| mNetStateView.getCurState().equals(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
	}

	protected abstract View createItemView(Context context, ViewGroup parent);

    protected abstract BaseHolder<T> createItemHolder(Context context, View view);

    /**
     * Non-static inner class so it can call the outer view's abstract factories for each new
     * convert view and holder.
     */
    class Adapter extends ArrayListAdapter<T, BaseHolder<T>> {
        public Adapter(Context context) {
            super(context);
        }

        @Override
        protected void getView(int position, View convertView, BaseHolder<T> holder, ViewGroup parent) {
            // A position past the end of mList leaves the holder's previous bean in place.
            if (mList != null && mList.size() > position) {
                holder.setBean(mList.get(position));
            }
        }

        @Override
        protected View getConvertView(ViewGroup parent) {
            return createItemView(BaseCListView.this.getContext(), parent);
        }

        @Override
        protected BaseHolder<T> holderChildView(View convertView) {
            return createItemHolder(BaseCListView.this.getContext(), convertView);
        }
    }

}
