/*
 * Shows paged report search results in a list that loads more as it scrolls, fetching PAGESIZE
 * items per request. startSearch resets to page 1 and clears the list only when the query text
 * changes, and getData requests the current pageNow. networkFinished appends a page and switches
 * between the list and the state view, and onErrorResponse shows a disconnect or failure state.
 * Load-more advances pageNow while the server's total exceeds the loaded count. A failed page
 * steps pageNow back, so the next attempt asks for the same page. Tapping an item opens the report
 * detail through ARouter.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.globalsearch.main.adapter.GlobalSearchInnerStudyAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Note 全局搜索-> 找研究Fragment
 */

public class GlobalSearchInnerStudyFragment extends GlobalSearchBaseFragment implements
        AdapterView.OnItemClickListener {

    private GlobalSearchRequestManager mInnerRequestManager;
    private GlobalSearchInnerStudyAdapter mGlobalSearchNewsAdapter;
    /**
     * A 1-based page index sent with each request.
     */
    private int pageNow = 1;
    private static final int PAGESIZE = 20;
    /**
     * The total reported by the last accepted reply, compared with dataSearchList.size() to decide
     * whether more pages remain.
     */
    private int dataMaxCount;
    /**
     * Collects results across pages, and the adapter is given this same list.
     */
    private List<SearchResultDetailProto.ReportSearchResult> dataSearchList = new ArrayList<>();
    /**
     * The last query. It starts empty, so startSearch("") sends nothing, while the first non-empty
     * query does.
     */
    private String minputString = "";
    /**
     * Counts the restarts from page 1 (a new query). A reply to a request sent before the latest
     * restart is dropped, so it never joins the new list.
     */
    private int searchCount;

    @BindView(R.id.lv_datalistview)
    CListView mLvDatalistview;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_search_inner_study;
    }

    public static GlobalSearchInnerStudyFragment newInstance(boolean enterState) {
        GlobalSearchInnerStudyFragment fragment = new GlobalSearchInnerStudyFragment();
        Bundle args = new Bundle();
        args.putBoolean("param", enterState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean enterState = getArguments().getBoolean("param");
        setEnterState(enterState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // The adapter null check makes this body run only once per fragment instance.
        if (null == mGlobalSearchNewsAdapter) {
            mGlobalSearchNewsAdapter = new GlobalSearchInnerStudyAdapter(mContext);
            mLvDatalistview.setAdapter(mGlobalSearchNewsAdapter);
            // Load-more is on and pull-to-refresh is off, so new data arrives only through
            // startSearch, onMore or the retry button.
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();
            // The request manager is created last. getData called before init sends nothing,
            // because of the null check below.
            mInnerRequestManager = new GlobalSearchRequestManager();
        }
    }

    private void getData(String input) {
        // A null input keeps the stored query, which is how load-more repeats the current search
        // for the next page.
        if (null != input) {
            minputString = input;
        }
        // Only the first page shows the wait dialog.
        if (pageNow == 1) {
            showWaitDialog();
        }

        if (null != mInnerRequestManager) {

            // Captures searchCount for this request. The callbacks compare it with the current
            // value and forward the reply only when no newer search has started.
            final int count = searchCount;
            mInnerRequestManager.getSearchInnerReportList(
                    new NetCallBack() {
                        @Override
                        public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
                            if (count == searchCount) {
                                GlobalSearchInnerStudyFragment.this.networkFinished(operationType, business, code, tag);
                            }
                        }

                        @Override
                        public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
                            if (count == searchCount) {
                                GlobalSearchInnerStudyFragment.this.onErrorResponse(operationType, error, tag, throwable);
                            }
                        }
                    },
                    this,
                    minputString,
                    pageNow,
                    PAGESIZE,
                    this);
        }

    }

    private void setListener() {
        mLvDatalistview.setMoreListener(new CListView.OnMoreListener() {
            @Override
            public void onMore() {
                // For example, with a total of 45 and 40 loaded, pageNow goes from 2 to 3 and a
                // request follows. With 45 loaded, the spinner just stops.
                if(dataMaxCount> dataSearchList.size()) {
                    pageNow++;
                    getData(null);
                } else {
                    mLvDatalistview.onMoreComplete();
                }
            }
        });

        mLvDatalistview.setCListViewAllItemsLoadedCallBack(new CListView.IsCListViewAllItemsLoadedCallBack() {

            @Override
            public boolean isAllItemsLoaded() {
                // Before any reply dataMaxCount is 0, so this returns true and the list treats
                // everything as loaded.
                if (null != dataSearchList && dataMaxCount <= dataSearchList.size())
                    return true;
                return false;
            }
        });

        mNoInquiryContainer.setBtnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reuses the stored query at the current pageNow.
                getData(minputString);
            }
        });
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // Only the report-search operation type with a non-negative code is accepted, and only
        // while the fragment is attached.
        if ("/whitelist/v2/searchReport".equals(operationType) && code >= 0 && this.isAdded()) {
            // Each accepted reply replaces the total, and it is not summed across pages.
            dataMaxCount = getDataDetailService().getSearchResultDetail().getReportSearchCount();
            // A positive total appends this page and shows the list. A total of 0 shows the
            // no-data state instead.
            if(dataMaxCount > 0) {
                dataSearchList.addAll(getDataDetailService().getSearchResultDetail().getReportSearchResultList());
                mGlobalSearchNewsAdapter.setList(dataSearchList);
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                mNoInquiryContainer.setVisibility(View.GONE);
                mLvDatalistview.setVisibility(View.VISIBLE);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                mNoInquiryContainer.setVisibility(View.VISIBLE);
                mLvDatalistview.setVisibility(View.GONE);
            }
        } else {
            // Any other reply counts as a failed page. Stepping back, for example from 3 to 2,
            // makes the next load-more ask for page 3 again. Page 1 never drops lower.
            if (pageNow > 1) pageNow--;
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
            mNoInquiryContainer.setVisibility(View.VISIBLE);
            mLvDatalistview.setVisibility(View.GONE);
        }
        // Both branches end the load-more indicator and the dialog, so neither is left spinning.
        mLvDatalistview.onMoreComplete();
        hideWaitDialog();
    }
    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        // Same step-back as a rejected reply, so the failed page is asked for again.
        if (pageNow > 1) pageNow--;
        // A timeout or an unknown host shows the disconnected state, and any other error shows the
        // generic failure state.
        if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
        } else {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        }
        mLvDatalistview.onMoreComplete();
        mNoInquiryContainer.setVisibility(View.VISIBLE);
        mLvDatalistview.setVisibility(View.GONE);
        hideWaitDialog();
    }

    @Override
    public void startSearch(String input) {
        // The same query twice sends only one request. A change resets paging, bumps searchCount
        // so that replies still in flight are dropped, and clears the old results.
        if (!minputString.equals(input)) {
            pageNow = 1;
            searchCount++;
            dataSearchList.clear();
            if (null != mGlobalSearchNewsAdapter) {
                // Refreshes the list so it shows empty until the new reply arrives.
                mGlobalSearchNewsAdapter.notifyDataSetChanged();
            }
            getData(input);
        }
    }

    @Override
    public void setEnterState(boolean enterState) {
        mEnterByLink = enterState;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions are offset by one: position 1 maps to index 0 of dataSearchList. Position 0
        // and positions beyond the list are ignored.
        if(position <= dataSearchList.size() && position > 0) {
            SearchResultDetailProto.ReportSearchResult result = dataSearchList.get(position - 1);
            // Opens the detail screen with the report's rid as a string and the inner research
            // report type.
            ARouter.getInstance()
                    .build("/morning/report/detail")
                    .withString("bundle_info_id", String.valueOf(result.getRid()))
                    .withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
                    .navigation();
        }
    }
}
