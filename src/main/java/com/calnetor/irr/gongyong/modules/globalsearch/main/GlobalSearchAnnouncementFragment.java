/*
 * Shows a paged list of announcement search results inside the global search. startSearch resets
 * the page and the list for a new query and calls getData, which sends a request for the stored
 * query and current page. Replies for a query that has since changed are dropped. The rest go to
 * networkFinished, which appends the results and updates the count header, or to onErrorResponse,
 * which steps the page back and shows an error state. Load-more, retry and item taps read the same
 * fields: pageNow, dataMaxCount and dataSearchList.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.globalsearch.main.adapter.GlobalSearchAnnounceAdapter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class GlobalSearchAnnouncementFragment extends GlobalSearchBaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_datalistview)
    CListView mLvDatalistview;
    @BindView(R.id.tv_datacount)
    TextView mTvDatacount;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;

    /**
     * Results asked for per page. pageNow is 1-based, and dataMaxCount holds the total the server
     * reported for the current query.
     */
    private static final int PAGESIZE = 20;
    private int pageNow = 1;
    private int dataMaxCount;

    private List<SearchResultDetailProto.AnnouncementSearchResult> dataSearchList = new ArrayList<>();
    private GlobalSearchAnnounceAdapter mGlobalSearchAnnounceAdapter;

    /**
     * The query behind the current list. startSearch compares each new query with it, so repeating
     * the same query sends nothing.
     */
    private String minputString = "";

    /**
     * Stores the link-entry flag in the arguments under "param" and does not call setEnterState.
     * onCreate reads the flag back, so it is also restored when the system re-creates the
     * fragment.
     */
    public static GlobalSearchAnnouncementFragment newInstance(boolean isFromLink) {
        GlobalSearchAnnouncementFragment fragment = new GlobalSearchAnnouncementFragment();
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
        return com.calnetor.irr.gongyong.R.layout.fragment_search_announce;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void init() {
        // The adapter doubles as a set-up-done flag, so the list settings and listeners are
        // attached only on the first call.
        if (mGlobalSearchAnnounceAdapter == null) {
            mGlobalSearchAnnounceAdapter = new GlobalSearchAnnounceAdapter(mContext);
            mLvDatalistview.setAdapter(mGlobalSearchAnnounceAdapter);
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();

            // The count header stays hidden until a reply reports at least one result.
            mTvDatacount.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mLvDatalistview.setMoreListener(new CListView.OnMoreListener() {
            @Override
            public void onMore() {
                // Another page is fetched only while fewer items are held than the reported total.
                // For example, a total of 45 with 40 held asks for page 3. Otherwise the footer is
                // simply told that loading has finished.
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
                    // Tells the list to stop offering more once the items held reach the reported
                    // total, for example 45 of 45.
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
                    // onErrorResponse has already stepped pageNow back after a failed load-more,
                    // so with results on screen this increment returns to the failed page. With an
                    // empty list, pageNow is still 1.
                    pageNow++;
                }
                getData(null);
            }
        });
    }


    /**
     * Passing null keeps the stored query, as load-more and retry do. The wait dialog shows only
     * for page 1, because later pages load through the list footer.
     */
    private void getData(String inputString) {
        if (inputString != null) {
            minputString = inputString;
        }
        if (pageNow == 1) {
            showWaitDialog();
        }
        // A reply to an earlier query is dropped, so it never joins the new query's list.
        final String query = minputString;
        getRequestManager().sendSearchResultV2(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
                if (query.equals(minputString)) {
                    GlobalSearchAnnouncementFragment.this.networkFinished(operationType, business, code, message);
                }
            }

            @Override
            public void onErrorResponse(String operationType, String message, String code, Throwable throwable) {
                if (query.equals(minputString)) {
                    GlobalSearchAnnouncementFragment.this.onErrorResponse(operationType, message, code, throwable);
                }
            }
        }, this, this, minputString, getRequestManager().getAnnounceType(), PAGESIZE, pageNow, false);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // Results are applied only for a non-negative code and a non-null business object, and
        // only while the fragment is attached. Any other reply just closes the dialog.
        if (code >= 0 && business != null && isAdded()) {
            if ("/whitelist/v2/search".equals(operationType)) {

                // The total and the page's items are read from getDataDetailService(), not from
                // the business argument.
                dataMaxCount = getDataDetailService().getSearchResultDetail().getAnnouncementSearchCount();
                if (dataMaxCount > 0) {
                    mTvDatacount.setVisibility(View.VISIBLE);
                    mLvDatalistview.setVisibility(View.VISIBLE);

                    // For a total of 45, the text is the all_of string, then <em>45</em>, then the
                    // result_of_items string. This markup goes to IRASpannableString with the
                    // color_B1 search-result style.
                    String searchCountsText = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.all_of) + "<em>" + dataMaxCount + "</em>" + BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.result_of_items);

                    mTvDatacount.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, com.calnetor.irr.gongyong.R.color.color_B1)).getSpannableText(searchCountsText));
                    // Each page is appended, so the list grows page by page until startSearch
                    // clears it.
                    dataSearchList.addAll(getDataDetailService().getAnnouncementSearchResultList());

                    mGlobalSearchAnnounceAdapter.setList(dataSearchList);
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);

                } else {
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                    mTvDatacount.setVisibility(View.GONE);
                    mLvDatalistview.setVisibility(View.GONE);
                }

                // Runs for both a non-empty and an empty result, so the footer's loading state
                // always ends.
                mLvDatalistview.onMoreComplete();
            }
        }

        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        // Undoes the pageNow++ from load-more or retry, so the failed page is asked for again next
        // time. Page 1 stays at 1.
        if (pageNow > 1) {
            pageNow--;
        }
        // An unknown host or a timeout shows the disconnected state; any other error shows the
        // general failure state.
        if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {//网络异常
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
        } else {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        }
        mTvDatacount.setVisibility(View.GONE);
        mLvDatalistview.onMoreComplete();

        hideWaitDialog();
    }

    @Override
    public void startSearch(String searchString) {
        // For the same query, nothing is sent and the loaded pages stay. A new query resets to
        // page 1 and empties and redraws the list before fetching.
        if (!minputString.equals(searchString)) {
            pageNow = 1;
            dataSearchList.clear();
            if (mGlobalSearchAnnounceAdapter != null) {
                mGlobalSearchAnnounceAdapter.notifyDataSetChanged();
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
        // Positions from 1 upward map to index position - 1, and position 0 also maps to index 0.
        // For example, position 3 opens item 2.
        if (position <= dataSearchList.size()) {
            int index = position;
            if (position > 0) {
                index = position - 1;
            }
            SearchResultDetailProto.AnnouncementSearchResult info = dataSearchList.get(index);

            // The announcement id and title go into an InformationBean with infoType 1. The bean
            // is sent to the detail route as an announcement opened from search, with request code
            // 1 on the hosting activity. A search-result analytics event is then sent.
            InformationBean bean = new InformationBean();
            bean.infoId = StringUtil.checkString(String.valueOf(info.getAid()));
            bean.infoType = 1;
            bean.title = info.getTitle();

            ARouter.getInstance().build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.SEARCH)
                    .navigation((Activity) mContext, 1);
            UmengAnalyticsHelper.sendUmengCountEventV2(getActivity(), UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_ANNOUNCEMENT_SEARCH_RESULT);
        }
    }
}
