/*
 * Shows a paged news list that can be pulled to refresh, loaded further and narrowed by two
 * drop-down filters, and reports how many items a refresh brought in. Refresh, a filter choice and
 * the retry button send page requests through sendNewsListRequest; onRefresh and callBack first
 * set isNeedClear and go back to page 1, while onMore clears the flag and moves to the next page.
 * networkFinished and onErrorResponse read the same inherited state (mCurrIndex, isNeedClear,
 * mNewsList, mTempNewsList) to replace or extend the list. They also switch between the list
 * container and the empty or error state view.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
import com.calnetor.irr.gongyong.modules.news.news.view.NewsPopupWindow;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

public class NewsMacroFragment extends NewsBaseFragment implements CListView.OnMoreListener,
        CListView.OnRefreshListener, View.OnClickListener, CListView.IsCListViewAllItemsLoadedCallBack,
        NewsPopupWindow.IChooseListener {

    @BindView(R.id.lv_news_tab_one)
    CListView mListView;
    @BindView(R.id.fl_listView)
    FrameLayout mHideListView;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;
    //顶部过滤
    @BindView(R.id.drop1)
    RelativeLayout mDrop1;
    @BindView(R.id.drop2)
    RelativeLayout mDrop2;
    @BindView(R.id.drop_text_1)
    TextView mDropText1;
    @BindView(R.id.drop_text_2)
    TextView mDropText2;
    private NewsBaseAdapter mNewsAdapter;
    /**
     * Lets the first refreshed response preload article details even off Wi-Fi. Later refreshes
     * preload only on Wi-Fi.
     */
    private boolean mIsFirstCache = true;
    private NewsPopupWindow mFilter1PopupWindow;
    private NewsPopupWindow mFilter2PopupWindow;
    /**
     * Filter values sent with every list request. They stay empty until callBack stores a popup
     * choice.
     */
    private String mFilter1 = "";
    private String mFilter2 = "";


    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_news_two;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because the bound views and the request manager must
        // already exist.
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Open filter popups are closed when the fragment pauses, so they are not left showing
        // over another screen.
        if (mFilter1PopupWindow != null && mFilter1PopupWindow.isShowing()) {
            mFilter1PopupWindow.dismiss();
        }
        if (mFilter2PopupWindow != null && mFilter2PopupWindow.isShowing()) {
            mFilter2PopupWindow.dismiss();
        }
    }

    private void init() {
        mRequestManger = getRequestManager();
        mNewsAdapter = new NewsBaseAdapter(mContext, this, 0);
        mListView.setMoreEnable(true);
        mListView.setAdapter(mNewsAdapter);
        mListView.setDivider(null);
        mListView.setMoreListener(this);
        mListView.setonRefreshListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);

        mNoInquiryContainer.setBtnRefreshClickListener(this);
        mDrop1.setOnClickListener(this);
        mDrop2.setOnClickListener(this);
    }

    @Override
    protected void hideTips() {
        if (mTvTips != null) {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void networkFinished(String tag, BaseBusinessProcess result, int requestType, String jsonString) {
        hideWaitDialog();
        // A negative requestType or a missing mService ends here. For a negative type whose tag
        // matches the end of the news path, the empty state is still refreshed.
        if (requestType < 0 || mService == null) {
            if (requestType < 0 && "/whitelist/news/".endsWith(tag)) {
                checkNewsData();
            }
            return;
        }

        if (!"/whitelist/news/".equals(tag)) {
            return;
        }

        mTempNewsList = mService.getNewsPage().getListList();

        //计算更新条数
        if (isNeedClear || needToRequest()) {
            if (mNewsList.isEmpty()) {
                if (mTempNewsList.isEmpty()) {
                    mAddNewsCount = 0;
                } else {
                    mAddNewsCount = mTempNewsList.size();
                }
            } else {
                long topId = mNewsList.get(0).getInfoNewsId();
                if (!mTempNewsList.isEmpty()) {
                    for (InfoNewsProto.InfoNews news : mTempNewsList) {
                        //该新闻在本地cache中，所以之前的新闻均为新的新闻
                        if (news.getInfoNewsId() == topId) {
                            break;
                        }
                        mAddNewsCount++;
                    }
                } else {
                    mAddNewsCount = 0;
                }
            }
        }

        // Unless the list reports more-state 2, a refresh or stale reload empties the list first.
        // Otherwise the new page is appended after the existing items.
        if (mListView.onMoreState() != 2) {
            if (isNeedClear || needToRequest()) {
                mNewsList.clear();
            }
        }
        mNewsList.addAll(mTempNewsList);
        if (null == mNewsAdapter) {
            mNewsAdapter = new NewsBaseAdapter(mContext, this, 0);
        }
        // The adapter gets the shared list instance, so the clear and addAll above reach it
        // through this call.
        mNewsAdapter.setList(mNewsList);
        mListView.onMoreComplete();
        mListView.onRefreshComplete();

        //先检测数据是否为空
        checkNewsData();

        //刷新时候显示更新新闻的条数
        if (isNeedClear || needToRequest()) {
            //显示未读新闻条数
            String result1;
            // The tip is either a fixed no-update string or the two resource strings with the
            // count between them.
            if (mAddNewsCount == 0) {
                result1 = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.tips_of_no_update);
            } else {
                result1 = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.already_updated) + mAddNewsCount + BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.items_of_news);
            }

            mAddNewsCount = 0;
            showTopTip(result1, mTvTips);

            // Preloads each listed article's detail JSON into the web cache. The highlightType=0
            // query is appended to every detail URL.
            if (getActivity() != null && (NetUtils.isWifi(getActivity()) || mIsFirstCache)) {
                mIsFirstCache = false;
                for (InfoNewsProto.InfoNews newsEntity : mNewsList) {
                    String jsonUrl = Config.INSTANCE.getInquiryWebDetailUrl(0, String.valueOf(newsEntity.getInfoNewsId()));
                    jsonUrl = jsonUrl + "?highlightType=0";
                    WebViewCacheManager.INSTANCE.preLoadByUrl(jsonUrl, WebViewCache.CacheType.JSON);
                }
            }
        }
        // Stamped after every accepted news response, including load-more pages.
        resetLastRequestMillionTime();
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        // Matched on operationType here, whereas networkFinished matches on tag.
        if ("/whitelist/news/".equals(operationType)) {
            // After a failed load-more, the next load-more asks for the same page again. After
            // any other error, the next request starts again from the first page.
            if (!isNeedClear && mCurrIndex > 1) {
                mCurrIndex--;
            } else {
                mCurrIndex = 1;
            }
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
            //数据为空时，显示网络异常或者网络不给力
            if (mNewsList != null && !mNewsList.isEmpty()) {
                mHideListView.setVisibility(View.VISIBLE);
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            } else {
                mHideListView.setVisibility(View.GONE);
                // Host-lookup failures and timeouts count as disconnected. Any other throwable
                // counts as a poor network.
                if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                    //断网
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
                } else {
                    //网络不给力或异常
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                }
            }
        }
    }

    @Override
    protected void onVisible(boolean visible) {
        if (visible) {
            // A stale list gets a wait dialog and a reload. Independently, a tab that last showed
            // the no-news state requests again, so both requests can go out on one show.
            if (needToRequest()) {
                showWaitDialog();
                sendNewsListRequest();
            }
            if (mNoInquiryContainer.getCurState() == NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS) {
                sendNewsListRequest();
            } else if (mNoInquiryContainer.getCurState() == NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT) {
                if (mNewsAdapter != null) {
                    mNewsAdapter.setList(mNewsList);
                }
            }
        }
        super.onVisible(visible);
    }

    @Override
    protected void sendNewsListRequest() {
        if (mRequestManger != null) {
            // Page size 20 matches the threshold in isAllItemsLoaded.
            mRequestManger.sendGetNewListFilterRequest("daily", mCurrIndex, 20, "2", mFilter1, mFilter2, "", this, this, this);
        }
    }

    @Override
    public void onMore() {
        // Returns before getString, which needs an attached fragment. In that case no analytics
        // event is sent either.
        if (!isAdded()) {
            return;
        }
        // With no adapter yet, only the loading footer is stopped and the page index stays
        // unchanged.
        if (mNewsAdapter != null) {
            isNeedClear = false;
            // If this request fails, onErrorResponse steps mCurrIndex back.
            mCurrIndex++;
            sendNewsListRequest();
        } else {
            mListView.onMoreComplete();
        }

        HashMap<String, String> nvs = new HashMap<>();
        nvs.put(getString(com.calnetor.irr.gongyong.R.string.tab_title_marco), "1");
        UmengAnalyticsHelper.sendUmengKeyValueEventV2(getActivity(),
                UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONMORE, nvs);
    }

    @Override
    public void onRefresh() {
        if (!isAdded()) {
            return;
        }
        // The reset and the request depend on the request manager from init. The analytics event
        // is sent either way.
        if (mRequestManger != null) {
            isNeedClear = true;
            mCurrIndex = 1;
            sendNewsListRequest();
        }

        HashMap<String, String> nvs = new HashMap<>();
        nvs.put(getString(com.calnetor.irr.gongyong.R.string.tab_title_marco), "1");
        UmengAnalyticsHelper.sendUmengKeyValueEventV2(getActivity(),
                UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONREFRESH, nvs);
    }

    /**
     * @Description: check whether the news list is empty
     */
    private void checkNewsData() {
        // The list container and the state view are shown exclusively of each other, based only on
        // whether mNewsList has items.
        if (mNewsList.isEmpty()) {
            mHideListView.setVisibility(View.GONE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS);
        } else {
            mHideListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drop1:
                showPopupWindow(v, 1);
                break;
            case R.id.drop2:
                showPopupWindow(v, 2);
                break;
            // Retry clears the list but keeps the current page index and isNeedClear as they were.
            case R.id.tv_btn_refresh:
                showWaitDialog();
                mNewsList.clear();
                sendNewsListRequest();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // A page shorter than 20 marks the end. Example: 13 items gives true and further loading
        // stops.
        return mTempNewsList.size() < 20;
    }


    /**
     * @param target 传控件
     * @param type   1或2
     */
    private void showPopupWindow(View target, int type) {
        if (type == 1) {
            if (mFilter1PopupWindow == null) {
                mFilter1PopupWindow = new NewsPopupWindow(getContext(), com.calnetor.irr.gongyong.R.array.news_content_type);
            }
            mFilter1PopupWindow.setListener(this);
            if (!mFilter1PopupWindow.isShowing()) {
                mFilter1PopupWindow.show(target, type, "");
            }
        } else {
            if (mFilter2PopupWindow == null) {
                mFilter2PopupWindow = new NewsPopupWindow(getContext(), com.calnetor.irr.gongyong.R.array.news_department_marco_type);
            }
            mFilter2PopupWindow.setListener(this);
            if (!mFilter2PopupWindow.isShowing()) {
                mFilter2PopupWindow.show(target, type, "");
            }
        }
    }


    @Override
    public void callBack(String key, int order, String typeName) {
        if (order == 1) {
            mFilter1 = typeName;
            mDropText1.setText(key);
        } else if (order == 2) {
            mFilter2 = typeName;
            mDropText2.setText(key);
        }

        isNeedClear = true;
        mCurrIndex = 1;
        // Scrolls to the top so the replaced list starts from its first item.
        mListView.setSelection(0);
        sendNewsListRequest();
    }

}
