/*
 * Lists search results for news, fetched one page of 20 at a time for the current term and
 * appended as the user scrolls. startSearch resets paging and sends page 1, and the load-more
 * listener and the retry button send later pages or repeats. The replies come back through
 * networkFinished and onErrorResponse. A counter of page-1 requests filters out replies to earlier
 * searches. Tapping a row opens the news detail screen. The genre string sent with each request
 * comes from getNewsGenre, which a subclass can override.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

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
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchBaseFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.adapter.GlobalSearchNewsAdapter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 普通资讯
 */

public class NormalNewsFragment extends GlobalSearchBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Number of items requested per page.
     */
    private static final int PAGESIZE = 20;
    /**
     * Page numbers start at 1; page 1 also marks the start of a new search.
     */
    private int pageNow = 1;
    /**
     * Total number of hits the server reported for the current term.
     */
    private int dataMaxCount;

    @BindView(R.id.tv_datacount)
    TextView mTvDatacount;
    @BindView(R.id.lv_datalistview)
    CListView mLvDatalistview;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;

    private GlobalSearchNewsAdapter mGlobalSearchNewsAdapter;
    /**
     * Genre value sent with every request; it is read through getNewsGenre so a subclass can
     * replace it.
     */
    private String newsGenre = "普通新闻";

    public String getNewsGenre() {
        return newsGenre;
    }

    /**
     * Items of all pages loaded so far for the current term, in page order.
     */
    private List<SearchResultDetailProto.SearchNewsItem> newsSearchList = new ArrayList<>();
    /**
     * Last term sent; getData(null) reuses it when loading more pages and on retry.
     */
    private String minputString = "";
    /**
     * Counts the requests of page 1 (a new term, a retry of page 1). A reply to a request sent
     * before the latest of them is dropped, so it never joins the new list.
     */
    private int searchCount;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_search_news;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // Runs only once, so a second onActivityCreated keeps the same adapter and listeners.
        if (mGlobalSearchNewsAdapter == null) {
            mGlobalSearchNewsAdapter = new GlobalSearchNewsAdapter(mContext);
            mLvDatalistview.setAdapter(mGlobalSearchNewsAdapter);
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();
            mTvDatacount.setVisibility(View.GONE);
        }
    }

    /**
     * 获取数据
     */
    private void getData(String inputString) {
        // Null means keep the current term, as in load-more and retry.
        if (inputString != null) {
            minputString = inputString;
        }
        // Only page-1 requests show the wait dialog and start a new generation; later pages share
        // that generation's count.
        if (pageNow == 1) {
            showWaitDialog();
            searchCount++;
        }
        // The generation at send time is captured, so a reply is dropped once a newer page-1
        // request has been sent.
        final int count = searchCount;
        getRequestManager().sendSearchNews(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int what, String url) {
                if (count == searchCount) {
                    NormalNewsFragment.this.networkFinished(operationType, business, what, url);
                }
            }

            @Override
            public void onErrorResponse(String operationType, String error, String url, Throwable t) {
                if (count == searchCount) {
                    NormalNewsFragment.this.onErrorResponse(operationType, error, url, t);
                }
            }
        }, this, this, this.minputString, getRequestManager().getNewsType(), getNewsGenre(),
                PAGESIZE, pageNow, true);
    }

    private void setListener() {
        mLvDatalistview.setMoreListener(new CListView.OnMoreListener() {
            @Override
            public void onMore() {
                // More pages remain while the total exceeds what is loaded. For example, with a
                // total of 45 and 40 loaded, page 3 is requested.
                if (dataMaxCount > newsSearchList.size()) {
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
                // The list reports all items loaded once the loaded count reaches the total, for
                // example 45 of 45.
                return null != newsSearchList && dataMaxCount <= newsSearchList.size();
            }
        });
        mNoInquiryContainer.setBtnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry repeats the current page; after a failed load-more, that page has
                // already been stepped back in onErrorResponse.
                getData(null);
            }
        });
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int what, String url) {
        //完成后的回调，可以刷新UI
        if ("/whitelist/searchInfo".equals(operationType)) {// 请求的数据完成返回参数
            // A negative code is not treated as success. The isAdded check avoids touching views
            // after the fragment is detached.
            if (what >= 0 && isAdded()) {
                dataMaxCount = getDataDetailService().getSearchResultDetail().getSearchNewsResult().getCount();// 总条数
                // A total of 0 shows the no-result state instead of the list.
                if (dataMaxCount > 0) {
                    mTvDatacount.setVisibility(View.VISIBLE);
                    // The em tags mark the number so IRASpannableString can style it in the
                    // highlight color.
                    String dataText = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.all_of) + "<em>"
                            + String.valueOf(dataMaxCount) + "</em>" + BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.result_of_items);
                    mTvDatacount.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, com.calnetor.irr.gongyong.R.color.color_B1))
                            .getSpannableText(dataText));
                    // Each page is appended; the list is only cleared in startSearch.
                    newsSearchList.addAll(getDataDetailService().getSearchResultDetail().getSearchNewsResult().getSearchNewsItemListList());
                    mGlobalSearchNewsAdapter.setList(newsSearchList);
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                } else {
                    mTvDatacount.setVisibility(View.GONE);
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                }
                mLvDatalistview.onMoreComplete();
            }
        }
        // The wait dialog is hidden for every reply, even for other operation types or failed
        // results.
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String operationType, String error, String url, Throwable t) {
        super.onErrorResponse(operationType, error, url, t);
        // Steps back so the next load-more asks for the same page again. For example, if page 3
        // fails, pageNow returns to 2 and the next onMore requests 3.
        if (pageNow > 1) {
            pageNow--;// 页码回退
        }
        mTvDatacount.setVisibility(View.GONE);
        if (t instanceof SocketTimeoutException || (t instanceof UnknownHostException)) {// 网络
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
        } else {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        }
        mLvDatalistview.onMoreComplete();
        hideWaitDialog();
    }

    @Override
    public void startSearch(String inputString) {
        // Repeating the current term sends nothing and keeps the loaded list.
        if (!minputString.equals(inputString)) {
            // Reset before getData, so the request goes out as page 1 and starts a new generation.
            pageNow = 1;
            newsSearchList.clear();
            if (mGlobalSearchNewsAdapter != null) {
                mGlobalSearchNewsAdapter.notifyDataSetChanged();
            }

            getData(inputString);
        }
    }

    @Override
    public void setEnterState(boolean state) {
        this.mEnterByLink = state;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are shifted by one: positions 1 to size map to items 0 to size-1, and
        // position 0 also maps to item 0.
        if (position <= newsSearchList.size()) {
            int trueposition = position;
            if (position > 0) {
                trueposition = position - 1;
            }
            SearchResultDetailProto.SearchNewsItem infobean = newsSearchList.get(trueposition);
            InformationBean informationBean = new InformationBean();
            informationBean.infoId = String.valueOf(infobean.getRNewsId());
            // infoType 0 is sent for every result from this list.
            informationBean.infoType = 0;
            informationBean.title = infobean.getTitle();

            ARouter.getInstance().build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.NEWS)
                    .withParcelable("bundle_information_bean", informationBean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.SEARCH)
                    .navigation((Activity) mContext, 1);
            UmengAnalyticsHelper.sendUmengCountEventV2(getActivity(), UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEW_SEARCH_RESULT_CLICK);
        }
    }
}
