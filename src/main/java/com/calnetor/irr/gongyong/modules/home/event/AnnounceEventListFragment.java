/*
 * Shows announcement events in expandable sections inside a pull-to-refresh list, for an event
 * type and date range given as arguments. A presenter made in onCreate does the loading: it is
 * attached with the event type the first time the page is visible and restarted on refresh, on
 * view recreation and on new dates. Through the view contract it reads the dates, clears old
 * sections, adds sections with setView and calls refreshList. The loading, normal, network-failure
 * and no-data states swap the list for the network state view, and the presenter is detached in
 * onDestroy.
 */
package com.calnetor.irr.gongyong.modules.home.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableLayoutHelper;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseNetStateFragment;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.event.SelfStockEventDetailListAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;

public class AnnounceEventListFragment extends BaseNetStateFragment
        implements IContract.IView {

    @BindView(R.id.recyclerView)
    CRecyclerView mRecyclerView;
    @BindView(R.id.net_state)
    NetworkAbnormalStateView mNetStateView;

    private IContract.IPresenter mPresenter;
    private SectionedExpandableLayoutHelper<SelfStockEventBean> mLayoutHelper;

    private int mEventType = 0;
    private String mBeginDate = "";
    private String mEndDate = "";

    /**
     * The values go into the arguments Bundle so they are restored when the system recreates the
     * fragment.
     */
    public static AnnounceEventListFragment newInstance(int eventType, String beginDate,
                                                        String endDate) {
        AnnounceEventListFragment fragment = new AnnounceEventListFragment();
        Bundle args = new Bundle();
        args.putInt("eventType", eventType);
        args.putString("beginDate", beginDate);
        args.putString("endDate", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            mEventType = args.getInt("eventType", 0);
            mBeginDate = args.getString("beginDate");
            mEndDate = args.getString("endDate");
        }

        // The presenter is created once per fragment instance, with the activity and this fragment
        // as its view.
        if (null == mPresenter) {
            mPresenter = new AnnounceEventPresenter(getActivity(), this);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_announce_event_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper and refresh listener are built for each new view. mRecyclerView must already
        // be bound here, because it is dereferenced without a check.
        boolean viewRecreated = null != mLayoutHelper;
        SelfStockEventDetailListAdapter mAdapter = new SelfStockEventDetailListAdapter(getActivity());
        mLayoutHelper = new SectionedExpandableLayoutHelper<>(getActivity(), mRecyclerView.getRecyclerView(), mAdapter);
        // Pulling to refresh restarts the request and ends the refresh indicator at once, without
        // waiting for the response.
        mRecyclerView.setOnRefreshListener(new CListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.restartRequest();
                mRecyclerView.onRefreshComplete();
            }
        });
        // A rebuilt view starts with an empty helper, so a page that has loaded asks again.
        if (viewRecreated && !isFirstVisible()) {
            mPresenter.restartRequest();
        }
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // Loading starts lazily: the presenter is attached only on the first time the page becomes
        // visible and only if it exists.
        if (isVisible && isFirstVisible() && null != mPresenter) {
            mPresenter.attachView(mEventType);
        }
        super.onVisible(isVisible);
    }

    /**
     * 刷新传递过来的日期对应的数据
     *
     * @param beginDate 起始日期
     * @param endDate   终止日期
     */
    public void startRefreshData(String beginDate, String endDate) {
        // The dates are stored before restartRequest, so any getBeginDate or getEndDate read
        // during the new request returns them.
        mBeginDate = beginDate;
        mEndDate = endDate;
        // Before onCreate there is no presenter, so only the dates are kept.
        if (null != mPresenter) {
            mPresenter.restartRequest();
        }
    }

    @Override
    public String getBeginDate() {
        return mBeginDate;
    }

    @Override
    public String getEndDate() {
        return mEndDate;
    }

    @Override
    public void setView(String title, int first, String second,
                        String third, String forth,
                        ArrayList<SelfStockEventBean> list) {
        // One call per section; mLayoutHelper is created in onActivityCreated, so this must not be
        // reached before that.
        mLayoutHelper.addSection(title, first, second, third, forth, list);
    }

    @Override
    public LifecycleTransformer<ResultProto.Result> bindLifecycle() {
        // Ties the presenter's result stream to this fragment's lifecycle, so it is disposed at
        // the matching lifecycle event.
        return bindToLifecycle();
    }

    @Override
    public void refreshList() {
        // onNormal makes the list visible first, then the helper redraws its sections.
        onNormal();
        if (null != mLayoutHelper) {
            mLayoutHelper.notifyDataSetChanged();
        }
    }

    @Override
    public void clearOldData() {
        // The helper is null until onActivityCreated has run, so an early clear does nothing.
        if (null != mLayoutHelper) {
            mLayoutHelper.reset();
        }
    }

    @Override
    public void onDestroy() {
        if (null != mPresenter) {
            // Detaching here, before super.onDestroy, removes the presenter's link to this
            // fragment.
            mPresenter.DetachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String... msg) {
        if (null != mRecyclerView) {
            // The list stays hidden while the state view shows progress; onNormal, onNetFail or
            // onNoDataFail then decide whether it comes back.
            mRecyclerView.setVisibility(View.GONE);
        }
        showNetStateViewLoading();
    }

    @Override
    public void hideLoading() {
        hideNetStateViewLoading();
    }

    @Override
    public void onNormal() {
        super.onNormal();
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetFail(Throwable throwable) {
        // Failure keeps the list hidden and leaves the base class's state view in charge.
        super.onNetFail(throwable);
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoDataFail() {
        // An empty result is handled like a failure: the list is hidden and the base class shows
        // its no-data state.
        super.onNoDataFail();
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
