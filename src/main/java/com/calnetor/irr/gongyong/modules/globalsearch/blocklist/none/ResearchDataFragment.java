/*
 * Shows a paged list of research-table search results for a keyword, and a tap opens either a
 * picture view or an abstract page. startSearch, the refresh button and a login change each reset
 * to page 1 and call getData. Reaching the end of the list calls onMore, which asks for the next
 * page with the same keyword. Replies come back through a callback that forwards them only when no
 * newer page-1 request has been sent. Each successful reply appends its rows to mDataSearchList,
 * and its total decides whether more pages are asked for.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchBaseFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ResearchDataFragment extends GlobalSearchBaseFragment implements AdapterView.OnItemClickListener,
        CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack,
        View.OnClickListener {

    @BindView(R.id.lv_list)
    CListView mLvSearchData;
    @BindView(R.id.tv_search_data_result)
    TextView mTextView_searchDataResult;
    @BindView(R.id.net_state)
    NetworkAbnormalStateView mNoInquiryContainer;
    @BindView(R.id.v_search_data_result_lines)
    View vSearchDataResultLines;

    private ResearchDataAdapter mDataFragmentAdapter;
    private GlobalSearchRequestManager mInnerRequestManager;
    /**
     * Total number of results from the latest reply; onMore and isAllItemsLoaded compare it with
     * the rows held so far.
     */
    private int dataMaxCount;
    private List<SearchResultDetailProto.IndicFromReportSearch> mDataSearchList = new ArrayList<>();
    /**
     * Page to request, counted from 1; onMore raises it and a failed request lowers it again.
     */
    private int mPageNow = 1;
    /**
     * Keyword of the current list; because it starts empty, a first startSearch with an empty
     * keyword sends nothing.
     */
    private String mInputString = "";
    private int mPageSize = 20;
    /**
     * Login state seen at the last load; onVisible reloads when the current state differs.
     */
    private boolean isLogin;
    /**
     * Counts the requests of page 1 (a new keyword, a login change, a retry). A reply to a request
     * sent before the latest of them is dropped, so it never joins the new list.
     */
    private int searchCount;

    public GlobalSearchRequestManager getInnerRequestManager() {
        if (mInnerRequestManager == null) {
            mInnerRequestManager = new GlobalSearchRequestManager();
        }
        return mInnerRequestManager;
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.global_search_data_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isLogin = CurrentUser.getInstance().isLogin();
        // Adapter and list listeners are set up only once, but the refresh button listener is set
        // on every call.
        if (mDataFragmentAdapter == null) {
            mDataFragmentAdapter = new ResearchDataAdapter(getActivity());
            mLvSearchData.setAdapter(mDataFragmentAdapter);
            mLvSearchData.setMoreEnable(true);
            mLvSearchData.setRefreshEnable(false);
            mLvSearchData.setOnItemClickListener(this);
            mLvSearchData.setMoreListener(this);
            mLvSearchData.setCListViewAllItemsLoadedCallBack(this);
        }
        mNoInquiryContainer.setBtnRefreshClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The refresh button of the state view starts over from page 1 with the last keyword.
        mPageNow = 1;
        mDataSearchList.clear();
        getData(mInputString);
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // A login or logout since the last check can change the results, so the list restarts from
        // page 1 and the snapshot is updated.
        if (isLogin != CurrentUser.getInstance().isLogin()) {
            mPageNow = 1;
            mDataSearchList.clear();
            getData(mInputString);
            isLogin = CurrentUser.getInstance().isLogin();
        }
        if (mDataFragmentAdapter != null) {
            mDataFragmentAdapter.notifyDataSetChanged();
        }
        super.onVisible(isVisibleToUser);
    }


    @Override
    public void networkFinished(final String statusCode, BaseBusinessProcess bp, int reqId, String msg) {
        // Only the research-table reply from a data-detail service is handled, and only while the
        // fragment is attached, since getString needs an attached fragment.
        if (reqId >= 0 && bp instanceof DataDetailService
                && "/whitelist/v2/researchTable".equals(statusCode) && isAdded()) {
            dataMaxCount = getDataDetailService().getSearchResultDetail().getIndicFromReportSearchCount();
            if (dataMaxCount > 0) {
                vSearchDataResultLines.setVisibility(View.VISIBLE);
                mLvSearchData.setVisibility(View.VISIBLE);
                mTextView_searchDataResult.setVisibility(View.VISIBLE);
                // The count is wrapped in em tags so the spannable styles just that part, e.g. 45
                // gives the all_of text, then <em>45</em>, then the result_of_items text.
                String searchResultStr = getString(com.calnetor.irr.gongyong.R.string.all_of) +
                        "<em>" + dataMaxCount + "</em>" + getString(com.calnetor.irr.gongyong.R.string.result_of_items);
                IRASpannableString searchResultSpannableText = new IRASpannableString(
                        IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext,
                                com.calnetor.irr.gongyong.R.color.color_B1));
                mTextView_searchDataResult.setText(searchResultSpannableText.getSpannableText(searchResultStr));
                // Appends rather than replaces: page 1 starts from a list the caller emptied, and
                // later pages add after the rows already shown.
                mDataSearchList.addAll(getDataDetailService().getSearchResultDetail().getIndicFromReportSearchResultList());
                mDataFragmentAdapter.setList(mDataSearchList);
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                vSearchDataResultLines.setVisibility(View.GONE);
                mLvSearchData.setVisibility(View.GONE);
                mTextView_searchDataResult.setVisibility(View.GONE);
            }
        }
        // Closes the load-more state and the page-1 wait dialog for every forwarded reply,
        // including ones the check above skips.
        if (mLvSearchData != null) {
            mLvSearchData.onMoreComplete();
        }
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        // Undoes the increment from onMore, e.g. a failed page 3 leaves mPageNow at 2 so the next
        // onMore asks for 3 again; page 1 is never lowered.
        if (mPageNow > 1) {
            mPageNow--;
        }
        // Unknown host and socket timeout show the disconnected state, other errors the general
        // failure state, and the list is hidden in both cases.
        if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
        } else {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        }
        vSearchDataResultLines.setVisibility(View.GONE);
        mLvSearchData.setVisibility(View.GONE);
        mTextView_searchDataResult.setVisibility(View.GONE);
        mLvSearchData.onMoreComplete();
        hideWaitDialog();
    }

    @Override
    public void startSearch(String inputString) {
        // Only a changed keyword starts a new search; repeating the current one keeps the loaded
        // pages.
        if (!mInputString.equals(inputString)) {
            mPageNow = 1;
            mDataSearchList.clear();
            if (mDataFragmentAdapter != null) mDataFragmentAdapter.notifyDataSetChanged();
            getData(inputString);
        }
    }

    @Override
    public void setEnterState(boolean isEnterByLink) {
        mEnterByLink = isEnterByLink;
    }

    private void getData(String searchStr) {
        // A null keyword, as onMore passes, keeps the current one.
        if (searchStr != null) {
            mInputString = searchStr;
        }
        // Only page 1 shows the wait dialog and starts a new generation; later pages keep the
        // current one so their replies still pass.
        if (mPageNow == 1) {
            showWaitDialog();
            searchCount++;
        }
        // Generation captured for this request, e.g. typing "a" sends 1, then "b" sends 2; the
        // late reply for "a" has 1, not 2, and is dropped before it can add rows to the list for
        // "b".
        final int count = searchCount;
        getInnerRequestManager().getResearchTable(new NetCallBack() {
            @Override
            public void networkFinished(String statusCode, BaseBusinessProcess bp, int reqId, String msg) {
                if (count == searchCount) {
                    ResearchDataFragment.this.networkFinished(statusCode, bp, reqId, msg);
                }
            }

            @Override
            public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
                if (count == searchCount) {
                    ResearchDataFragment.this.onErrorResponse(operationType, error, tag, throwable);
                }
            }
        }, this, mInputString, mPageNow, mPageSize, this);
    }

    @Override
    public void onMore() {
        // With 45 results and 20 per page, 40 rows after page 2 lead to page 3; once 45 rows are
        // held, no request is sent and the load-more state just closes.
        if (dataMaxCount > mDataSearchList.size()) {
            mPageNow++;
            getData(null);
        } else {
            mLvSearchData.onMoreComplete();
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Also true before any reply, when both the total and the list are 0.
        return mDataSearchList != null && dataMaxCount <= mDataSearchList.size();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is not a result row, so positions 1 to the list size map to index position -
        // 1.
        if (position <= mDataSearchList.size() && position > 0) {  //不包含头条;
            SearchResultDetailProto.IndicFromReportSearch result = mDataSearchList.get(position - 1);
            // The picture view opens only for a result with an image and a logged-in user;
            // otherwise the abstract page opens by the result's rrID.
            if (!TextUtils.isEmpty(result.getImgUrl()) && CurrentUser.getInstance().isLogin()) {
                ResearchDataBean bean = new ResearchDataBean();
                bean.setTitle(result.getTitle());
                bean.setImgUrlStr(result.getImgUrl());
                bean.setPdfUrlStr(result.getDownloadUrl());
                bean.setPageNum(result.getPageNum());
                ARouter.getInstance().build("/search/research/data/picture")
                        .withParcelable("bundle_research_picture_info", bean)
                        .navigation();
            } else {
                ARouter.getInstance().build("/quanshang/research/abstract/webview")
                        .withString("framework_uid", String.valueOf(result.getRrID()))
                        .navigation();
            }
        }
    }
}
