/*
 * Shows paged broker research report search results inside the global search, and refetches them
 * when the login state changes. startSearch and onVisible reset to page 1, bump searchCount and
 * call getData. getData sends the request through the fragment's own GlobalSearchRequestManager.
 * Replies tagged with an older searchCount are dropped. The rest go to networkFinished or
 * onErrorResponse, which append results or show an error state, and step pageNow back on failure.
 * Load-more, retry and item taps share pageNow, dataMaxCount and dataSearchList with them.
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
import com.calnetor.irr.gongyong.modules.globalsearch.main.adapter.GlobalSearchBrokerReportAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 券商研报类
 *
 */
public class GlobalSearchBrokerReportFragment extends GlobalSearchBaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_list)
    CListView mLvDatalistview;
    @BindView(R.id.net_state)
    NetworkAbnormalStateView mNoInquiryContainer;

    private static final int PAGESIZE = 20;
    private int pageNow = 1;
    private int dataMaxCount;

    private List<SearchResultDetailProto.ExternalReportSearchResult> dataSearchList = new ArrayList<>();
    private GlobalSearchBrokerReportAdapter mGlobalSearchNewsAdapter;

    /**
     * Login state as recorded by init or by the last login-change refetch; onVisible compares it
     * with the current state.
     */
    private boolean isLogin;

    /**
     * Created in init and used by every getData call, so no request can be sent before init has
     * run.
     */
    private GlobalSearchRequestManager mInnerRequestManager;

    private String minputString = "";

    /**
     * Counts the restarts from page 1 (a new query, a login change). A reply to a request sent
     * before the latest restart is dropped, so it never joins the new list.
     */
    private int searchCount;

    public static GlobalSearchBrokerReportFragment newInstance(boolean isFromLink) {
        GlobalSearchBrokerReportFragment fragment = new GlobalSearchBrokerReportFragment();
        Bundle bundle = new Bundle();
        // 入参
        bundle.putBoolean("param", isFromLink);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean mEnterByLink = getArguments().getBoolean("param");
        setEnterState(mEnterByLink);
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_clist;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        // When the login state differs from the stored one, the current query restarts from page
        // 1. The new state is stored afterwards, so each change triggers one refetch.
        if (isLogin != CurrentUser.getInstance().isLogin()) {
            pageNow = 1;
            searchCount++;
            dataSearchList.clear();
            mGlobalSearchNewsAdapter.notifyDataSetChanged();
            getData(minputString);
            isLogin = CurrentUser.getInstance().isLogin();
        }
    }

    private void init() {
        isLogin = CurrentUser.getInstance().isLogin();
        if (mGlobalSearchNewsAdapter == null) {
            mGlobalSearchNewsAdapter = new GlobalSearchBrokerReportAdapter(mContext);
            mLvDatalistview.setAdapter(mGlobalSearchNewsAdapter);
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();

            mInnerRequestManager = new GlobalSearchRequestManager();
        }
    }

    /**
     * Passing null keeps the stored query, as load-more and retry do. The wait dialog shows only
     * for page 1.
     */
    private void getData(String inputString) {
        if (inputString != null) {
            minputString = inputString;
        }
        if (pageNow == 1) {
            showWaitDialog();
        }

        // Tags the request with the restart count at send time. For example, a page-2 request sent
        // at count 3 is ignored if its reply arrives after startSearch has raised the count to 4.
        final int count = searchCount;
        mInnerRequestManager.getSearchExReportList(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
                if (count == searchCount) {
                    GlobalSearchBrokerReportFragment.this.networkFinished(operationType, business, code, message);
                }
            }

            @Override
            public void onErrorResponse(String operationType, String message, String code, Throwable throwable) {
                if (count == searchCount) {
                    GlobalSearchBrokerReportFragment.this.onErrorResponse(operationType, message, code, throwable);
                }
            }
        }, this, minputString, pageNow, PAGESIZE, this);
    }

    private void setListener() {
        mLvDatalistview.setMoreListener(new CListView.OnMoreListener() {
            @Override
            public void onMore() {
                // Fetches the next page only while fewer items are held than the reported total.
                // For example, a total of 30 with 20 held asks for page 2.
                if (dataMaxCount > dataSearchList.size()) {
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
                if (dataSearchList != null) {
                    return dataMaxCount <= dataSearchList.size();
                } else {
                    return false;
                }
            }
        });

        mNoInquiryContainer.setBtnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks again for the page that failed, for the stored query.
                if (!dataSearchList.isEmpty()) {
                    // A failed load-more already stepped pageNow back, so with results shown this
                    // returns to the failed page. With an empty list, page 1 is asked for again.
                    pageNow++;
                }
                getData(null);
            }
        });
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // Results are applied only for the searchExReport path with a non-negative code while the
        // fragment is attached.
        if ("/whitelist/v2/searchExReport".equals(operationType) && code >= 0 && isAdded()) {
            dataMaxCount = getDataDetailService().getSearchResultDetail().getExternalReportSearchCount();

            // With results, the list shows and the state view is hidden. With a total of 0, the
            // empty-search state shows and the list is hidden.
            if (dataMaxCount > 0) {
                dataSearchList.addAll(getDataDetailService().getSearchResultDetail().getExternalReportSearchResultList());
                mGlobalSearchNewsAdapter.setList(dataSearchList);
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);

                mLvDatalistview.setVisibility(View.VISIBLE);
                mNoInquiryContainer.setVisibility(View.GONE);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                mLvDatalistview.setVisibility(View.GONE);
            }
        } else {
            // A reply for another path or with a negative code is shown as disconnected. The page
            // step-back lets the next load-more ask for the same page again.
            if (pageNow > 1) {
                pageNow--;
            }
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
        }
        // Runs for every outcome, so the footer and the dialog never stay in a loading state.
        mLvDatalistview.onMoreComplete();
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        if (pageNow > 1) {
            pageNow--;
        }
        // A timeout or an unknown host shows the disconnected state; any other error shows the
        // general failure state.
        if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {//网络异常
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
        } else {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        }
        // The list is hidden on any error, even with earlier pages loaded, so the state view with
        // its retry button is what shows.
        mLvDatalistview.setVisibility(View.GONE);
        mLvDatalistview.onMoreComplete();

        hideWaitDialog();
    }

    @Override
    public void startSearch(String searchString) {
        // For the same query, nothing is sent. A new query also bumps searchCount, so replies
        // still on their way for the old query are ignored.
        if (!minputString.equals(searchString)) {
            pageNow = 1;
            searchCount++;
            dataSearchList.clear();
            if (mGlobalSearchNewsAdapter != null) {
                mGlobalSearchNewsAdapter.notifyDataSetChanged();
            }
            getData(searchString);
        }
    }

    /**
     * 设置是否通过外链进入
     *
     * @param mEnterByLink
     */
    @Override
    public void setEnterState(boolean mEnterByLink) {
        this.mEnterByLink = mEnterByLink;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only positions 1 to size open a report, each mapping to index position - 1; position 0
        // does nothing. The report id is passed as framework_uid to the abstract web view route.
        if (position <= dataSearchList.size() && position > 0) {
            SearchResultDetailProto.ExternalReportSearchResult result = dataSearchList.get(position - 1);
            ARouter.getInstance().build("/quanshang/research/abstract/webview")
                    .withString("framework_uid", String.valueOf(result.getErId())).navigation();
        }
    }
}
