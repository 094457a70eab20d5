/*
 * Shows the important-news tab as a paged list. Pages of 20 items are requested for this tab's
 * title, and each result is turned into InformationBean rows for a RecommendAdapter. A state view
 * covers the empty, failed and disconnected cases. Page 1 loads on the first visibility, on
 * pull-to-refresh and from the state view's refresh button. onMore asks for the next page until
 * the adapter holds the server's total. mCurPage, mMaxCount and mInfomationList are shared by the
 * request, success and error paths.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.InformationProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.news.news.adapter.RecommendAdapter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/*重要新闻*/
public class NewsImportantFragment extends NewsBaseFragment
        implements CListView.OnRefreshListener, CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack, View.OnClickListener {
    @BindView(com.calnetor.irr.R.id.listid)
    CListView mCListView;
    private RecommendAdapter mAdapter;
    @BindView(com.calnetor.irr.R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;

    private int mCurPage = 1;
    private int mMaxCount = 0;
    private List<InformationBean> mInfomationList = new ArrayList<>();
    /**
     * Read once per instance from resources and sent with every list request.
     */
    private final String mTitle = BaseApp.getInstance().getString(R.string.tab_title_important);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item;
    }


    private void init() {

        // mRequestManger, like mService, comes from NewsBaseFragment; the manager is fetched once
        // and then reused.
        if (mRequestManger==null){
            mRequestManger = getRequestManager();
        }
        if (mAdapter==null){
            mAdapter = new RecommendAdapter(getActivity());
        }
        mAdapter.setFeedBackEnable(true);
        mCListView.setMoreEnable(true);
        mCListView.setAdapter(mAdapter);
    }

    @Override
    protected void onVisible(boolean firstUserVisibleHint){
        // Only the first visibility triggers a load; returning to the tab later keeps the current
        // list.
        if(firstUserVisibleHint) {
            mCurPage = 1;
            sendNewsListRequest();
        }
        super.onVisible(firstUserVisibleHint);
    }
    private void initEvent() {
        mCListView.setonRefreshListener(this);
        mCListView.setMoreListener(this);
        mCListView.setCListViewAllItemsLoadedCallBack(this);
        mNoInquiryContainer.setBtnRefreshClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The state view's refresh button reuses the first-visibility path, restarting from page
        // 1.
        onVisible(true);
    }


    @Override
    protected void hideTips() {

    }

    @Override
    public void onMore() {
        // Stops the load-more indicator without sending a request when all rows are loaded, for
        // example 40 rows with mMaxCount 40. It does the same when the adapter or the request
        // manager is missing.
        if (mAdapter == null || mAdapter.getCount() >= mMaxCount || mRequestManger == null) {
            mCListView.onMoreComplete();
            return;
        }
        // The page number moves forward before the request; onErrorResponse moves it back if the
        // request fails.
        mCurPage++;
        sendNewsListRequest();
    }

    @Override
    public void onRefresh() {
        if (mRequestManger == null) {
            return;
        }
        mCurPage = 1;
        sendNewsListRequest();
    }

    /**
     * Before any response mMaxCount is 0, so this reports true as soon as the adapter exists.
     */
    @Override
    public boolean isAllItemsLoaded() {
        return mAdapter != null
                && mMaxCount <= mAdapter.getCount();
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // Only successful information-list responses are handled, and only while the fragment is
        // attached. hideWaitDialog still runs after every callback.
        if (code >= 0 && mService != null && isAdded() &&
                "/whitelist/information".equals(operationType)) {

            // The server's total count, which onMore and isAllItemsLoaded compare with the
            // adapter's row count.
            mMaxCount = mService.getCount();
            // 加载更多时保留已有数据
            if (mCListView.onMoreState() != 2) {
                mInfomationList.clear();
            }
            List<InformationProto.InformationList.Information> informations = mService.getInformationList();
            if (informations != null) {
                for (InformationProto.InformationList.Information information : informations) {
                    InformationBean bean = new InformationBean();
                    bean.setImageUrl(information.getImageUrl());
                    bean.setInfoType(information.getInfoType());
                    bean.setPublishTime(information.getPublishTimestamp());
                    bean.setReadCount(information.getReadCount());
                    bean.setTitle(information.getTitle());
                    // The ticker count is stored through setStockCode, and the numeric info id is
                    // stored as a string.
                    bean.setStockCode(information.getTickerCount());
                    bean.setSource(information.getSource());
                    bean.setInfoId(information.getInfoId() + "");
                    mInfomationList.add(bean);
                }
            }

            // The same list object goes to the adapter each time. It is cleared in place for a
            // fresh load and appended to when loading more.
            mAdapter.setList(mInfomationList);
            // An empty result hides the list and shows the no-news state; otherwise the state view
            // returns to its default.
            mCListView.setVisibility(!mInfomationList.isEmpty() ? View.VISIBLE : View.GONE);
            if (mInfomationList != null && !mInfomationList.isEmpty()) {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS);
            }

            // Both indicators are stopped, whichever one started this request.
            mCListView.onMoreComplete();
            mCListView.onRefreshComplete();

        }
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        // Undoes the page step made by onMore, so the next attempt asks for the same page again.
        // Page 1 is never decremented.
        if ("/whitelist/information".equals(operationType) && mCurPage > 1) {
            mCurPage--;
        }
        mCListView.onMoreComplete();
        mCListView.onRefreshComplete();
        // Rows already shown stay visible after a failure; only an empty list is replaced by an
        // error state. Unknown-host and timeout errors show the disconnected state, and any other
        // error shows the generic failure.
        if (mInfomationList.isEmpty()) {
            mCListView.setVisibility(View.GONE);
            if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
            }
        }
        super.onErrorResponse(operationType, error, tag, throwable);
    }

    @Override
    protected void sendNewsListRequest() {
        // Twenty items per page. With mMaxCount 45, pages 1, 2 and 3 bring the adapter to 20, 40
        // and 45 rows, and then onMore stops.
        final int PAGE_SIZE = 20;
        if (mRequestManger != null) {
            mRequestManger.informationFristRequest(this, mTitle, mCurPage, PAGE_SIZE, this, this);
        }
    }

}
