/*
 * Shows an announcement detail page in an X5 web view and connects it to native favorites,
 * sharing, font size, catalogue and related-data features. onCreate reads the info id from the
 * intent and builds the page URL from it. It loads that URL while showing a loading state, and
 * reveals the page the first time the web client hides its waiting view. Native code talks to the
 * page through callJavaScript, which evaluates window.dyjsfunction with three quoted string
 * arguments. The page answers through mJsCallBack. Favorite state is handled by MyCollectionModel
 * and its results arrive in networkFinished. Most click actions are ignored until mIsWebLoaded is
 * true.
 */
package com.calnetor.irr.gongyong.modules.news.detail;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.base.AppActivityManager;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebViewClient;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.DYWebViewBottomBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.news.news.model.EventListService;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.news.news.view.RelatedDataPopupWindow;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareManager;
import com.calnetor.irr.gongyong.modules.user.collection.MyCollectionModel;
import com.calnetor.irr.gongyong.utils.CWebViewClient;
import com.calnetor.irr.my.utils.SPUtils;
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum;
import com.calnetor.irr.rrp_api.history.BrowseHistoryService;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 咨询问询函界面
 */

@PageTracking(moduleId = 12, pageId = 2, pageName = "公告详情页")
public class InquiryWebViewActivity extends BaseActivity
        implements PopupWindow.OnDismissListener,
        View.OnClickListener,
        BaseX5WebView.OnScrollChangedCallback,
        View.OnLayoutChangeListener,
        IContract.IView {
    /**
     * Preference key holding the large-font flag; init reads it and each font toggle writes it.
     */
    private static final String FONT_SIZE = "WebDetailFontSize";
    /**
     * JSON key inside the setStyle params: value 2 means large font, 1 means normal.
     */
    private static final String KEY_DETAIL_FONT_SIZE = "fontSize";
    /**
     * Call type the page receives when native code pushes the font setting.
     */
    private static final String KEY_DETAIL_SET_FONT = "setStyle";
    /**
     * Page-side entry point; callJavaScript always passes it three single-quoted string arguments.
     */
    private static final String JAVASCRIPT_FUNCTION_NAME = "window.dyjsfunction";
    /**
     * Used in both directions: sent to ask the page to share, and matched when the page replies
     * with share title and description.
     */
    private static final String CALL_TYPE_SHARE = "share";

    private RelatedDataPopupWindow mDataPopupWindow;
    private EventListService mService;

    //是否加载完成
    private boolean mIsWebLoaded = false;
    private CWebViewClient mCWebViewClient;
    private MyCollectionModel mCollectionModel;
    private String mWebUrl;
    /**
     * Current font state, true for large; reused on getStyle requests and flipped by the title-bar
     * toggle.
     */
    private boolean isMaxFont = false;

    /**
     * Set after the first intercepted link is routed, so later link taps are dropped until
     * onResume clears it.
     */
    private boolean mIsOpenNewPage = false;

    /**
     * Announcement id as a string with ".0" stripped; parsed as a long for the presenter and as an
     * int when adding a favorite.
     */
    public String mInfoId;
    private IContract.IPresenter mPresenter;
    private PageTrackingInfo mPageTrackingHelper;
    NetworkAbnormalStateView mNetworkAbnormalStateView;

    LinearLayout mLlContainer;
    DYWebViewBottomBar mBottomBar;
    DYTitleBar mTitleBar;
    BaseX5WebView mWebView;
    View mWebViewBlackMask;

    private SocialShareManager mSocialShareManager;

    /**
     * Mirrors the page's catalogue state from showCatalogue and hideCatalogue calls, and decides
     * which script the catalogue button sends.
     */
    private boolean mAncmtMenuOpened = false;

    /**
     * True while the bottom bar is slid off screen, so repeated scroll events in the same
     * direction do not restart the animation.
     */
    private boolean isHide = false;
    BrowseHistoryService mBrowseHistoryService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.menu_inquity_webview);
        initView();
        // The listener is registered here, but its onLayoutChange does nothing.
        mLlContainer.addOnLayoutChangeListener(this);
        // The id has to be read before initWebView, because the page URL is built from mInfoId.
        getIntentInfo();
        initWebView();
        init();
        initEvent();
        // The history service is only looked up when the activity is not already finishing, so
        // onDestroy records history only for pages that set up normally.
        if (!isFinishing()) {
            mBrowseHistoryService = ARouter.getInstance().navigation(BrowseHistoryService.class);
        }
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mWebView = findViewById(R.id.common_webview);
        mWebViewBlackMask = findViewById(R.id.webview_black_mask);
        mNetworkAbnormalStateView = findViewById(R.id.nasv_networkState);
        mLlContainer = findViewById(R.id.ll_container);
        mBottomBar = findViewById(R.id.bottomBar);
        findViewById(R.id.rl_data_container).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    protected void getIntentInfo() {
        // The id is read only while mInfoId is still empty; an id that is already set is kept.
        if (null != getIntent() && TextUtils.isEmpty(mInfoId)) {
            InformationBean informationBean = getIntent().getParcelableExtra("bundle_information_bean");
            if (null != informationBean) {
                mInfoId = informationBean.infoId;
                // For example, an id of "12345.0" becomes "12345", so it can be parsed as a whole
                // number below.
                if (mInfoId.contains(".0")) {
                    mInfoId = mInfoId.replace(".0", "");
                }
            } else {
                // Without the parcelable bean there is nothing to show, so the activity closes.
                finish();
            }
        }
    }

    private void init() {
        try {
            // Long.parseLong throws if the id is not numeric; the catch below then skips every
            // later step in this block.
            mPresenter = new NewsOperatePresenter(this, 1, Long.parseLong(mInfoId), bindToLifecycle());
            mCollectionModel = new MyCollectionModel();
            isMaxFont = (Boolean) SPUtils.get(this, FONT_SIZE, false);
            mWebView.setScrollCallBack(this);
            // For logged-in users the favorite icon stays disabled until the isFavorite reply
            // reaches networkFinished, which re-enables it.
            mBottomBar.getCollectionView().setSelected(false);
            if (User.INSTANCE.isLogin()) {
                mBottomBar.getCollectionView().setEnabled(false);
            }
            mTitleBar.setTitleText(getString(R.string.announcement));
            // The data entry stays hidden here; onHideWaitingView only re-enables it once the page
            // loads.
            mBottomBar.getDataView().setVisibility(View.GONE);

            // The presenter was given this activity as its view, so results come back through the
            // IContract.IView methods below.
            mPresenter.startGetRelativeData();
            if (User.INSTANCE.isLogin()) {
                mCollectionModel.isCollectionFavorite(this, 1, mInfoId, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on every resume lets a link tap open a page again after the user
        // returns.
        mIsOpenNewPage = false;
        if (null == mPageTrackingHelper) {
            // Tracking info is created once, using the activity count at the first resume as its
            // index.
            mPageTrackingHelper = createPageTracking(AppActivityManager.INSTANCE.getActivityCount());
        }
        mPageTrackingHelper.start(this);
    }

    private void initWebView() {
        Config config = Config.INSTANCE;
        mWebUrl = config.getInquiryWebUrl(1, mInfoId);
        // With no URL there is nothing to load, so the activity ends before any web setup.
        if (null == mWebUrl) {
            finish();
            return;
        }

        initWebClient();

        mWebView.setJsCallBack(mJsCallBack);
        // Each load goes through both analytics hooks and then the real loadUrl; every script call
        // in this file repeats the same three steps.
        WebViewHookAop.loadUrl(mWebView, mWebUrl);
        JSHookAop.loadUrl(mWebView, mWebUrl);
        mWebView.loadUrl(mWebUrl);
        mNetworkAbnormalStateView.setCurState(
                NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
        // The web view stays invisible and the loading state stays visible until onHideWaitingView
        // first fires.
        mWebView.setVisibility(View.INVISIBLE);
    }

    private void initWebClient() {
        mCWebViewClient = new CWebViewClient(this, mWebUrl) {
            @Override
            protected void onHideWaitingView() {
                // The guard makes the reveal and the first script call run only once, however
                // often the client fires this callback.
                if (!mIsWebLoaded) {
                    mIsWebLoaded = true;
                    setRightButtonImage(isMaxFont);
                    mWebView.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                    mBottomBar.getDataView().setEnabled(true);
                    mNetworkAbnormalStateView.setCurState(
                            NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                    // Sends an empty call type to the page as the first message after load.
                    callWebViewParmas();
                }
            }

            @Override
            protected void onShowWaitingView() {
            }

            @Override
            protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
                // Every URL the page tries to open is intercepted (true is returned), so the web
                // view never navigates itself; only the first one is routed until onResume.
                if (!mIsOpenNewPage) {
                    RouteHelper.launchUrl(url, mTitleBar.getTitleTextView().getText().toString());
                    mIsOpenNewPage = true;
                }
                return true;
            }

            @Override
            protected void onDownloadPreExecute() {
            }

            @Override
            protected void onDownloadComplete(byte[] result, String url) {
                if (null != result) {
                    // A finished download first sets the page's progress to 100, then opens the
                    // URL through the router with the current title.
                    callJavaScriptSetDownloadProgress(String.valueOf(100));
                    RouteHelper.launchUrl(url, mTitleBar.getTitleTextView().getText().toString());
                }
            }

            @Override
            protected void onDownloadProgressUpdate(int progress) {
                callJavaScriptSetDownloadProgress(String.valueOf(progress));
            }
        };

        mWebView.setWebViewClient(new BaseX5WebViewClient(mWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view,
                                                    String url) {
                // The X5 client hands URL decisions to CWebViewClient and passes null as the view,
                // since its WebView type differs.
                return mCWebViewClient.shouldOverrideUrlLoading(null, url);
            }
        });
    }

    protected PageTrackingInfo createPageTracking(int index) {
        // An empty string stands in when no id was read.
        return new PageTrackingInfo(index, mInfoId!= null ? mInfoId : "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mPageTrackingHelper) {
            mPageTrackingHelper.end(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mCWebViewClient) {
            // Cancels any running download so its callbacks do not reach a destroyed activity.
            mCWebViewClient.cancelDownloadTask();
        }
        if (mBrowseHistoryService != null && User.INSTANCE.isLogin()) {
            // Logged-in users get an announcement browse-history entry; the returned Boolean is
            // ignored.
            mBrowseHistoryService.addBrowseHistory(mInfoId, BrowseHistoryEnum.ANNOUNCE).subscribe(new NextObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {

                }
            });
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK, whatever the requestCode, sends an add-favorite request.
        if (resultCode == RESULT_OK) {
            sendSaveNoteRequest();
        }
    }

    //webView中右上角的字体大小切换按钮设置图片
    private void setRightButtonImage(boolean isMaxFont) {
        // Large font shows the ic_text_size_desc icon and normal font shows ic_text_size_asc.
        if (isMaxFont) {
            mTitleBar.setRightTextResource(R.drawable.ic_text_size_desc);
        } else {
            mTitleBar.setRightTextResource(R.drawable.ic_text_size_asc);
        }
    }

    private void initEvent() {
        mTitleBar.setRightTextClickListener(this);
        mTitleBar.setLeftButtonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_data_container) {
            // The data entry is disabled on click, and onDismiss re-enables it when the
            // related-data popup closes.
            if (mIsWebLoaded) {
                //点击之后先不可用，防止多次点击
                mBottomBar.getDataView().setEnabled(false);
                if (null != mPresenter) {
                    mPresenter.handleRelativeData();
                }
            }
        } else if (id == R.id.iv_save) {
            // Before the page has loaded, a save tap is only tracked; returning here skips the
            // tracking at the end, so the tap is tracked once.
            if (!mIsWebLoaded) {
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Unselected means not yet a favorite: guests are sent to the login route and users
            // send an add request; a selected icon sends a delete request instead.
            if (!mBottomBar.getCollectionView().isSelected()) {
                if (!User.INSTANCE.isLogin()) {
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                } else {
                    sendSaveNoteRequest();
                }
            } else {
                showWaitDialog("");
                mCollectionModel.deleteCollectionFavorite(this, this, 1, mInfoId);
            }
        } else if (id == R.id.iv_share) {
            if (mIsWebLoaded) {
                callJavaScriptShare();
            }
        } else if (id == R.id.rightTextView) {
            //切换字体大小
            if (mIsWebLoaded) {
                // The toggle updates the icon, saves the flag and pushes the new size to the page,
                // all in that order.
                isMaxFont = !isMaxFont;
                setRightButtonImage(isMaxFont);
                SPUtils.put(this, FONT_SIZE, isMaxFont);
                callJavaScriptSetFont(isMaxFont);
            }
        } else if (id == R.id.rightButton) {
            if(mIsWebLoaded){
                // Passing the current state hides an open catalogue and shows a closed one.
                callJavaScriptShowCatalogue(mAncmtMenuOpened);
            }
        } else if (id == R.id.leftButton) {
            finish();
        }
        // Every branch except the early save return falls through to click tracking.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void callJavaScriptShowCatalogue(boolean opened) {
        String script;
        if(opened){
            script = "hideCatalogue()";
        }else{
            script = "showCatalogue()";
        }
        // The chosen function is run as a javascript: URL, for example javascript:showCatalogue().
        WebViewHookAop.loadUrl(mWebView, String.format("javascript:%s", script));
        JSHookAop.loadUrl(mWebView, String.format("javascript:%s", script));
        mWebView.loadUrl(String.format("javascript:%s", script));
    }

    private void callJavaScriptShare() {
        callJavaScript(CALL_TYPE_SHARE, null, null, null);
    }

    public void callJavaScriptSetDownloadProgress(String downloadProgress) {
        // The progress value is wrapped in single quotes; 42 becomes
        // javascript:setDownloadProgress('42').
        String script = String.format("javascript:setDownloadProgress('%s')", downloadProgress);
        WebViewHookAop.loadUrl(mWebView, script);
        JSHookAop.loadUrl(mWebView, script);
        mWebView.loadUrl(script);
    }

    //设置字体大小
    private void callJavaScriptSetFont(boolean isMaxFont) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A large font sends {"fontSize":2} as the params of a setStyle call; a normal font
            // sends {"fontSize":1}.
            jsonObject.put(KEY_DETAIL_FONT_SIZE, isMaxFont ? 2 : 1);
            callJavaScript(KEY_DETAIL_SET_FONT, jsonObject.toString(), null, null);
        } catch (JSONException e) {
        }
    }

    public void callWebViewParmas() {
        // The page receives window.dyjsfunction('', '', ''); with every argument empty.
        callJavaScript("", null, null, null);
    }

    /**
     * Builds window.dyjsfunction('callType', 'params', 'sourceUrl'); and turns null into empty
     * strings; for example window.dyjsfunction('setStyle', '{"fontSize":2}', '');. Values are
     * inserted without escaping inside single quotes.
     */
    private void callJavaScript(String callType, String params, String sourceUrl, ValueCallback<String> callback) {
        StringBuilder builder = new StringBuilder();
        builder.append(JAVASCRIPT_FUNCTION_NAME).append("(");
        builder.append('\'').append(callType).append('\'').append(", ");
        builder.append('\'').append(null == params ? "" : params).append('\'').append(", ");
        builder.append('\'').append(null == sourceUrl ? "" : sourceUrl).append('\'').append(')');
        builder.append(';');
        WebViewHookAop.loadUrl(mWebView, String.format("javascript:%s", builder.toString()));
        JSHookAop.loadUrl(mWebView, String.format("javascript:%s", builder.toString()));
        mWebView.loadUrl(String.format("javascript:%s", builder.toString()));
    }

    private void sendSaveNoteRequest() {
        try {
            showWaitDialog("");
            // Integer.valueOf throws for ids that are not numeric or are outside int range; the
            // catch hides the wait dialog again.
            mCollectionModel.addCollectionFavorite(this, Integer.valueOf(mInfoId), this, 1, "", "");
        } catch (Exception e) {
            e.printStackTrace();
            hideWaitDialog();
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int result, String desc) {
        hideWaitDialog();
        // A call counts as successful only if result is positive and a process is present;
        // otherwise the favorite icon is just re-enabled.
        if (result > 0 && null != process) {
            // Add and delete replies are matched by exact path, while the favorite query is
            // matched by substring.
            if ("/add/favorite".equals(url)) {
                ToastUtils.showShortToastSafe(this, getString(R.string.collection_sucess));
                mBottomBar.getCollectionView().setSelected(true);
                // setResult(1) after an add or a delete tells the caller that the favorite state
                // changed.
                setResult(1);
            } else if (url.contains("isFavorite")) {
                // Reads the state the model stored from the query reply, then enables the icon
                // that init had disabled.
                boolean isFavorite = mCollectionModel.isCollectionFavorite();
                mBottomBar.getCollectionView().setSelected(isFavorite);
                mBottomBar.getCollectionView().setEnabled(true);
            } else if ("/delete/favorite".equals(url)) {
                mBottomBar.getCollectionView().setSelected(false);
                ToastUtils.showShortToastSafe(this, getString(R.string.uncollection_sucess));
                setResult(1);
            }
        } else {
            mBottomBar.getCollectionView().setEnabled(true);
        }
        hideWaitDialog();
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created lazily and reused for every later call.
        if (null == mService) {
            mService = new EventListService();
        }
        return mService;
    }

    @Override
    public void refreshDataCountView(int count) {
        if (0 != count) {
            mBottomBar.setDataCountVisible(true);
            // Counts above 99 show as "99+", so 150 shows "99+" and 42 shows "42"; a count of zero
            // hides the badge.
            mBottomBar.setDataCount(String.valueOf(count > 99 ? "99+" : count));
        } else {
            mBottomBar.setDataCountVisible(false);
            mBottomBar.setDataCount("0");
        }
    }

    @Override
    public void showRelatedDataPopupWindow(List<DataSlotBean> dataSlotBeanList) {
        // The popup is built once and reused, with this activity as its dismiss listener.
        if (null == mDataPopupWindow) {
            mDataPopupWindow = new RelatedDataPopupWindow(this);
            mDataPopupWindow.setOnDismissListener(this);
        }
        // A null or empty list shows the popup's empty view instead of rows.
        if (CollectionUtils.isEmpty(dataSlotBeanList)) {
            mDataPopupWindow.setEmptyView();
        } else {
            mDataPopupWindow.updateContentView(1, dataSlotBeanList);
        }

        // A dark mask covers the web view while the popup is open; onDismiss removes it.
        mWebViewBlackMask.setVisibility(View.VISIBLE);
        mDataPopupWindow.showAtLocation(mBottomBar, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        mBottomBar.getDataView().setEnabled(true);
        mWebViewBlackMask.setVisibility(View.GONE);
    }

    /**
     * Receives calls from the page; the three fixed call types need no params, and every other
     * type needs params as a JSON string.
     */
    private final BaseX5WebView.IJsCallBack mJsCallBack = new BaseX5WebView.IJsCallBack() {

        @Override
        public void onJsCall(String callType, String params, String sourceUrl) {
            // When the page asks for its style, it gets the current font setting back.
            if ("getStyle".equals(callType)) {
                //字体大小
                callJavaScriptSetFont(isMaxFont);
            } else if ("showCatalogue".equals(callType)) {
                //目录已打开
                mAncmtMenuOpened = true;
            } else if ("hideCatalogue".equals(callType)) {
                //目录已关闭
                mAncmtMenuOpened = false;
            } else if (params != null) {
                // A share reply opens the share dialog with the page's title and description and
                // the loaded URL. Otherwise hasCata equal to 1 shows the catalogue button, whose
                // taps reach onClick as rightButton; a parse error is printed and ignored.
                try {
                    JSONObject json = new JSONObject(params);
                    if (CALL_TYPE_SHARE.equals(callType)) {
                        String shareTitle = json.optString("shareTitle");
                        String shareDesc = json.optString("shareDesc");
                        final IShareService shareService = ARouter.getInstance().navigation(IShareService.class);
                        if (shareService != null) {
                            shareService.onShareDialog(InquiryWebViewActivity.this, ImageUtils.getBitmap(InquiryWebViewActivity.this.getBaseContext(), R.drawable.common_ic_share_logo),
                                    shareTitle, shareDesc, mWebUrl, true);
                        }
                    }else if(json.has("hasCata") && json.getInt("hasCata") ==1){
                        mTitleBar.setRightButtonVisible(true);
                        mTitleBar.setRightButtonClickListener(InquiryWebViewActivity.this);
                        mTitleBar.setRightButtonResource(R.drawable.ic_catalog_dark);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    @Override
    public void onScroll(int dx, int dy) {
        // A positive dy slides the bar down by twice its height over 200 ms, and any other dy
        // slides it back; for example, a 120px bar moves its translationY from 0 to 240.
        if (dy > 0) {
            if (isHide) {
                return;
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBottomBar, "translationY", 0f, mBottomBar.getHeight() * 2);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200).start();
            isHide = true;
        } else {
            // The bar is already visible, so no animation is needed.
            if (!isHide) {
                return;
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBottomBar, "translationY", mBottomBar.getHeight() * 2, 0f);
            animator.setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            isHide = false;
        }
    }
}
