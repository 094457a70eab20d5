/*
 * Shows paged news search results for one keyword in a list that loads more pages as the user
 * scrolls. doSearch restarts at page 1 when the keyword changes. getData then sends a request for
 * PAGESIZE items at pageNow through the request manager. The network callbacks append the parsed
 * items to mNewsResultList, update the total-count banner and end the list's load-more state. The
 * reply parser chooses fields by API path, so both request kinds feed one shared list, and
 * subclasses change only getNewsGenre to pick which request is sent.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.news;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.BaseOldSearchFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NormalNewsFragment extends BaseOldSearchFragment implements AdapterView.OnItemClickListener {

    /**
     * Number of items requested per page. The load-more check compares the list size with the
     * server total, not with this value, so a short last page still ends paging.
     */
    private static final int PAGESIZE = 20;

    private CListView mLvDatalistview;
    private TextView mTvDatacount;
    /**
     * 1-based page index sent with the next request. Load-more increments it before requesting,
     * and onErrorResponse steps it back so a retry asks for the same page.
     */
    private int pageNow = 1;
    /**
     * Total hit count from the latest accepted reply. Paging stops once the list holds at least
     * this many items.
     */
    private int mMaxDataCount;
    private SearchNewsAdapter mGlobalSearchNewsAdapter;
    /**
     * Items from every loaded page of the current keyword, passed to the adapter after each reply.
     * doSearch clears it only when the keyword changes.
     */
    private List<SearchNewsAdapter.GlobalSearchNewsBean> mNewsResultList = new ArrayList<>();
    /**
     * Keyword of the last request. Because it starts empty, an empty first key does not search,
     * while any other first key does.
     */
    private String minputString = "";
    /**
     * Counts the requests of page 1 (a new keyword, a retry of page 1). A reply to a request sent
     * before the latest of them is dropped, so it never joins the new list.
     */
    private int searchCount;

    @Override
    protected void onViewCreated(@NotNull View view) {
        super.onViewCreated(view);
        init();
    }

    @Override
    public void doSearch(@NotNull String searchKey){
        // A repeated call with the same keyword keeps the loaded pages and sends no request.
        if (!minputString.equals(searchKey)) {
            pageNow = 1;
            // Old results are cleared and the adapter is notified before the request, so the
            // previous keyword's items are not shown while the new reply is pending.
            mNewsResultList.clear();
            if (mGlobalSearchNewsAdapter != null) {
                mGlobalSearchNewsAdapter.notifyDataSetChanged();
            }
            getData(searchKey);
        }
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_search_announce;
    }

    private void init() {
        mTvDatacount = mRootView.findViewById(R.id.tv_datacount);
        mLvDatalistview = mRootView.findViewById(R.id.lv_datalistview);
        // Setup runs only while the adapter is still null. Refresh is disabled and load-more is
        // enabled, so the list grows only by paging.
        if (mGlobalSearchNewsAdapter == null) {
            mGlobalSearchNewsAdapter = new SearchNewsAdapter(getContext());
            mLvDatalistview.setAdapter(mGlobalSearchNewsAdapter);
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();
            mTvDatacount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvDatacount, View.GONE);
        }
    }

    /**
     * A null key keeps the stored keyword, which lets load-more and the retry button re-request
     * the current term at pageNow.
     */
    private void getData(String searchKey) {
        if (searchKey != null) {
            minputString = searchKey;
        }
        // Only page 1 shows the loading view and increments searchCount, so a load-more reply is
        // accepted unless a page-1 request was sent after it. For example, keyword A sends with
        // count 1, then keyword B sends with count 2; A's late reply sees 1 != 2 and is dropped.
        if (pageNow == 1) {
            showLoading();
            searchCount++;
        }
        // Captured per request so the callback can compare it with the live counter when the reply
        // arrives.
        final int count = searchCount;
        NetCallBack callBack = new NetCallBack() {
            @Override
            public void networkFinished(String apiName, BaseBusinessProcess baseBusinessProcess, int whatStatus, String whatMessage) {
                if (count == searchCount) {
                    NormalNewsFragment.this.networkFinished(apiName, baseBusinessProcess, whatStatus, whatMessage);
                }
            }

            @Override
            public void onErrorResponse(String url, String whatCode, String whatMessage, Throwable error) {
                if (count == searchCount) {
                    NormalNewsFragment.this.onErrorResponse(url, whatCode, whatMessage, error);
                }
            }
        };
        // The genre string picks the endpoint and the extra genre argument. Any other value sends
        // no request.
        switch (getNewsGenre()) {
            case "普通新闻":
                getRequestManager().sendSearchResultV2(callBack, this, this, minputString, getRequestManager().getNewsType(), PAGESIZE, pageNow, false);
                break;
            case "价格动态":
                getRequestManager().sendSearchNews(callBack, this, this, minputString, getRequestManager().getNewsType(),getNewsGenre(), PAGESIZE, pageNow, false);
                break;
        }
    }

    private void setListener() {
        // Load-more asks for the next page only while the server total exceeds the loaded count;
        // otherwise it just ends the footer's loading state. With a total of 45 and 40 loaded it
        // requests page 3; with 45 loaded it stops.
        mLvDatalistview.setMoreListener(() -> {
            if (mMaxDataCount > mNewsResultList.size()) {
                pageNow++;
                getData(null);
            } else {
                mLvDatalistview.onMoreComplete();
            }
        });
        // Reports all items loaded once the list size reaches the total. Before any reply the
        // total is 0, so this returns true.
        mLvDatalistview.setCListViewAllItemsLoadedCallBack(() -> mNewsResultList != null && mMaxDataCount <= mNewsResultList.size());
        // The retry button re-requests the current keyword at pageNow, which onErrorResponse has
        // already stepped back to the page that failed.
        setRefreshStatusListener(view -> {
            VdsAgent.lambdaOnClick(view);
            getData(null);
        });
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void networkFinished(String apiName, BaseBusinessProcess baseBusinessProcess, int whatStatus, String whatMessage) {
        // Loading is hidden before any check, so even negative-status or ignored replies clear the
        // loading view.
        hideLoading();
        if (whatStatus < 0) {
            return;
        }

        if (!isAdded() || TextUtils.isEmpty(apiName)) {
            return;
        }

        // The parsed reply is read from the detail service rather than from the callback
        // arguments.
        SearchResultDetailProto.SearchResultDetail detail = getDataDetailService().getSearchResultDetail();
        // The two paths carry the count and items in different message shapes. Both map into the
        // same bean type, so each reply replaces the total while items keep accumulating across
        // pages.
        switch (apiName) {
            case "/whitelist/v2/search":
                if (detail != null) {
                    mMaxDataCount = detail.getNNewsSearchCount();
                    if (mMaxDataCount > 0) {
                        List<SearchResultDetailProto.InfoNewsSearchResult> searchListData = detail.getInfoNewsSearchResultList();
                        if (searchListData != null) {
                            for (SearchResultDetailProto.InfoNewsSearchResult jsonListData : searchListData) {
                                SearchNewsAdapter.GlobalSearchNewsBean globalSearchNewsBean = new SearchNewsAdapter.GlobalSearchNewsBean();
                                globalSearchNewsBean.setHighlightTitle(jsonListData.getHighlightTitle());
                                globalSearchNewsBean.setTitle(jsonListData.getTitle());
                                globalSearchNewsBean.setPublishTime(jsonListData.getPublishtime());
                                globalSearchNewsBean.setSource(jsonListData.getSource());
                                globalSearchNewsBean.setNewsId(jsonListData.getNId());
                                mNewsResultList.add(globalSearchNewsBean);
                            }
                        }
                    }
                }
                break;
            case "/whitelist/searchInfo":
                if (detail != null) {
                    SearchResultDetailProto.SearchNewsInfoResult searchNewsInfoResult = detail.getSearchNewsResult();
                    if (searchNewsInfoResult != null) {
                        mMaxDataCount = searchNewsInfoResult.getCount();
                        if (mMaxDataCount > 0) {
                            List<SearchResultDetailProto.SearchNewsItem> searchNewsItems = searchNewsInfoResult.getSearchNewsItemListList();
                            if (searchNewsItems != null) {
                                for (SearchResultDetailProto.SearchNewsItem searchNewsItem : searchNewsItems) {
                                    SearchNewsAdapter.GlobalSearchNewsBean globalSearchNewsBean = new SearchNewsAdapter.GlobalSearchNewsBean();
                                    globalSearchNewsBean.setHighlightTitle(searchNewsItem.getHighlightTitle());
                                    globalSearchNewsBean.setTitle(searchNewsItem.getTitle());
                                    globalSearchNewsBean.setPublishTime(searchNewsItem.getPublishTime());
                                    globalSearchNewsBean.setSource(searchNewsItem.getSource());
                                    globalSearchNewsBean.setNewsId(searchNewsItem.getRNewsId());
                                    mNewsResultList.add(globalSearchNewsBean);
                                }
                            }
                        }
                    }
                }
                break;
        }

        // A zero total hides the banner and shows the no-data state. A positive total is formatted
        // into the em-marked title, where EmSpannableString styles the number; a total of 45 puts
        // 45 inside the em tags.
        if (mMaxDataCount > 0) {
            mTvDatacount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvDatacount, View.VISIBLE);
            String title = String.format("共有<em>%d</em>条搜索结果", mMaxDataCount);
            mTvDatacount.setText(new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(getContext(), R.color.color_B1)).getSpannableText(title));
            // The whole accumulated list is passed each time, not only the new page.
            mGlobalSearchNewsAdapter.setList(mNewsResultList);
        } else {
            mTvDatacount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvDatacount, View.GONE);
            onNoDataFail();
        }
        // Ends the load-more footer state for every reply that gets past the early returns,
        // whether or not items arrived.
        mLvDatalistview.onMoreComplete();
    }

    @Override
    public void onErrorResponse(String url, String whatCode, String whatMessage, Throwable error) {
        // Undoes the increment made by load-more so the next attempt asks for the failed page
        // again; page 1 stays at 1. If page 3 fails, pageNow becomes 2 and the next load-more asks
        // for page 3 again.
        if (pageNow > 1) {
            pageNow = pageNow - 1;
        }
        mTvDatacount.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvDatacount, View.GONE);
        onNetFail(error);
        mLvDatalistview.onMoreComplete();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The bound is checked before the header shift, so a position equal to the list size maps
        // to the last item.
        if (position <= mNewsResultList.size()) {
            // the list view has a header row, so item positions start at 1
            position = position > 0 ? position - 1 : position;
            SearchNewsAdapter.GlobalSearchNewsBean newsBean = mNewsResultList.get(position);
            ARouter.getInstance()
                    .build("/news/information/detail")
                    .withString("id", String.valueOf(newsBean.getNewsId()))
                    .navigation();
        }
    }

    /**
     * Chooses the request kind in getData. Subclasses override it to switch endpoint while reusing
     * all paging and parsing.
     */
    public String getNewsGenre() {
        return "普通新闻";
    }
}
