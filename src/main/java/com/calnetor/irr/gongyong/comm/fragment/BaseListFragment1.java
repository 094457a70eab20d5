/*
 * Fragment base for a CListView with an optional header, load-more and pull-to-refresh. After the
 * activity is created, handleIntent runs and then init, which sets up the list's features and
 * listeners, attaches the header once, and creates the adapter once. The adapter binds each row
 * through the subclass's view holder and reports taps to the cell listener. Error responses clear
 * the loading flags and show the no-data state when the data list is empty. Subclasses that enable
 * load-more or refresh must override onMore or onRefresh without calling super.
 */
package com.calnetor.irr.gongyong.comm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BaseListFragment1<D, H extends IBaseViewHold<D>> extends BaseFragment
        implements CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack, CListView.OnRefreshListener {

    /**
     * click cell listener
     */
    public interface OnCellClickListener<D> {
        void onCellClick(View view, D info);
    }

    FrameLayout mFlHeaderViewContainer;
    CListView mListView;
    NetworkAbnormalStateView mNoDataView;
    LinearLayout mContentContainer;
    /**
     * 总的item数量
     */
    protected int mTotalItemCount = -1;
    /**
     * Set by subclasses while a load is in progress; onErrorResponse resets both.
     */
    protected boolean mOnLoadMore = false;
    protected boolean mOnRefresh = false;

    /**
     * headerview
     */
    private View mHeaderView;

    protected BaseListAdapter<D, H> mAdapter;
    /**
     * 点击cell监听
     */
    private BaseListActivity1.OnCellClickListener mCellClickListener;

    //DataList
    protected List<D> mDataList;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // handleIntent runs before init so the subclass has read its arguments before the list is
        // set up; the views it needs were already found in onCreateView.
        handleIntent();
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assumes the base class inflated fragment_base_list_layout, so every id is present and
        // view is not null.
        mFlHeaderViewContainer = (FrameLayout)view.findViewById(R.id.fl_header_view_container);
        mListView = (CListView)view.findViewById(R.id.lv_listView);
        mNoDataView = (NetworkAbnormalStateView)view.findViewById(R.id.view_no_data);
        mContentContainer = (LinearLayout)view.findViewById(R.id.ll_content_container);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list_layout;
    }

    /**
     * handle intentData
     */
    protected abstract void handleIntent();

    /**
     * init params
     */
    private void init() {
        // Without a list view nothing is set up, and the adapter and mDataList stay null.
        if (mListView == null) {
            return;
        }
        mListView.setMoreEnable(getMoreEnable());
        mListView.setRefreshEnable(getRefreshEnable());
        mListView.setMoreListener(this);
        mListView.setonRefreshListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);

        // header view
        if (hasListHeaderView()) {
            // The header is created only once and added to the current container if not already in it.
            if (mHeaderView == null) {
                mHeaderView = createHeaderView();
            }
            if (mHeaderView.getParent() != mFlHeaderViewContainer) {
                if (mHeaderView.getParent() != null) {
                    ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                }
                mFlHeaderViewContainer.addView(mHeaderView);
            }
        }
        else {
            // With no header, the container is hidden so it takes no space.
            mFlHeaderViewContainer.setVisibility(View.GONE);
        }

        // The adapter is created only once and attached to the current list view.
        if (mAdapter == null) {
            // Anonymous adapter that captures the fragment, so item layout, holder creation and
            // the click listener all come from it.
            mAdapter = new BaseListAdapter<D, H>(mContext) {
                @Override
                protected View getConvertView() {
                    return View.inflate(mContext, getItemLayoutId(), null);
                }

                @Override
                protected H holderChildView(View convertView) {
                    return createViewHolder(convertView);
                }

                @Override
                protected void getView(final int position, View convertView, H holder, ViewGroup parent) {
                    // A null entry skips binding, so the recycled row keeps whatever it showed
                    // before.
                    D data = mList.get(position);
                    if (data != null) {
                        holder.setContent(position, data);

                        // The last row hides its bottom line; with three items, only position 2
                        // does.
                        if (position == getList().size() - 1) {
                            holder.setBottomLineVisible(View.GONE);
                        }
                        else {
                            holder.setBottomLineVisible(View.VISIBLE);
                        }

                        // set on click listener
                        if (holder.getRootView() != null) {
                            // The listener is set again on every bind and captures this bind's
                            // position and data. Analytics tracking runs after the cell callback,
                            // even when there is no listener.
                            holder.getRootView().setOnClickListener(v -> {
                                if (mCellClickListener != null) {
                                    mCellClickListener.onCellClick(position, v, data);
                                }
                                ViewClickHookAop.trackViewOnClick(v);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    }
                }
            };
        }
        mListView.setAdapter(mAdapter);

        // Replaced on every init and not passed to the adapter here; subclasses fill it.
        mDataList = new ArrayList<>();
    }

    protected void showEmptyView() {
        // Acts only when mDataList is empty; otherwise the current views are left as they are.
        if (GlobalUtil.checkListEmpty(mDataList)) {
            mContentContainer.setVisibility(View.GONE);
            mNoDataView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
        }
    }

    protected void showContentView() {
        mContentContainer.setVisibility(View.VISIBLE);
    }


    /**
     * get listview
     */
    protected CListView getListView() {
        return mListView;
    }

    /**
     * get header View
     */
    protected View getHeaderView() {
        return mHeaderView;
    }

    /**
     * get layout id
     */
    protected abstract int getItemLayoutId();

    /**
     * get item view holder
     */
    protected abstract H createViewHolder(View rootView);

    /**
     * get indicator title value
     */
    protected abstract String getCTitleValue();

    /**
     * get more enable
     */
    protected  abstract boolean getMoreEnable();

    /**
     * get refresh enable
     */
    protected abstract boolean getRefreshEnable();

    /**
     * create header view
     */
    protected abstract View createHeaderView();

    /**
     * has header view
     */
    protected abstract boolean hasListHeaderView();

    /**
     * send get list request
     */
    protected abstract void sendGetListRequest();

    @Override
    public void onErrorResponse(String requestTag, String errorCode, String errorMsg, Throwable e) {
        super.onErrorResponse(requestTag, errorCode, errorMsg, e);
        // Both flags are cleared so the next load or refresh can start after a failure.
        mOnLoadMore = false;
        mOnRefresh = false;
        showEmptyView();
    }

    @Override
    public void onMore() {
        // With load-more enabled, the base method throws, which forces an override that does not
        // call super; when it is disabled the call does nothing.
        if (getMoreEnable()) {
            throw new RuntimeException("must complete onMore() method, and subClass should remove super.onMore()");
        }
    }

    @Override
    public void onRefresh() {
        if (getRefreshEnable()) {
            // Same guard as onMore, applied when refresh is enabled.
            throw new RuntimeException("must complete onRefresh() method, and subClass should remove super.onMore()");
        }
    }


    /**
     * The listener type comes from BaseListActivity1 and is called with the position, the tapped
     * view and the row data.
     */
    protected void setOnCellClickListener(BaseListActivity1.OnCellClickListener<D> listener) {
        this.mCellClickListener = listener;
    }
}
