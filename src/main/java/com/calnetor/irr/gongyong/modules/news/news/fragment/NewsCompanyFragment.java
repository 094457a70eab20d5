/*
 * Shows a paged list of news in a CListView. Pull-to-refresh requests page 1, load-more increments
 * mCurrIndex and requests the next page of 20, and the refresh button in the empty-state view
 * clears the list and reloads it. Each response arrives in networkFinished, which counts the items
 * that are new compared with the previous first item, replaces or extends mNewsList, hands it to
 * the adapter, switches between the list and the empty-state view, and on Wi-Fi preloads detail
 * pages. onErrorResponse rolls back the paging and picks a state for the empty-state view, while
 * the list and paging fields come from the base class.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.common_utils.net.NetUtils;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.cache.webCache.WebViewCache;
import com.calnetor.irr.gongyong.comm.model.cache.webCache.WebViewCacheManager;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.news.news.adapter.NewsBaseAdapter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

public class NewsCompanyFragment extends NewsBaseFragment
        implements CListView.OnRefreshListener, CListView.OnMoreListener, View.OnClickListener, CListView.IsCListViewAllItemsLoadedCallBack {

    @BindView(R.id.lv_news_tab_four)
    CListView mListView;//资讯搜索结果

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @BindView(R.id.fl_listView)
    FrameLayout mHideListView;

    private NewsBaseAdapter mNewsAdapter;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_news_four;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Runs from onActivityCreated, after the views are bound, and registers this fragment as the
     * refresh, load-more and all-loaded callback and as the click listener for the empty-state
     * refresh button.
     */
    private void init(){
        mRequestManger = getRequestManager();
        mNewsAdapter = new NewsBaseAdapter(mContext, this, 2);
        mListView.setAdapter(mNewsAdapter);
        mListView.setDivider(null);
        mListView.setMoreEnable(true);
        mListView.setMoreListener(this);
        mListView.setonRefreshListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);
        mNoInquiryContainer.setBtnRefreshClickListener(this);
    }


    /**
     * Only search-news results are handled; a non-negative code also needs mService, while a
     * negative code only updates the empty-state view.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String errorMessage) {
        hideWaitDialog();
        if(code >= 0 && mService != null) {
            if("/whitelist/searchNews".equals(operationType)){
                // The latest page is kept apart from the merged list so isAllItemsLoaded can test
                // its size later.
                mTempNewsList = mService.getNewsPage().getListList();
                if(isNeedClear || needToRequest()){//下拉刷新或是tab到顶
                    if(mNewsList.isEmpty()){//如果之前刷新的数据为空, 之后下拉刷新请求下来的全部是最新数据
                        if(mTempNewsList.isEmpty()){
                            mAddNewsCount = 0;//更新的新闻条数置0
                        }else{//若刷新的数据不为空，则刷新全部都是最新
                            mAddNewsCount = mTempNewsList.size();
                        }
                    }else{//之前刷新的数据不为空
                        if(!mTempNewsList.isEmpty()){//新刷新的新闻
                            //和原来的第一条新闻的id对比, 如果遍历过程中遇到相等，说明遇到了老数据，则停止，否则，累加
                            long lastInquiryId = mNewsList.get(0).getInfoNewsId();
                            // Counts new items up to the previous first id, e.g. an old first id
                            // of 50 and a page of 53, 52, 51, 50, 49 stops at 50, giving 3.
                            for (InfoNewsProto.InfoNews infoNews : mTempNewsList) {
                                if(lastInquiryId != infoNews.getInfoNewsId()){//如果id不相等
                                    mAddNewsCount++;
                                }else{
                                    break;
                                }
                            }
                        }else{//若刷新的数据为空，则说明没有刷新出新的
                            mAddNewsCount = 0;//更新的新闻条数置0
                        }
                    }
                }
                //不是更多上拉则清空旧数据
                if(mListView.onMoreState() != 2 && (isNeedClear || needToRequest()) && mTempNewsList.size() > 0) {
                    // A load-more response (state 2) is always appended, and a refresh that
                    // returns an empty page keeps the old items on screen.
                    mNewsList.clear();
                }

                // After a clear this leaves exactly the new page; otherwise the page goes after
                // the existing items.
                mNewsList.addAll(mTempNewsList);
                if(mNewsAdapter != null){
                    mNewsAdapter.setList(mNewsList);
                }

                // Both indicators are completed whichever gesture started the request, so neither
                // spinner is left running.
                mListView.onMoreComplete();
                mListView.onRefreshComplete();

                checkNewsData();

                // Builds the tip from three parts, e.g. 3 new items gives already_updated + "3" +
                // items_of_news; the counter is then reset so the next refresh counts from zero.
                if(isNeedClear || needToRequest()) {
                    String news;
                    if(mAddNewsCount == 0){
                        news = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.tips_of_no_update);
                    }else {
                        news =  BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.already_updated) + mAddNewsCount + BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.items_of_news);
                    }
                    mAddNewsCount = 0;
                    showTopTip(news, mTvTips);
                    // getActivity is null once the fragment is detached, so preloading is skipped
                    // then; on Wi-Fi every listed item gets its detail JSON preloaded, not only
                    // the new ones.
                    if (getActivity() != null && NetUtils.isWifi(getActivity())) {
                        for (InfoNewsProto.InfoNews infoNews : mNewsList) {
                            String jsonUrl = Config.INSTANCE.getInquiryWebDetailUrl(0, String.valueOf(infoNews.getInfoNewsId())) + "?highlightType=0";
                            WebViewCacheManager.INSTANCE.preLoadByUrl(jsonUrl, WebViewCache.CacheType.JSON);
                        }
                    }
                }
                resetLastRequestMillionTime();
            }
        }
        else if(code < 0 && "/whitelist/searchNews".endsWith(operationType)){
            checkNewsData();
        }
    }

    @Override
    public void onErrorResponse(String operationType, String msg, String diaplayMsg, Throwable returnObj) {
        super.onErrorResponse(operationType, msg, diaplayMsg, returnObj);
        if("/whitelist/searchNews".equals(operationType)){
            // A failed load-more steps back to the last loaded page; any other failure sends
            // paging back to page 1.
            if (mListView.onMoreState() == 2) {
                mCurrIndex--;
            } else {
                mCurrIndex = 1;
            }

                // If items are already shown, the list stays visible; otherwise the empty-state
                // view reports UnknownHostException and SocketTimeoutException as disconnected and
                // any other error as a failure.
                mListView.onMoreComplete();
                mListView.onRefreshComplete();
                if (mNewsList != null && !mNewsList.isEmpty()) {
                    mHideListView.setVisibility(View.VISIBLE);
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                } else {
                    mHideListView.setVisibility(View.GONE);
                    if (returnObj instanceof UnknownHostException
                            || returnObj instanceof SocketTimeoutException) {
                        mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
                    } else {
                        mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                    }
                }

        }
    }

    /**
     * Acts only on the first visibility: the needToRequest check may request with the wait dialog,
     * a no-news state retries without it, and the default state re-sends the current list to the
     * adapter.
     */
    @Override
    protected void onVisible(boolean isFirst) {
        if(isFirst) {
            if(needToRequest()){
                showWaitDialog();
                sendNewsListRequest();
            }
            if(mNoInquiryContainer.getCurState() == NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS){
                sendNewsListRequest();
            } else if(mNoInquiryContainer.getCurState() == NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT){
                if(mNewsAdapter != null)
                mNewsAdapter.setList(mNewsList);
            }
        }
        super.onVisible(isFirst);
    }

    @Override
    protected void hideTips() {
        if(mTvTips != null)
        mTvTips.setVisibility(View.GONE);
    }

    @Override
    protected void sendNewsListRequest() {
        if(mRequestManger != null)
            mRequestManger.sendGetNewListRequest("daily", mCurrIndex, 20, "3", "", "", "",
                    this, this, this);
    }

    /**
     * Shows the no-news state in place of the list when mNewsList is empty, and the list with the
     * default state otherwise.
     */
    private void checkNewsData(){
        if(mNewsList.size() == 0) {
            mHideListView.setVisibility(View.GONE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS);
        }else{
            mHideListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When the response is treated as a refresh, the emptied list makes every returned
            // item count as new.
            case R.id.tv_btn_refresh:
                showWaitDialog();
                mNewsList.clear();
                sendNewsListRequest();
                break;
        }
    }


    /**
     * isNeedClear false makes networkFinished append the next page; without an adapter the loading
     * footer is simply closed, and the analytics event is sent in both cases.
     */
    @Override
    public void onMore() {
        if(isAdded()) {
            if (mNewsAdapter != null) {
                isNeedClear = false;
                mCurrIndex++;
                sendNewsListRequest();
            } else {
                mListView.onMoreComplete();
            }
            HashMap<String, String> umengMap = new HashMap<>();
            umengMap.put(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.tab_title_company), "1");
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(getActivity(),
                    UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONMORE, umengMap);
        }
    }

    /**
     * Going back to page 1 with isNeedClear set makes the response replace the list and show the
     * update tip.
     */
    @Override
    public void onRefresh() {
        if(isAdded()) {
            if (mRequestManger != null) {
                isNeedClear = true;
                mCurrIndex = 1;
                sendNewsListRequest();
            }
            HashMap<String, String> umengMap = new HashMap<>();
            umengMap.put(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.tab_title_company), "1");
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(getActivity(),
                    UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONREFRESH, umengMap);
        }
    }

    /**
     * A page shorter than 20 means there are no more pages, e.g. 20 items gives false and 13 or 0
     * gives true.
     */
    @Override
    public boolean isAllItemsLoaded() {
        return mTempNewsList.size() < 20;
    }
}
