/*
 * Shows one research report's detail inside a WebView that loads a fixed HTML template. It then
 * fills the template with report JSON fetched from the network. The page load and the network
 * request start together. Each completion calls refreshView, which injects the data only once both
 * have finished, whichever comes last. The page calls back into the activity through a JavaScript
 * bridge for stock tags, authors, related securities and image viewing. A share button sends a
 * publish request, but only for the user's own report, and the bottom bar slides away as the page
 * scrolls down.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningReportStockListActivity;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.widget.webview.ListenerWebView;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.DYWebViewBottomBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.user.model.UserService;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.model.MorningMeetRequestManager;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MorningReportDetailActivity extends BaseActivity implements View.OnClickListener, ListenerWebView.OnScrollChangedCallback {
    DYTitleBar mTitleBar;
    ListenerWebView mWebview;
    NetworkAbnormalStateView mNetworkState;
    DYWebViewBottomBar mBottomBar;

    /**
     * Filled from the bundle_info_id extra only when still empty; a null value ends the activity
     * in init().
     */
    public String mReportID;
    private EInfoType mInfoType;

    private UserService mService;
    private MorningMeetRequestManager mRequestManager;
    /**
     * Both this flag and the response string must be set before refreshView injects anything.
     */
    private boolean mHtmlPageFinished = false;
    private String mRequestResponseData = ""; // String 类型的JSON
    /**
     * Taken from the response's isMine field; it gates both the share button's visibility and
     * sending the share request.
     */
    private boolean mIsMine = false;
    private boolean mForbidShare = false;
    /**
     * Set when a share request is sent and cleared on any publish response or error, so repeated
     * taps send only one request.
     */
    private boolean mIsOnRequest = false;//是否在分享中
    /**
     * Tracks whether the bottom bar has been slid off screen, so each direction runs its animation
     * once.
     */
    private boolean mIsHide = false;
    /**
     * While true, a successful publish shows no toast; it is cleared after each successful
     * publish.
     */
    private boolean mIsTogether = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_morning_report_detail);

        mTitleBar = findViewById(R.id.titleBar);
        mWebview = findViewById(R.id.menu_inquity_webview);
        mNetworkState = findViewById(R.id.nasv_networkState);
        mBottomBar = findViewById(R.id.bottomBar);
        View shareView = findViewById(R.id.iv_share);
        shareView.setOnClickListener(this::onViewClick);

        init();
    }

    private void init() {
        if (getIntent() != null) {
            mForbidShare = getIntent().getBooleanExtra("bundle_can_share_research_report", false);

            if (TextUtils.isEmpty(mReportID)) {
                mReportID = getIntent().getStringExtra("bundle_info_id");
            }

            // A missing type falls back to INNER_RESEARCH_REPORT, which makes initCommentView hide
            // the data and collection views.
            mInfoType = (EInfoType) getIntent().getSerializableExtra("bundle_info_type");
            if (mInfoType == null) {
                mInfoType = EInfoType.INNER_RESEARCH_REPORT;
            }
        }

        initCommentView();
        // With no report id, nothing is loaded or requested and the screen closes at once.
        if (mReportID == null) {
            finish();
            return;
        }

        WebSettings webSettings = mWebview.getSettings();
        // The app cache switch is applied only up to API 32 (S_V2); it is absent on later platform
        // levels.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            webSettings.setAppCacheEnabled(true);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page load http images and media even when the page itself is https; http
            // scripts stay blocked, as the page's script can call the native bridge. This mode
            // exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebview.setWebViewClient(mWebViewClient);
        // The page reaches the @JavascriptInterface methods below as nativeCallBack.<method>.
        mWebview.addJavascriptInterface(this, "nativeCallBack");

        String webViewPath = Config.INSTANCE.getWebBaseUrl() + "/html/reportDetailHtml.html";
        WebViewHookAop.loadUrl(mWebview, webViewPath);
        JSHookAop.loadUrl(mWebview, webViewPath);
        mWebview.loadUrl(webViewPath);
        mWebview.setOnScrollChangedCallback(this);

        mTitleBar.setLeftButtonClickListener(this);
        // Runs alongside the page load; networkFinished stores the response and calls refreshView.
        startRequest();
    }

    @JavascriptInterface
    public void onHtmlStockTagClicked(String stockInfo) {
        //{'secCode':'002632.SZ','secName':'道明光学'}
        if (!TextUtils.isEmpty(stockInfo)) {
            try {
                JSONObject stock = new JSONObject(stockInfo);
                if (stock.has("secCode")) {
                    // Entries without secCode are ignored, and malformed JSON is only logged.
                    ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", stock.getString("secCode"))
                            .navigation();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void onHtmlAuthorClicked(String controllerId) {
        if (!TextUtils.isEmpty(controllerId)) {
            // The string is parsed as a JSON map and must carry principalName, which becomes the
            // contact page's account.
            Map controlMap = GsonUtils.changeGsonToMaps(controllerId);
            ARouter.getInstance().build("/contact/personal/info/page")
                    .withString("bundle_account", controlMap.get("principalName").toString())
                    .navigation();
        }
    }

    @JavascriptInterface
    public void onHtmlStockMoreClicked(String relateSecurities) {
        if (!TextUtils.isEmpty(relateSecurities)) {
            // The raw JSON string is forwarded unparsed under the list activity's extra key.
            ARouter.getInstance().build("/morning/report/stock/list")
                    .withString(MorningReportStockListActivity.REPORT_STOCK_LIST_DATAS, relateSecurities)
                    .navigation();
        }
    }

    @JavascriptInterface
    public void onHtmlImageClicked(String url) {
        // Bridge methods are called off the main thread, so view changes are posted to the UI
        // thread.
        runOnUiThread(() -> {
            mTitleBar.setVisibility(View.GONE);
            // Passing t = 1 takes onScroll's downward branch, which hides the bottom bar while an
            // image is viewed.
            onScroll(0, 1);
        });
    }

    @JavascriptInterface
    public void onHtmlImageClosed() {
        runOnUiThread(() -> mTitleBar.setVisibility(View.VISIBLE));
    }

    private void initCommentView() {
        if (mInfoType != null && mInfoType == EInfoType.INNER_RESEARCH_REPORT) {
            mBottomBar.getDataView().setVisibility(View.GONE);
            mBottomBar.getCollectionView().setVisibility(View.GONE);
        }
    }

    private void refreshView() {
        // Runs from both onPageFinished and networkFinished; whichever finishes first returns
        // here, and the later one injects.
        if (mRequestResponseData == null || mRequestResponseData.isEmpty() || !mHtmlPageFinished) {
            return;
        }
        try {
            JSONObject object = new JSONObject(mRequestResponseData);
            // If isMine is missing, the JSONException skips the injection below, so the WebView
            // stays hidden.
            mIsMine = object.getBoolean("isMine");

            if (!mForbidShare) {
                mBottomBar.getShareView().setVisibility(mIsMine ? View.VISIBLE : View.GONE);
            }
            // 将JSON字符串转为JS字符串字面量（引号、反斜杠等均转义），% 转为 \u0025 以免被URL解码
            String jsContent = JSONObject.quote(mRequestResponseData).replace("%", "\\u0025");

            String callToJs = "javascript:setContent(" + jsContent + ")";
            WebViewHookAop.loadUrl(mWebview, callToJs);
            JSHookAop.loadUrl(mWebview, callToJs);
            mWebview.loadUrl(callToJs);
            // Replaces the loading state that onPageStarted set, and reveals the WebView that it
            // hid.
            mNetworkState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            mWebview.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startRequest() {
        // Only the publish path is matched by name in networkFinished; every other successful
        // response is treated as the report detail.
        getRequestManager().getReportDetail(this, this, mReportID, this);
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_share) {
            sendShare2MeetingRequest();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftButton) {
            finish();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void sendShare2MeetingRequest() {
        // Non-owners and taps made while a share is in flight send nothing.
        if (mIsMine && !mIsOnRequest) {
            mIsOnRequest = true;
            getRequestManager().reportDetailShareToMeeting(this, this, mReportID, "", this);
        }
    }

    @Override
    public void networkFinished(String methodPath, BaseBusinessProcess process,
                                int networkResult, String first) {
        // A non-negative result with a process counts as success; anything else is a failure.
        if (networkResult >= 0 && process != null) {
            if (methodPath.equals("/report/{reportId}/publish")) {
                if (!mIsTogether) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.share_report_succeed));
                }
                mIsOnRequest = false;
                mIsTogether = false;
            } else {
                // The report JSON is read back from the service's stored bean as a string.
                mRequestResponseData = mService.getResetPwdTokenBean().getData();
                refreshView();
            }
        } else {
            if (methodPath.equals("/report/{reportId}/publish")) {
                ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.share_failed));
                mIsOnRequest = false;
            }
        }
    }


    @Override
    public void onErrorResponse(String methodPath, String code, String message, Throwable throwable) {
        if (methodPath.equals("/report/{reportId}/publish")) {
            ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.share_failed));
            mIsOnRequest = false;
        }
        // The base handler still runs after the share-specific failure handling.
        super.onErrorResponse(methodPath, code, message, throwable);
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created lazily, so the same service instance serves every request and its result in
        // networkFinished.
        if (mService == null) {
            mService = new UserService();
        }
        return mService;
    }

    private MorningMeetRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new MorningMeetRequestManager();
        }
        return mRequestManager;
    }


    private final WebViewClient mWebViewClient =
            new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // 页面加载中，先显示加载状态并隐藏WebView
                    mNetworkState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
                    // Kept hidden until refreshView has injected the content.
                    mWebview.setVisibility(View.INVISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Marks the template ready; if the data has already arrived, the call below
                    // injects it now.
                    mHtmlPageFinished = true;
                    refreshView();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 拦截所有跳转，页面内不加载其他链接
                    return true;
                }

            };

    @Override
    public void onScroll(int l, int t) {
        // When the bar is not visible (for example, hidden by layout), scrolling does not animate
        // it.
        if (mBottomBar.getVisibility() != View.VISIBLE) return;
        if (t > 0) {
            if (mIsHide) return;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBottomBar,
                    "translationY", 0, mBottomBar.getHeight() * 2);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200);
            animator.start();
            mIsHide = true;
        } else {
            if (!mIsHide) return;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBottomBar,
                    "translationY", mBottomBar.getHeight() * 2, 0);
            animator.setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            mIsHide = false;
        }
    }
}
