/*
 * Shows a paged news list that the user narrows by an industry picked in a two-column popup and by
 * two dropdown filters, and fetches both the news pages and the industry tree over the network.
 * Popup picks, filter picks, pull-to-refresh and load-more each set the shared flags isNeedClear
 * and isNewInduNews, plus mCurrIndex or mInduName, and then call sendNewsListRequest.
 * networkFinished reads those flags to decide whether a reply replaces or extends the list and
 * whether to show the update tip. The industry tree lives in mInduMap, is restored from
 * preferences on first init and replaced by each server reply, and is mirrored into mAllClassData
 * for the popup's left column. init must run before any request, because it sets mRequestManger
 * and creates the adapter that replies are pushed into.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.common_utils.net.NetUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.bdb.rrp.common.pb.bean.InduListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.model.cache.webCache.WebViewCache;
import com.calnetor.irr.gongyong.comm.model.cache.webCache.WebViewCacheManager;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_0;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_1;
import com.calnetor.irr.gongyong.modules.news.news.adapter.NewsBaseAdapter;
import com.calnetor.irr.gongyong.modules.news.news.view.NewsPopupWindow;
import com.google.gson.Gson;
import com.google.protobuf.ProtocolStringList;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：产经新闻
 */


//产经新闻
public class NewsChanjingFragment extends NewsBaseFragment
        implements PopupWindow.OnDismissListener,
        AdapterView.OnItemClickListener,
        CListView.OnMoreListener, CListView.OnRefreshListener,
        View.OnClickListener,
        CListView.IsCListViewAllItemsLoadedCallBack,
        NewsPopupWindow.IChooseListener {
    @BindView(R.id.tv_tips)
    TextView mTvTip;
    @BindView(R.id.lv_news_tab_two)
    CListView mListView;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.view_location)
    View mViewLocation;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.drop)
    RelativeLayout mDrop;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;
    @BindView(R.id.drop1)
    RelativeLayout mDrop1;
    @BindView(R.id.drop_text_1)
    TextView mDropText1;
    @BindView(R.id.drop2)
    RelativeLayout mDrop2;
    @BindView(R.id.drop_text_2)
    TextView mDropText2;
    /**
     * Left-column rows of the industry popup: the "all" entry first, then one row per key of
     * mInduMap in map order, so a left position minus one is an index into the map's keys.
     */
    private List<SimpleStringListViewBean> mAllClassData = new ArrayList<>();
    /**
     * Right-column rows for the industry picked on the left: row 0 is the "all + industry" entry
     * and the rest are its sub-industries. handleRightMenu relies on this layout.
     */
    private List<SimpleStringListViewBean> mSubListData = new ArrayList<>();
    private View mPopView;
    private PopupWindow mPopupWindow;
    private SimpleStringListView_1 mLeftListView;
    private SimpleStringListView_0 mRightListView;
    /**
     * Reused buffer for the comma-joined sub-industry names. Its previous content is compared in
     * handleRightMenu to skip a repeated request.
     */
    private StringBuilder mStringBuilder = new StringBuilder();
    /**
     * Industry name to its sub-industry names. The starting LinkedHashMap keeps insertion order,
     * which the left column's row order follows.
     */
    private Map<String, List<String>> mInduMap = new LinkedHashMap<>();
    private Gson mGson = new Gson();
    /**
     * Lets initPopData add the "all" row and send the industry request only once per fragment
     * instance.
     */
    private boolean isFirstInit = true;
    private NewsBaseAdapter mNewsAdapter;
    /**
     * Parameters from the two dropdown popups, sent with every news request. They stay empty until
     * callBack stores a choice.
     */
    private String mFilter1 = "", mFilter2 = "";
    /**
     * Each is created on the first tap of its dropdown and reused afterwards.
     */
    private NewsPopupWindow mFilter1PopupWindow, mFilter2PopupWindow;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_news_chanjing;
    }

    @Override
    public void onResume() {
        // When a reset is pending and an industry filter is active, row 0 is reselected and
        // handleLeftMenu(0) clears mInduName and reloads all news. The mLeftListView check skips
        // this until the popup has been built once.
        if (isNeedReset() && !TextUtils.isEmpty(mInduName) && null != mLeftListView) {
            mLeftListView.getSingleSelectAdapter().setCurSelect(0);
            handleLeftMenu(0);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes every open popup so none stays on screen while the fragment is paused.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mFilter1PopupWindow != null && mFilter1PopupWindow.isShowing()) {
            mFilter1PopupWindow.dismiss();
        }
        if (mFilter2PopupWindow != null && mFilter2PopupWindow.isShowing()) {
            mFilter2PopupWindow.dismiss();
        }
    }

    @Override
    public void setNeedReset(boolean mNeedReset) {
        // Applies the same reset as onResume, but at once. A false argument does nothing, and the
        // flag is acted on here, not stored.
        if (mNeedReset && !TextUtils.isEmpty(mInduName) && null != mLeftListView) {
            mLeftListView.getSingleSelectAdapter().setCurSelect(0);
            handleLeftMenu(0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // The adapter and list callbacks are set before initPopData sends the first request, since
        // networkFinished writes replies into mNewsAdapter and mListView.
        mRequestManger = getRequestManager();
        //适配器
        mNewsAdapter = new NewsBaseAdapter(mContext, this, 1);
        mListView.setAdapter(mNewsAdapter);

        mListView.setMoreEnable(true);
        mListView.setMoreListener(this);
        mListView.setonRefreshListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);

        mDrop.setOnClickListener(this);
        // drop1 and drop2 are not in the @OnClick binding, so these explicit listeners are what
        // route their taps to onClick.
        mDrop1.setOnClickListener(this);
        mDrop2.setOnClickListener(this);
        //初始化右侧PoPWindow的行业选择数据
        initPopData();

    }

    //初始化右侧PoPWindow的行业选择数据
    private void initPopData() {
        // The left column is filled from the cached JSON so the popup has entries before any
        // reply. The fresh industry request sent afterwards lets networkFinished rebuild
        // mAllClassData.
        if (isFirstInit) {
            SimpleStringListViewBean bean = new SimpleStringListViewBean();
            bean.setContent(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.all_classification));
            mAllClassData.add(bean);
            String newsInduJson = (String) SPUtils.get(mContext, "news_indu_list", "");
            if (!TextUtils.isEmpty(newsInduJson)) {
                //转换行业map
                mInduMap = GsonUtils.changeGsonToMaps(newsInduJson);
                if (mInduMap.size() > 0 && null != mAllClassData) {
                    for (Map.Entry<String, List<String>> entry : mInduMap.entrySet()) {
                        SimpleStringListViewBean classBean = new SimpleStringListViewBean();
                        classBean.setContent(entry.getKey());
                        mAllClassData.add(classBean);
                    }
                }
            }
            sendInduListRequest();
            isFirstInit = false;
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess business, int respondCode, String cacheKey) {
        // A negative respondCode is a network error. A null mService with a non-negative code
        // falls into this branch too, but only isNeedClear is then cleared.
        if (respondCode < 0
                || mService == null) {
            if (respondCode < 0) {//网络错误
                hideWaitDialog();

                if ("/whitelist/news/".endsWith(url)) {
                    // A failed news load empties the list only for an industry switch, so a failed
                    // refresh or load-more keeps what is shown. checkNewsData then picks between
                    // the list and the no-news state.
                    if (isNewInduNews) {
                        mNewsList.clear();
                    }
                    checkNewsData();
                } else if ("/infoCustomize".endsWith(url)) {
                    Toast.makeText(mContext, BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.operate_failed), Toast.LENGTH_SHORT).show();
                }
            }

        } else if ("/whitelist/news/".equals(url)) {
            mTempNewsList = mService.getNewsPage().getListList();
            // On a refresh or due reload, but not an industry switch, mAddNewsCount counts fresh
            // items ahead of the current top item. Example: the shown list starts with id 42 and
            // the page holds ids 45, 44, 42, 40; the loop adds 1 for 45 and 44, then stops at 42,
            // giving 2. If 42 is absent, every item on the page is counted.
            if ((isNeedClear || needToRequest()) && !isNewInduNews) {
                if (mNewsList.isEmpty()) {
                    if (mTempNewsList.isEmpty()) {
                        mAddNewsCount = 0;
                    } else {
                        mAddNewsCount = mTempNewsList.size();
                    }
                } else {
                    if (!mTempNewsList.isEmpty()) {
                        long infoNewsId = mNewsList.get(0).getInfoNewsId();
                        for (InfoNewsProto.InfoNews infoNews : mTempNewsList) {
                            if (infoNewsId == infoNews.getInfoNewsId()) {
                                break;
                            } else {
                                mAddNewsCount++;
                            }
                        }
                    } else {
                        mAddNewsCount = 0;
                    }
                }
            }
            //当刷新时或者选择行业时，先清空原来数据
            if (mListView.onMoreState() != 2 && (isNeedClear || isNewInduNews || needToRequest())) {
                mNewsList.clear();
            }
            mNewsList.addAll(mTempNewsList);
            if (mNewsAdapter != null) {
                mNewsAdapter.setList(mNewsList);
            }

            // Both completion calls run whichever gesture started the request, so every loading
            // indicator ends.
            mListView.onMoreComplete();
            mListView.onRefreshComplete();

            //判断是否显示无新闻默认图
            checkNewsData();
            // Only a refresh or due reload that is not an industry switch shows the tip. With 3
            // new items the text is already_updated + 3 + items_of_news. The count is then zeroed
            // so the next refresh starts from nothing.
            if ((isNeedClear || needToRequest()) && !isNewInduNews) {
                String text;
                if (mAddNewsCount == 0) {
                    text = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.tips_of_no_update);
                } else {
                    text = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.already_updated) + mAddNewsCount + BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.items_of_news);
                }
                mAddNewsCount = 0;
                showTopTip(text, mTvTip);

                // On Wi-Fi, each item's detail JSON, addressed by its id with highlightType=0, is
                // preloaded into the web cache. This covers every item in mNewsList, not only the
                // new ones.
                if (getActivity() != null && NetUtils.isWifi(getActivity())) {
                    for (InfoNewsProto.InfoNews infoNews : mNewsList) {
                        String jsonUrl = Config.INSTANCE.getInquiryWebDetailUrl(0, String.valueOf(infoNews.getInfoNewsId()))
                                + "?highlightType=0";
                        WebViewCacheManager.INSTANCE.preLoadByUrl(jsonUrl, WebViewCache.CacheType.JSON);
                    }
                }
            }
            resetLastRequestMillionTime();
            hideWaitDialog();
        } else if ("/whitelist/news/indu/list".equals(url)) {
            // The reply replaces mInduMap wholesale. Its JSON form is what initPopData reads on
            // the next fresh start.
            InduListProto.InduList newsIndu = mService.getInduList();
            if (null != newsIndu) {
                List<InduListProto.InduListValue> induListValues = newsIndu.getInduListValuelistList();
                //每次服务器返回的是最新的数据应直接替换以前的mInduMap而不是继续添加
                if (mInduMap.size() > 0) {
                    mInduMap.clear();
                }
                for (int i = 0; i < induListValues.size(); i++) {
                    List<String> tempList = new ArrayList<String>();
                    InduListProto.InduListValue induListValue = induListValues.get(i);
                    ProtocolStringList listList = induListValue.getListList();
                    for (String str : listList) {
                        tempList.add(str);
                    }
                    mInduMap.put(induListValue.getKey(), tempList);
                }
                //将行业类型转成json，并保存至本地
                String json = mGson.toJson(mInduMap);
                if (!TextUtils.isEmpty(json)) {
                    SPUtils.put(mContext, "news_indu_list", json);
                }
            }
            // The left column is rebuilt only when at least one industry is known, so an empty
            // reply keeps the cached rows. Clearing and re-adding keeps the "all" row first.
            if (mInduMap.size() > 0) {
                if (mAllClassData.size() > 0) {
                    mAllClassData.clear();
                    //加入“全部资讯”行业
                    SimpleStringListViewBean bean = new SimpleStringListViewBean();
                    bean.setContent(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.all_classification));
                    mAllClassData.add(bean);
                }
                //将行业类型添加到行业选择集合中
                for (Map.Entry<String, List<String>> entry : mInduMap.entrySet()) {
                    SimpleStringListViewBean bean = new SimpleStringListViewBean();
                    bean.setContent(entry.getKey());
                    mAllClassData.add(bean);
                }
            }
        }

        // This is cleared on every path, errors and other urls included, so a refresh flag never
        // leaks into a later load-more.
        isNeedClear = false;
    }

    @Override
    public void onErrorResponse(String method, String stateCode, String errorMsg, Throwable t) {
        super.onErrorResponse(method, stateCode, errorMsg, t);
        if ("/whitelist/news/".equals(method)) {
            // After a failed load-more the page index steps back, so the same page is asked for
            // again. Any other failure puts it back to 1.
            if (mListView.onMoreState() == 2) {
                mCurrIndex--;
            } else {
                mCurrIndex = 1;
            }
            isNeedClear = false;
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
            //已有数据时保留列表，否则按错误类型显示默认图
            if (mNewsList != null && !mNewsList.isEmpty()) {
                mListView.setVisibility(View.VISIBLE);
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            } else if (mNewsList.isEmpty()) {
                mListView.setVisibility(View.GONE);
                // Timeouts and unknown hosts show the disconnected state. Any other throwable,
                // including a null one, shows the general failure state.
                if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
                } else {
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                }
            }
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.drop, R.id.tv_btn_refresh})
    @Override
    public void onClick(View v) {
        // A single handler serves the bound drop and retry buttons, the listeners set in init, and
        // the popup backdrop registered in showPopupWindow.
        switch (v.getId()) {
            case R.id.drop:
                showPopupWindow();
                break;
            case R.id.drop1:
                showPopupWindow(v, 1);
                break;
            case R.id.drop2:
                showPopupWindow(v, 2);
                break;
            case R.id.view_trans_bg_chanjing:
                // Tapping the dimmed area outside the two lists closes the industry popup.
                if (null != mPopupWindow && mPopView.isShown()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.tv_btn_refresh:
                // The retry button keeps the current page index and filters. It only empties the
                // list and shows a wait dialog before asking again.
                showWaitDialog();
                mNewsList.clear();
                sendNewsListRequest();
                break;
        }
    }

    /**
     * 点击筛选
     */
    private void showPopupWindow() {
        // With no industries known, another industry request is sent, but the popup still opens
        // with whatever mAllClassData holds now.
        if (mInduMap.isEmpty()) {
            sendInduListRequest();
        }

        // The popup and its two lists are built once and reused. mLeftListView becomes non-null
        // only here, which is what onResume and setNeedReset check.
        if (null == mPopupWindow) {
            mPopView = View.inflate(mContext, com.calnetor.irr.gongyong.R.layout.pop_news_, null);
            mLeftListView = (SimpleStringListView_1) mPopView.findViewById(com.calnetor.irr.gongyong.R.id.lv_news_indu);
            mRightListView = (SimpleStringListView_0) mPopView.findViewById(com.calnetor.irr.gongyong.R.id.lv_news_indu_sub);
            View mPopTransBg = mPopView.findViewById(com.calnetor.irr.gongyong.R.id.view_trans_bg_chanjing);

            ((SimpleStringListView_1.SimpleStringListViewAdapter_1) mLeftListView.getSingleSelectAdapter()).setList(mAllClassData, 0);
            ((SimpleStringListView_0.SimpleStringListViewAdapter_0) mRightListView.getSingleSelectAdapter()).setList(mSubListData);
            mLeftListView.setOnItemClickListener(this);
            mRightListView.setOnItemClickListener(this);
            mRightListView.setTextContentLeftPadding(BaseApp.getInstance().dip2px(15));
            mPopTransBg.setOnClickListener(this);

            mPopupWindow = new PositionFixPopupWindow(mPopView);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setAnimationStyle(com.calnetor.irr.gongyong.R.style.popupAnimation);
            // Focusable and outside-touchable together with the background drawable let Back or a
            // touch outside close the popup.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            //半透明效果
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            //窗口关闭时恢复筛选栏样式
            mPopupWindow.setOnDismissListener(this);
        }

        //设置显示的高度
        int itemHeight = BaseApp.getInstance().dip2px(40);
        // The right column is fixed at the height of six 40dp rows, however many sub-industries
        // there are.
        mRightListView.getLayoutParams().height = itemHeight * 6;

        mPopupWindow.showAsDropDown(mViewLocation);
        // The title switches to the active color and up arrow only once the popup is really
        // showing. onDismiss undoes this.
        if (mPopupWindow.isShowing()) {
            mTvClass.setTextColor(Color.parseColor("#3D77C7"));
            Drawable iconOn = getResources().getDrawable(com.calnetor.irr.gongyong.R.drawable.ic_arrow_up_blue);
            iconOn.setBounds(0, 0, iconOn.getMinimumWidth(), iconOn.getMinimumHeight());
            mTvClass.setCompoundDrawables(null, null, iconOn, null);
        }
    }

    @Override
    public void onDismiss() {
        // Restores the gray text and down arrow for every dismissal, including those made by
        // handleLeftMenu and handleRightMenu.
        Drawable iconOff = getResources().getDrawable(com.calnetor.irr.gongyong.R.drawable.ic_arrow_down_gray);
        iconOff.setBounds(0, 0, iconOff.getMinimumWidth(), iconOff.getMinimumHeight());
        mTvClass.setTextColor(Color.parseColor("#404040"));
        mTvClass.setCompoundDrawables(null, null, iconOff, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both popup columns report here, and the parent's id tells the left column from the
        // right.
        switch (parent.getId()) {
            case R.id.lv_news_indu:
                handleLeftMenu(position);
                break;
            case R.id.lv_news_indu_sub:
                handleRightMenu(position);
                break;
        }
    }

    /**
     * Position 0 applies the all-industries filter at once and closes the popup. Any other
     * position only fills the right column and waits for a right-side pick.
     */
    private void handleLeftMenu(int position) {
        mRightListView.getSingleSelectAdapter().notifyDataSetChanged();
        if (position == 0) {//点击“全部资讯”
            mTvClass.setText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.all_classification));
            mSubListData.clear();
            ((SimpleStringListView_0.SimpleStringListViewAdapter_0) mRightListView.getSingleSelectAdapter()).setList(mSubListData);

            mInduName = "";
            showWaitDialog();
            isNeedClear = true;
            isNewInduNews = true;
            sendNewsListRequest();

            mListView.setSelection(0);
            mPopupWindow.dismiss();

            UmengAnalyticsHelper.sendUmengCountEventV2(
                    getActivity(),
                    UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_CHANGJING_ALL_STYLE);
        } else {
            if (null != mSubListData) {
                mSubListData.clear();
            }
            //获取所选行业下的子行业
            List<String> stringList = mInduMap.get(mAllClassData.get(position).getContent());
            if (null != stringList) {
                SimpleStringListViewBean firstBean = new SimpleStringListViewBean();
                // Row 0 of the right column stands for every sub-industry of the chosen industry.
                // handleRightMenu joins the other rows' names for it.
                firstBean.setContent(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.all_text) + mAllClassData.get(position).getContent());
                mSubListData.add(firstBean);
                for (String str : stringList) {
                    SimpleStringListViewBean bean = new SimpleStringListViewBean();
                    bean.setContent(str);
                    mSubListData.add(bean);
                }
                if (null != mRightListView) {
                    ((SimpleStringListView_0.SimpleStringListViewAdapter_0) mRightListView.getSingleSelectAdapter()).setList(mSubListData);
                }
            }
        }
    }

    /**
     * Turns a right-column pick into mInduName. Row 0 gives the comma-joined names of all
     * sub-industries, and any other row gives that single name. Example: sub-industries A, B, C
     * give "A,B,C" for row 0 and "B" for row 2.
     */
    private void handleRightMenu(int position) {
        SimpleStringListViewBean bean = mSubListData.get(position);
        String title = bean.getContent();
        mTvClass.setText(title);
        mListView.setSelection(0);
        if (position == 0) {//点击“全部**行业“
            // The previous joined string is saved before the buffer is emptied, so a repeated pick
            // of the same "all" row can be spotted.
            String tempStr = mStringBuilder.toString();
            mStringBuilder.delete(0, mStringBuilder.length());

            // Starts at 1 to skip the "all" row itself, and commas go only between names.
            for (int i = 1; i < mSubListData.size(); i++) {
                String content = mSubListData.get(i).getContent();
                if (i == 1) {
                    mStringBuilder.append(content);
                } else {
                    mStringBuilder.append(",").append(content);
                }
            }
            mInduName = mStringBuilder.toString();

            //与上次选择的“全部**行业”相同，则不进行网络请求
            if (TextUtils.equals(tempStr, mInduName)) {
                mPopupWindow.dismiss();
                return;
            }
        } else {
            //点击当前已选择的行业，则不进行网络请求
            if (TextUtils.equals(title, mInduName)) {
                mPopupWindow.dismiss();
                return;
            }
            mInduName = title;
        }

        // Marks the coming reply as an industry switch, so networkFinished replaces the list and
        // shows no update tip.
        isNeedClear = true;
        isNewInduNews = true;
        showWaitDialog();
        sendNewsListRequest();
        HashMap<String, String> map = new HashMap<>();
        // The analytics event is keyed by the row's display text with a value of "1".
        map.put(title, "1");
        UmengAnalyticsHelper.sendUmengKeyValueEventV2(
                getActivity(),
                UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_CHANGJING_ALL_STYLE_ITEM,
                map);
        mPopupWindow.dismiss();
    }

    @Override
    protected void hideTips() {
        // mTvTip is set only by view binding, hence the null check.
        if (mTvTip != null) {
            mTvTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // On becoming visible, a due reload is sent. Separately, a no-news state triggers another
        // request, and a state showing content re-hands mNewsList to the adapter.
        if (isVisibleToUser) {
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
        super.onVisible(isVisibleToUser);
    }

    /**
     * 发送获取资讯列表的网络请求
     */
    @Override
    protected void sendNewsListRequest() {
        // Every news request carries page mCurrIndex, a page size of 20, both dropdown filters and
        // mInduName. isAllItemsLoaded uses the same 20 to spot the last page. With no request
        // manager yet, nothing is sent.
        if (mRequestManger != null) {
            mRequestManger.sendGetNewListFilterRequest("daily", mCurrIndex, 20, "1", mFilter1, mFilter2, mInduName, this, this, NewsChanjingFragment.this);
        }
    }

    /**
     * 发送获取行业列表的网络请求
     */
    private void sendInduListRequest() {
        // Sends nothing when called before init has set mRequestManger. init sets it before
        // calling initPopData.
        if (null != mRequestManger) {
            mRequestManger.sendGetNewInduListRequest(this, this, NewsChanjingFragment.this, null);
        }
    }

    /**
     * 判断服务器返回的数据
     */
    private void checkNewsData() {
        // Shows the list when it has items, otherwise hides it and sets the no-news state, which
        // onVisible treats as a cue to request again.
        if (mNewsList.size() == 0) {
            mListView.setVisibility(View.GONE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
    }

    @Override
    public void onMore() {
        // Both flags are set to false so networkFinished appends the next page. On failure
        // onErrorResponse steps mCurrIndex back. Without an adapter, only the loading footer is
        // closed.
        if (isAdded()) {
            if (mNewsAdapter != null) {
                isNeedClear = false;
                isNewInduNews = false;
                mCurrIndex++;
                sendNewsListRequest();
            } else {
                mListView.onMoreComplete();
            }
            HashMap<String, String> umengMap = new HashMap<>();
            umengMap.put(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.tab_title_chanjing), "1");
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(
                    getActivity(),
                    UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONMORE,
                    umengMap);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with isNeedClear set, which makes networkFinished replace the list and
        // count new items for the tip. With a null mRequestManger only the analytics event goes
        // out.
        if (isAdded()) {
            if (null != mRequestManger) {
                isNeedClear = true;
                isNewInduNews = false;
                mCurrIndex = 1;
                sendNewsListRequest();
            }
            HashMap<String, String> umengMap = new HashMap<>();
            umengMap.put(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.tab_title_chanjing), "1");
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(
                    getActivity(),
                    UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONREFRESH,
                    umengMap);
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        return mTempNewsList.size() < 20;
    }

    /**
     * 显示新闻类型以及行业筛选项
     */
    private void showPopupWindow(View v, int type) {
        // Type 1 opens the content-type picker and any other type the department/industry picker,
        // each filled from its string array. The listener is set again on every open, and a popup
        // already showing is left alone.
        if (type == 1) {
            if (mFilter1PopupWindow == null) {
                mFilter1PopupWindow = new NewsPopupWindow(getContext(), com.calnetor.irr.gongyong.R.array.news_content_type);
            }
            mFilter1PopupWindow.setListener(this);
            if (!mFilter1PopupWindow.isShowing()) {
                mFilter1PopupWindow.show(v, type, "");
            }
        } else {
            if (mFilter2PopupWindow == null) {
                mFilter2PopupWindow = new NewsPopupWindow(getContext(), com.calnetor.irr.gongyong.R.array.news_department_industry_type);
            }
            mFilter2PopupWindow.setListener(this);
            if (!mFilter2PopupWindow.isShowing()) {
                mFilter2PopupWindow.show(v, type, "");
            }
        }
    }

    @Override
    public void callBack(String title, int type, String mParam) {
        // Stores the chosen parameter and label for filter 1 or 2, then reloads page 1 with
        // isNeedClear set. Any other type still triggers the reload. isNewInduNews keeps its last
        // value, so it decides whether networkFinished shows the update tip.
        if (type == 1) {
            mFilter1 = mParam;
            mDropText1.setText(title);
        } else if (type == 2) {
            mFilter2 = mParam;
            mDropText2.setText(title);
        }
        isNeedClear = true;
        mCurrIndex = 1;
        sendNewsListRequest();
    }
}
