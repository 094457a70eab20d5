/*
 * Shows news for the signed-in user's subscription groups, one group at a time, in a paged list
 * with pull-to-refresh and load-more. The groups come from NewsSubscriptionDataManager's list,
 * which is reread on resume, on bus events and after the subscribe screen returns. onVisible turns
 * that list into a page state, fills the group drop-down and settles which group id is current.
 * Refresh, load-more, a group pick and the refresh button all set the shared paging and clearing
 * flags before calling sendNewsListRequest. networkFinished or onErrorResponse then merges the
 * pages into mNewsList, shows a "new items" tip and switches between the list and the empty or
 * error view.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.common_utils.net.NetUtils;
import com.calnetor.baseapp.view.PositionFixPopupWindow;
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
import com.calnetor.irr.gongyong.modules.news.news.adapter.NewsBaseAdapter;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for the popup's row clicks, the popup's dismissal, the list's load-more,
 * refresh and all-loaded checks, and the bound views' clicks.
 */
public class NewsSubscriptionFragment extends NewsBaseFragment implements AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener,CListView.OnMoreListener, CListView.OnRefreshListener, CListView.IsCListViewAllItemsLoadedCallBack,
        View.OnClickListener {

    @BindView(R.id.iv_news_five_adds)
    ImageView mIvAdd;
    @BindView(R.id.tv_news_five_title)
    TextView  mTvGroupTitle;
    @BindView(R.id.lv_news_subscript)
    CListView mListView;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;
    @BindView(R.id.view_loaction)
    View                       mViewLoaction;
    @BindView(R.id.ll_change_group)
    LinearLayout               mLlChangeGroup;
    @BindView(R.id.rl_login_or_subscrip)
    RelativeLayout             mRlLoginOrSubscrip;
    @BindView(R.id.tv_login_or_subscrip)
    TextView                   mTvLoginOrSubscrip;
    @BindView(R.id.ll_title_container)
    LinearLayout mTitleContainer;
    @BindView(R.id.tv_tips)
    TextView                   mTvTips;

    private long         mSelectId          = 0;
    /**
     * Id of the shown group, as a string. Empty means no group has been picked yet, so onVisible
     * falls back to the first group.
     */
    private String       mNewsSubscribeId   = "";
    /**
     * Built from mSubList's keywords in the same order, so a popup row position also indexes
     * mSubList.
     */
    private List<SimpleStringListViewBean>                        mSimpleList        = new ArrayList<>();
    private List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> mSubList = new ArrayList<>();
    private PopupWindow                                           mPopupWindow;
    private SimpleStringListView_0                                mPopListView;
    /**
     * Position in mSubList of the current group; it is also the highlighted row in the popup.
     */
    private int mSubIndex = 0;
    /**
     * Read from the layout once, when the popup is first built, and restored whenever six or fewer
     * groups are shown.
     */
    private int mPopListDefaultHeight;

    private boolean mIsSubManagerEnter = false;
    private static final int REQUEST_CODE     = 101;
    /**
     * The only request code that onActivityResult acts on.
     */
    private static final int REQUEST_SUBSCRIBITION_CODE     = 102;
    private NewsBaseAdapter       mNewsAdapter;
    private EStateSubscription                                     mCurPageState;
    /**
     * Set by onActivityResult when the group changed or vanished, and cleared by onVisible after
     * it forces a reload.
     */
    private boolean                                                isChangeNewsIndu   = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_five;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        // Rereads the shared group list on every resume, so groups changed on other screens are
        // seen by the next onVisible.
        mSubList = getCacheData();
        super.onResume();
    }

    private void init(){
        mRequestManger = getRequestManager();
        mNewsAdapter = new NewsBaseAdapter(mContext, this, 3);
        mListView.setAdapter(mNewsAdapter);
        // The fragment feeds the list's load-more and refresh gestures, and tells the list when
        // the last page has arrived.
        mListView.setMoreEnable(true);
        mListView.setMoreListener(this);
        mListView.setonRefreshListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);
        // A changed list (the server's groups after a sign-in) is shown at once while the page is seen.
        NewsSubscriptionDataManager.INSTANCE.getBus().compose(RxJavaUtils.<Object>observableIoToMain())
                .compose(bindToLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) {
                mSubList = getCacheData();
                // Only redraws when the page is really on screen; otherwise the new list waits for
                // the next onVisible.
                if (isResumed() && getUserVisibleHint() && !isHidden()) {
                    onVisible(true);
                }
            }
        });
    }

    private List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> getCacheData() {
        return NewsSubscriptionDataManager.INSTANCE.getDataList();
    }


    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        hideWaitDialog();
        if(code >=0 && mService!=null){
            if("/whitelist/searchNews".equals(operationType)){

                mTempNewsList = mService.getNewsPage().getListList();

                // New items are counted only for loads that replace the list (a refresh, or when
                // needToRequest holds), not for a group switch.
                if ((isNeedClear || needToRequest()) && !isNewInduNews) {
                    if (mNewsList.isEmpty()) {
                        if (mTempNewsList.isEmpty())
                            mAddNewsCount = 0;
                        else
                            mAddNewsCount = mTempNewsList.size();
                    } else {
                        if (!mTempNewsList.isEmpty()) {
                            // Counts new items down to the first already-known id. Example: the
                            // old top id is 50 and the page holds 53, 52, 50, 49, giving 2. If 50
                            // is not on the page, every item counts.
                            long tempNewsId = mNewsList.get(0).getInfoNewsId();
                            for (InfoNewsProto.InfoNews infoNews : mTempNewsList) {
                                if (tempNewsId != infoNews.getInfoNewsId())
                                    mAddNewsCount++;
                                else
                                    break;
                            }
                        } else
                            mAddNewsCount = 0;
                    }
                }

                // Here and in onErrorResponse, state 2 is treated as a load-more. A load-more page
                // is appended, while the other loads replace the list first.
                if (mListView.onMoreState() != 2 && (isNeedClear || isNewInduNews || needToRequest())) {
                    mNewsList.clear();
                }
                mNewsList.addAll(mTempNewsList);
                if (mNewsAdapter != null) {
                    mNewsAdapter.setList(mNewsList);
                }
                mListView.onMoreComplete();
                mListView.onRefreshComplete();
                // Switches between the list and the no-news view, based on the merged list.
                checkNewsData();

                //显示更新啊几条新消息，页面置顶条显示
                if ((isNeedClear || needToRequest()) && !isNewInduNews) {
                    String text;
                    if (mAddNewsCount == 0) {
                        text = BaseApp.getInstance().getString(R.string.tips_of_no_update);
                    } else {
                        // Builds the tip from two strings with the count between them, then resets
                        // the count so the next refresh starts from 0.
                        text = BaseApp.getInstance().getString(R.string.already_updated) + mAddNewsCount + BaseApp.getInstance().getString(R.string.items_of_news);
                    }

                    showTopTip(text, mTvTips);
                    mAddNewsCount = 0;

                    // On Wi-Fi, preloads each loaded item's JSON detail URL, with highlightType 0,
                    // into the web view cache.
                    if (getActivity() != null && NetUtils.isWifi(getActivity())) {
                        for (InfoNewsProto.InfoNews news : mNewsList) {
                            String url = Config.INSTANCE.getInquiryWebDetailUrl(0, String.valueOf(news.getInfoNewsId()));
                            String jsonUrl = url + "?highlightType=" + 0;
                            WebViewCacheManager.INSTANCE.preLoadByUrl(jsonUrl, WebViewCache.CacheType.JSON);
                        }
                    }
                }
                resetLastRequestMillionTime();
            }
        }else if(code < 0 && "/whitelist/searchNews".endsWith(operationType)){
            // A failed search empties the list, so checkNewsData shows the no-news view.
            mNewsList.clear();
            checkNewsData();
        }
        // Reset after every callback, so a later load-more appends unless a caller sets the flag
        // again.
        isNeedClear = false;
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        if ("/whitelist/searchNews".equals(operationType)) {
            // A failed load-more steps back one page so the next request asks for the same page
            // again; any other failed load goes back to page 1.
            if (mListView.onMoreState() == 2 && mCurrIndex > 1) {
                mCurrIndex--;
            } else {
                mCurrIndex = 1;
            }
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
            // Existing items stay on screen after an error; the error view is used only when
            // nothing is loaded.
            if(mNewsList!=null && !mNewsList.isEmpty()){
                //有数据时报网络错误不显示错误页面
                mListView.setVisibility(View.VISIBLE);
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            }else{
                mListView.setVisibility(View.GONE);
                // An unknown host or a socket timeout is shown as no connection; any other error
                // is shown as a failed load.
                if(throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException){
                    // 没有网络
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
                }else{
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                }
            }

        }
    }
    @Override
    @SuppressLint("InvalidR2Usage")
    @OnClick({2131756059, 2131756061, 2131756869, 2131756067})
    public void onClick(View view) {
        // The title opens the group popup, and the add icon and the login/subscribe button share
        // one path. The popup's backdrop closes it, and the refresh button needs a login.
        switch (view.getId()) {
            case R.id.ll_title_container:
                showPopupWindow();
                break;
            case R.id.iv_news_five_adds:
                addNewSubscriptGroup();
                break;
            case R.id.tv_login_or_subscrip:
                addNewSubscriptGroup();
                break;
            case R.id.view_trans_bg_sub:
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.tv_btn_refresh:
                if(!CurrentUser.getInstance().isLogin()){
                    Toast.makeText(mContext,BaseApp.getInstance().getString(R.string.please_login),Toast.LENGTH_SHORT).show();
                }else{
                    showWaitDialog();
                    // Empties the shown items before the request, so the response fills the list
                    // from an empty list.
                    mNewsList.clear();
                    sendNewsListRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing once the fragment is detached. Signed-out users go to login with the
     * NEWS_SUBSCRIPTION reason; signed-in users go to the subscribe screen for a result.
     */
    private void addNewSubscriptGroup(){
        if (!isAdded()) {
            return;
        }
        if(!CurrentUser.getInstance().isLogin()){
            Toast.makeText(mContext,BaseApp.getInstance().getString(R.string.please_login),Toast.LENGTH_SHORT).show();
            ARouter.getInstance().build("/user/login").withSerializable("login_reason", LoginReason.NEWS_SUBSCRIPTION).navigation(getActivity(),REQUEST_CODE);
        }else{
            ARouter.getInstance().build("/information/news/subscribe").navigation(getActivity(),REQUEST_SUBSCRIBITION_CODE);
        }
    }

    private void showPopupWindow() {
        // The popup and its list are built once and then reused on each open.
        if (mPopupWindow == null) {
            View mPopView = View.inflate(mContext, R.layout.pop_news_five, null);
            mPopListView = (SimpleStringListView_0) mPopView.findViewById(R.id.lv_news_all_class);
            // Captured before any resizing below, so it keeps the layout's own height.
            mPopListDefaultHeight = mPopListView.getLayoutParams().height;
            View mPopTransBg = mPopView.findViewById(R.id.view_trans_bg_sub);
            mPopListView.setTextContentLeftPadding(BaseApp.getInstance().dip2px(15));
            mPopListView.setOnItemClickListener(this);
            mPopTransBg.setOnClickListener(this);

            mPopupWindow = new PositionFixPopupWindow(mPopView);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setAnimationStyle(R.style.popupAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set along with setOutsideTouchable, which PopupWindow needs
            // on older Android versions for outside taps to dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOnDismissListener(this);
        }

        // Caps the list at six 40dp rows. For example, seven groups give a height of 240dp
        // converted to pixels, while four groups keep the default height.
        if(mSimpleList.size()>6){
            mPopListView.getLayoutParams().height = BaseApp.getInstance().dip2px(40)*6;
        }else{
            mPopListView.getLayoutParams().height = mPopListDefaultHeight;
        }
        ((SimpleStringListView_0.SimpleStringListViewAdapter_0) mPopListView.getSingleSelectAdapter()).setList(mSimpleList, mSubIndex);

        // Anchored below mViewLoaction and sized to fill the screen, so the backdrop view covers
        // the rest of the page.
        mPopupWindow.showAsDropDown(mViewLoaction);

        ((SimpleStringListView_0.SimpleStringListViewAdapter_0) mPopListView.getSingleSelectAdapter()).setList(mSimpleList, mSubIndex);
        // While the popup is open, the title turns blue with an up arrow; onDismiss restores gray
        // and a down arrow.
        if(mPopupWindow.isShowing()) {
            mTvGroupTitle.setTextColor(Color.parseColor("#3D77C7"));
            Drawable icon = getResources().getDrawable(R.drawable.ic_arrow_up_blue);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            mTvGroupTitle.setCompoundDrawables(null, null, icon, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes mSubList directly, because mSimpleList mirrors it.
        mSubIndex = position;

        // Picking the group already shown only closes the popup and scrolls to the top, with no
        // request.
        if (TextUtils.equals(mNewsSubscribeId, String.valueOf(mSubList.get(mSubIndex).getId()))){
            mPopupWindow.dismiss();
            mListView.setSelection(0);
            return;
        }

        mNewsSubscribeId = String.valueOf(mSubList.get(mSubIndex).getId());
        mTvGroupTitle.setText(mSubList.get(mSubIndex).getKeywords());
        mPopupWindow.dismiss();
        mListView.setSelection(0);
        // A real switch replaces the list from page 1; isNewInduNews keeps networkFinished from
        // counting or announcing "new" items.
        isNeedClear = true;
        isNewInduNews = true;
        mCurrIndex = 1;

        showWaitDialog();
        sendNewsListRequest();

        // Reports the chosen group's keywords as an analytics key with the value "1".
        if(mSubList.get(mSubIndex)!=null){
            HashMap<String,String> map = new HashMap<>();
            map.put(mSubList.get(mSubIndex).getKeywords(),String.valueOf(1));
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(getActivity(), UmengAnalyticsHelper.UmengAnalyticsType.V2NEWS_FIVE_FRAGMENT_COLUMNS,map);
        }
    }

    @Override
    public void onDismiss() {
        Drawable icon = getResources().getDrawable(R.drawable.ic_arrow_down_gray);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        mTvGroupTitle.setTextColor(Color.parseColor("#404040"));
        mTvGroupTitle.setCompoundDrawables(null, null, icon, null);
    }

    @Override
    protected void hideTips() {
        if(mTvTips != null)
            mTvTips.setVisibility(View.GONE);
    }

    /**
     * The three page states. desc is the text put on the login/subscribe button in the two
     * non-normal states.
     */
    enum EStateSubscription {

        STATE_NORMAL(0,"已经登录，存在订阅"),
        STATE_NO_LOGIN(1,"去登录"),
        STATE_NO_SUBSCRIPTION(2,"去订阅");
        private int    value;
        private String desc;

        public String getDesc() {
            return desc;
        }

        EStateSubscription(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }


    @Override
    protected void onVisible(boolean userVisibleHint) {
        if(userVisibleHint){
            // Login is checked before subscriptions, so a signed-out user always sees the login
            // prompt.
            if(!CurrentUser.getInstance().isLogin()){
                mCurPageState = EStateSubscription.STATE_NO_LOGIN;
                refreshView();
                return;
            }
            if(mSubList.isEmpty()){
                mCurPageState = EStateSubscription.STATE_NO_SUBSCRIPTION;
                refreshView();
                return;
            }
            mCurPageState = EStateSubscription.STATE_NORMAL;
            mSimpleList.clear();
            // Read before refreshView resets the error view to default, so a page that last showed
            // no news can be reloaded below.
            NetworkAbnormalStateView.ENetWorkAbnormalState lastState = mNoInquiryContainer.getCurState();
            refreshView();
            for(NewsSubscriptionDataManager.NewsSubscriptionDataBean bean:mSubList){
                SimpleStringListViewBean simpleBean = new SimpleStringListViewBean();
                simpleBean.setContent(bean.getKeywords());
                mSimpleList.add(simpleBean);
            }


            // Keeps the current group if it is still subscribed, otherwise uses the first one.
            // Example: ids 7, 9 and 12 with current "9" give index 1; if 9 was removed, the index
            // is 0 and the id becomes "7".
            if(!TextUtils.isEmpty(mNewsSubscribeId)){
                boolean isFind = false;
                String tempId;
                for(int i=0;i<mSubList.size();i++){
                    tempId = String.valueOf(mSubList.get(i).getId());
                    if(TextUtils.equals(tempId,mNewsSubscribeId)){
                        isFind = true;
                        mSubIndex = i;
                        break;
                    }
                }
                if(!isFind){
                    mSubIndex = 0;
                }
                mNewsSubscribeId = String.valueOf(mSubList.get(mSubIndex).getId());
                mTvGroupTitle.setText(mSubList.get(mSubIndex).getKeywords());
            }else{
                // First visit with groups: pick the first group and mark the list for replacement.
                mSubIndex = 0;
                isNeedClear = true;
                isNewInduNews = false;
                mNewsSubscribeId = String.valueOf(mSubList.get(0).getId());
                mTvGroupTitle.setText(mSubList.get(0).getKeywords());
            }

            // Loads page-wise when needToRequest holds, or when onActivityResult flagged a group
            // change.
            if(needToRequest() || isChangeNewsIndu){
                mListView.setSelection(0);
                showWaitDialog();
                sendNewsListRequest();
                isChangeNewsIndu = false;
            }

            // A page that last showed no news asks again; otherwise the list view is re-bound to
            // the current items.
            if(lastState == NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS){
                sendNewsListRequest();
            }else if(mNoInquiryContainer.getCurState() == NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT && mNewsAdapter != null){
                mNewsAdapter.setList(mNewsList);
            }
        }
        // The base class is told in every case, including the early returns' absence of a fetch.
        super.onVisible(userVisibleHint);
    }

    @Override
    protected void sendNewsListRequest() {
        if (mRequestManger != null) {
            mRequestManger.sendGetNewListRequest(
                    "subscribe",
                    mCurrIndex,
                    20,
                    "",
                    mNewsSubscribeId,
                    "",
                    "",
                    this,
                    this, this);
        }
    }

    private void checkNewsData(){
        // With no items, the list is hidden and the no-news view is shown; otherwise the list is
        // shown and the error view is reset.
        if(mNewsList.size() == 0){
            //没有订阅或没有正文显示无资讯
            mListView.setVisibility(View.GONE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS);
        }else{
            mListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }

    }

    @Override
    public void onMore() {
        if (!isAdded()) {
            return;
        }
        if(!CurrentUser.getInstance().isLogin()){
            mCurPageState = EStateSubscription.STATE_NO_LOGIN;
            mListView.onMoreComplete();
            refreshView();
        }else{
            isNeedClear = false;
            isNewInduNews = false;
            // Moves to the next page; onErrorResponse steps back if that request fails.
            mCurrIndex ++ ;
            sendNewsListRequest();
            HashMap<String,String> umengMap = new HashMap<>();
            umengMap.put(
                    BaseApp.getInstance().getString(R.string.tab_title_subscribe),String.valueOf(1));
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(getActivity(), UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONMORE,umengMap);

        }
    }

    @Override
    public void onRefresh() {
        if (!isAdded()) {
            return;
        }
        if(!CurrentUser.getInstance().isLogin()){
            mCurPageState = EStateSubscription.STATE_NO_LOGIN;
            mListView.onRefreshComplete();
            refreshView();
        }else{
            isNeedClear = true;
            isNewInduNews = false;
            mCurrIndex = 1;
            showWaitDialog();
            sendNewsListRequest();
            HashMap<String,String> umengMap = new HashMap<>();
            umengMap.put(
                    BaseApp.getInstance().getString(R.string.tab_title_subscribe),String.valueOf(1));
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(getActivity(), UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEWS_ONREFRESH,umengMap);
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Works from the last page received. A page shorter than the 20 requested means no more
        // pages: 13 items give true, while exactly 20 give false.
        return mTempNewsList.size() < 20;
    }

    private void refreshView(){
        // Clears the tip and the error view first, then shows either the login/subscribe panel or
        // the list with its group bar.
        mTvTips.setVisibility(View.GONE);
        mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        if(mCurPageState == EStateSubscription.STATE_NO_LOGIN){
            mListView.setVisibility(View.GONE);
            mLlChangeGroup.setVisibility(View.GONE);
            mViewLoaction.setVisibility(View.GONE);
            mRlLoginOrSubscrip.setVisibility(View.VISIBLE);
            mTvLoginOrSubscrip.setText(mCurPageState.getDesc());
        }else if(mCurPageState == EStateSubscription.STATE_NO_SUBSCRIPTION){
            mListView.setVisibility(View.GONE);
            mLlChangeGroup.setVisibility(View.GONE);
            mViewLoaction.setVisibility(View.GONE);
            mRlLoginOrSubscrip.setVisibility(View.VISIBLE);
            mTvLoginOrSubscrip.setText(mCurPageState.getDesc());
        }else{
            mListView.setVisibility(View.VISIBLE);
            mViewLoaction.setVisibility(View.VISIBLE);
            mLlChangeGroup.setVisibility(View.VISIBLE);
            mRlLoginOrSubscrip.setVisibility(View.GONE);
            mTvLoginOrSubscrip.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_SUBSCRIBITION_CODE && data!=null){
            // A positive id means a group was tapped on the subscribe screen. If it differs from
            // the current one, the next onVisible switches to it and reloads.
            long subId = data.getLongExtra("subscrib_item_click", -1);
            if(subId>0){
                if(!TextUtils.equals(String.valueOf(subId),mNewsSubscribeId)){
                    isNewInduNews = true;
                    isChangeNewsIndu = true;
                    mNewsSubscribeId = String.valueOf(subId);
                }
            }else{
                // With no tapped group, the list is reread. If the current group was unsubscribed,
                // the id is cleared so onVisible falls back to the first group and reloads.
                boolean isFind = false;
                mSubList = getCacheData();
                if(mSubList.isEmpty()){
                    // With no groups left, nothing else changes here; onVisible will show the
                    // no-subscription state.
                    return;
                }
                for(NewsSubscriptionDataManager.NewsSubscriptionDataBean dataBean : mSubList){
                    if(TextUtils.equals(mNewsSubscribeId,String.valueOf(dataBean.getId()))){
                        isFind = true;
                        break;
                    }
                }
                mListView.setSelection(0);
                if(!isFind){
                    mNewsSubscribeId = "";
                    isChangeNewsIndu = true;
                }
            }
        }
    }


}
