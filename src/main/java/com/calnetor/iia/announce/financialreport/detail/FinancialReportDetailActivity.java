/*
 * Shows a financial report H5 page for one stock, with a second, hidden and touch-proof WebView
 * that loads the same URLs and is handed to the share dialog. init injects the route arguments and
 * fills in a missing stock name from the stock table. It then wires the buttons and the JS
 * callbacks and calls loadUrl, which disables the comment, search, share and create controls until
 * the page reports back ("pageFinished" for the visible view, "webAllFinished" for the hidden
 * one). Ticker, stock name, year and report type are shared state: they come from routing, a
 * search result, intercepted in-page links or pageFinished params, and are reused to build URLs
 * and comment requests. Links clicked inside the page are caught by the WebView client and turned
 * into native navigation.
 */
package com.calnetor.iia.announce.financialreport.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.common.beans.request.CommentRequestBean;
import com.calnetor.iia.announce.common.net.Request;
import com.calnetor.iia.announce.financialreport.common.CommentDialog;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.webview.BaseWebView;
import com.calnetor.iia.module_common.base.webview.BaseWebViewClient;
import com.calnetor.iia.module_common.base.webview.DefaultWebViewActivity;
import com.calnetor.iia.module_common.base.webview.WebViewCapture;
import com.calnetor.iia.module_common.base.webview.cache.WebViewCacheManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONException;

/**
 * 财报-单支股票的H5页面（可以跳转搜索页）
 *
 */
public class FinancialReportDetailActivity extends DefaultWebViewActivity {
    /**
     * Route argument; used to build the page URL, for the self-stock lookups and in comment
     * requests, and replaced when a search result or an intercepted financial-report link names
     * another stock.
     */
    @Autowired(name = "ticker")
    String mTicker;

    @Autowired(name = "stockName")
    String mStockName;

    /**
     * Optional filter appended to the URL only when non-empty; cleared when a new stock is picked
     * from search and overwritten or nulled by parseJsParam.
     */
    @Autowired(name = "reportType")
    String mReportType;

    @Autowired(name = "year")
    String mYear;

    /**
     * May stay null if the router supplies no implementation, so each use here checks for null
     * first.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    @Autowired
    IStockTableService mStockTableService;

    TextView mTvComment;
    TextView mTvSearch;
    TextView mBtnCreate;

    /**
     * Loads every URL the visible WebView loads, so the share dialog has a rendered copy of the
     * same report; its "webAllFinished" callback is what enables btn_create.
     */
    private BaseWebView mShareWebView;

    private Request mRequest;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareDesc;
    private CommentDialog mCommentDialog;
    /**
     * Time of the last login navigation, used by openLogin to ignore repeat requests within 2000
     * ms; starting at 0 lets the first request through.
     */
    private long mLoginActivityTime = 0;

    // 添加评论成功
    public static final String NATIVE_ADD_COMMENT = "javascript:window._roboApp.commentAddedSuccess";


    ConstraintLayout mBottomBarLayout;

    /**
     * Function names the H5 page passes to the JS callback; the switch statements below match on
     * these exact strings.
     */
    private static final String H5_BACK = "back";
    private static final String H5_NEED_LOGIN = "needLogin";
    private static final String H5_PAGE_FINISHED = "pageFinished";
    private static final String H5_HIDE_WAITING_VIEW = "hideWaitingView";
    private static final String H5_WEB_ALL_FINISHED = "webAllFinished";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#4675EF"));
    }

    @Override
    protected void beforeInjectWebView() {
        // Prepares WebView capture configuration in this pre-load hook, so it is in effect before
        // either WebView here loads a page.
        WebViewCapture.prepareWebViewConfigBeforeWebViewLoaded();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.announce_financial_report_detail_activity;
    }

    @Override
    protected void init() {
        super.init();
        // Injection runs after super.init(), so the route fields and services are only filled from
        // here on; the stock-name fallback below depends on it.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(mStockName)) {
            if (mStockTableService != null) {
                // Fallback when the route gave no name: look it up by ticker; if the service is
                // absent or nothing matches, the name stays empty and initView leaves the title
                // unset.
                StockBean stockBean = mStockTableService.queryStock(mTicker, null);
                if (stockBean != null){
                    mStockName = stockBean.getName();
                }
            }
        }
        initView();
    }

    private void initShareHideWebView() {
        ViewGroup fragmentContainer = findViewById(R.id.fl_webview_container);
        // Returning false from onTouchEvent means this view never scrolls or reacts to taps; it
        // exists only to render content for sharing.
        mShareWebView = new BaseWebView(this) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                //1. 不允许滚动条滚动  2. 不响应屏幕触摸事件
                return false;
            }
        };
        mShareWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
        // INVISIBLE rather than GONE keeps the view laid out and rendering while it stays hidden.
        mShareWebView.setVisibility(View.INVISIBLE);
        // Index 0 puts it beneath the container's other children.
        fragmentContainer.addView(mShareWebView, 0);

        mShareWebView.setJsCallBack(new BaseWebView.IJsCallBack() {
            @Override
            public void onJsCall(String functionName, String params, String extendInfo) {
                switch (functionName) {
                    case H5_WEB_ALL_FINISHED:
                    {
                        // Only the hidden view's completion enables the create button; loadUrl and
                        // intercepted report links disable it again for each new page.
                        mBtnCreate.setEnabled(true);
                    }
                    break;
                }
            }
        });
    }

    private void initView() {
        mTvComment = findViewById(R.id.tv_comment);
        mTvSearch = findViewById(R.id.tv_search);
        mBtnCreate = findViewById(R.id.btn_create);
        mBottomBarLayout = findViewById(R.id.bottom_bar_layout);

        if (!TextUtils.isEmpty(mStockName)) {
            mTitleBar.setTitleText(mStockName);
        }

        // 设置分享
        RxJavaUtils.viewClick(mTitleBar.getRightButton(), this::onShareClicked);

        // Sets the add/remove icon from the current self-stock state before the toggle click is
        // wired.
        refreshAddStockView();
        RxJavaUtils.viewClick(mTitleBar.getRightTextView(), this::onAddStockClicked);

        RxJavaUtils.viewClick(mTvComment, this::onCommentClicked);
        RxJavaUtils.viewClick(mTvSearch, v -> {
            openSearch();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RxJavaUtils.viewClick(mBtnCreate, v -> {
            // The dialog gets the hidden WebView, not the visible one, as its content source.
            new FinancialReportShareDialog(this, mShareWebView, mTitleBar).wechatCircle(true)
                    .wechatFriend(true).isWhite(true)
                    .weibo(true).getShareDialog(this).show();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Must run before loadUrl below, which loads into mShareWebView.
        initShareHideWebView();

        // Bridge for the visible page; calls with names not in the switch are ignored, and "back"
        // does nothing.
        mWebView.getWebView().setJsCallBack((functionName, params, extendInfo) -> {
            switch (functionName) {
                case H5_HIDE_WAITING_VIEW://隐藏webview的加载框
                {
                    mWebView.hideLoading();
                }
                break;
                case H5_BACK://回退
                {
                }
                break;
                case H5_NEED_LOGIN://需要登录
                {
                    openLogin();
                }
                break;
                // Re-enables what loadUrl disabled and reads share and filter data; parseJsParam
                // may disable the share button again right after, when year or report type is
                // missing.
                case H5_PAGE_FINISHED: {
                    mTvComment.setEnabled(true);
                    mTvSearch.setEnabled(true);
                    mTitleBar.getRightButton().setEnabled(true);
                    parseJsParam(params);
                }
                break;
            }
        });

        loadUrl();
    }

    private void openLogin() {
        // Example: two needLogin calls 500 ms apart open login once, since the second sees 500 <
        // 2000; no navigation at all if the user is already logged in.
        if (System.currentTimeMillis() - mLoginActivityTime > 2000 && !User.INSTANCE.isLogin()) {
            // 尝试跳入登录页面
            ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            mLoginActivityTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the search screen opened with request code 100, though the code is not checked:
        // any OK result carrying both extras switches the stock.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("ticker") && data.hasExtra("stockName")) {
            mTicker = data.getStringExtra("ticker");
            mStockName = data.getStringExtra("stockName");
            mTitleBar.setTitleText(mStockName);
            // Cleared so the new stock's page opens without the previous stock's year and
            // report-type filter.
            mYear = null;
            mReportType = null;

            loadUrl();
        }
    }

    private void loadUrl() {
        // Example: ticker "A1" and name "N" with a year set and no report type give base +
        // "/financial-report?ticker=A1&stockName=N&year=<year>".
        String url = String.format(CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/financial-report?ticker=%1$s&stockName=%2$s", mTicker, mStockName);
        if (!TextUtils.isEmpty(mYear)){
            url = url + "&year="+mYear;
        }
        if (!TextUtils.isEmpty(mReportType)){
            url = url + "&reportType="+mReportType;
        }

        // These stay disabled until the page reports back, which stops comments, search or sharing
        // from acting on a half-loaded page or a stale stock.
        mTvComment.setEnabled(false);
        mTvSearch.setEnabled(false);
        mTitleBar.getRightButton().setEnabled(false);
        mBtnCreate.setEnabled(false);

        mWebView.loadUrl(url);
        // The two hook calls are analytics hooks for the hidden view; the real load follows, so
        // both views show the same report.
        WebViewHookAop.loadUrl(mShareWebView, url);
        JSHookAop.loadUrl(mShareWebView, url);
        mShareWebView.loadUrl(url);
    }

    private void openSearch() {
        ARouter.getInstance()
                .build("/selfstock/search")
                .withString("themeColor", EThemeColor.LIGHT.name())
                .withBoolean("hasAiScan", false)
                .withBoolean("shouldClose", true)
                .navigation(this, 100);
    }

    /**
     * Shows the remove icon if the ticker is already a self-stock and the add icon otherwise; if
     * the service is absent, the icon is left as is.
     */
    private void refreshAddStockView(){
        if (mSelfStockService != null) {
            Drawable rightBtnDrawable;
            if (mSelfStockService.isContainsSelfStock(mTicker)) {
                rightBtnDrawable = ContextCompat.getDrawable(this, R.drawable.common_reduce_white_icon_6);
            } else {
                rightBtnDrawable = ContextCompat.getDrawable(this, R.drawable.common_add_white_icon_6);
            }
            if (rightBtnDrawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its intrinsic minimum size first or the icon would not appear.
                rightBtnDrawable.setBounds(0, 0, rightBtnDrawable.getMinimumWidth(), rightBtnDrawable.getMinimumHeight());
                mTitleBar.getRightTextView().setCompoundDrawables(rightBtnDrawable, null, null, null);
            }
        }
    }

    private void onAddStockClicked(View view) {
        if (mSelfStockService != null) {
            // Toggles: removes when already present, adds otherwise; both results come back on the
            // main thread and stop when the lifecycle ends.
            if (mSelfStockService.isContainsSelfStock(mTicker)){
                mSelfStockService.removeSelfStock(this, mTicker)
                        .compose(bindToLifecycle())
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribe(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean o) {
                                if (o) {
                                    refreshAddStockView();
                                    ToastUtils.showShortToastSafe(FinancialReportDetailActivity.this, "删除成功");
                                } else {
                                    // A false result is treated like a failure and shows the same
                                    // failure toast.
                                    onError(null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShortToastSafe(FinancialReportDetailActivity.this, "删除失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                mSelfStockService.addSelfStockStock(this, mTicker)
                        .compose(bindToLifecycle())
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribe(new BaseNetObserver<Boolean>() {
                            @Override
                            public void doNext(Boolean o) {
                                if (o) {
                                    refreshAddStockView();
                                    ToastUtils.showShortToastSafe(FinancialReportDetailActivity.this, "添加成功");
                                } else {
                                    // As with removal, false is routed to the error path.
                                    onError(null);
                                }
                            }

                            @Override
                            public void doError(Throwable e) {
                                ToastUtils.showShortToastSafe(FinancialReportDetailActivity.this, "添加失败");
                            }

                            @Override
                            public void doComplete() {

                            }
                        });
            }
        }else{
            // No service means the action cannot run, so the add-failure toast is shown.
            ToastUtils.showShortToastSafe(this, "添加失败");
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onShareClicked(View view) {
        // Sharing needs the URL and title from pageFinished; before that, the tap only records the
        // click.
        if (!TextUtils.isEmpty(mShareUrl) && !TextUtils.isEmpty(mShareTitle)) {
            IShareService shareService = ARouter.getInstance().navigation(IShareService.class);
            if (shareService != null) {
                shareService.onShareDialog(this,
                        BitmapFactory.decodeResource(getResources(), R.drawable.announce_financail_share_ic),
                        mShareTitle, mShareDesc, mShareUrl, true);
            }
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCommentClicked(View view) {
        // Not logged in: request login (subject to the 2000 ms guard) and skip the dialog.
        if (!User.INSTANCE.isLogin()) {
            openLogin();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The dialog is created once and reused; its send listener posts the comment for the
        // current ticker, year and report type.
        if (mCommentDialog == null) {
            mCommentDialog = new CommentDialog();
            mCommentDialog.setOnSendCommentListener(this::sendCommentRequest);
        }
        mCommentDialog.showDialog(getSupportFragmentManager());
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected BaseWebViewClient createClient() {
        return new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("/report/financial/search")) {
                    openSearch();
                } else if (url.contains("/financial-report?ticker=")) {
                    Uri uri = Uri.parse(url);
                    mTicker = uri.getQueryParameter("ticker");
                    mStockName = uri.getQueryParameter("stockName");
                    mTitleBar.setTitleText(mStockName);

                    mTvComment.setEnabled(false);
                    mTvSearch.setEnabled(false);
                    mTitleBar.getRightButton().setEnabled(false);
                    mBtnCreate.setEnabled(false);

                    mWebView.loadUrl(url);
                    WebViewHookAop.loadUrl(mShareWebView, url);
                    JSHookAop.loadUrl(mShareWebView, url);
                    mShareWebView.loadUrl(url);
                } else if (url.contains("/stockDiagnose")) {//体检
                    Uri uri = Uri.parse(url);
                    String name = uri.getQueryParameter("stockName");
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose")
                            .withString("url", url)
                            .withString("title", name)
                            .navigation();
                } else if (url.contains("company/companyMarketDetail")) {
                    String ticker = Uri.parse(url).getQueryParameter("ticker");
                    if (!TextUtils.isEmpty(ticker)) {
                        ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", ticker)
                                .navigation();
                    }
                } else if (url.contains("company/financialReport")) {
                    Uri uri = Uri.parse(url);
                    String ticker = uri.getQueryParameter("ticker");
                    String type = uri.getQueryParameter("type");

                    if (!TextUtils.isEmpty(ticker) && !TextUtils.isEmpty(type)) {
                        int tab = 0;
                        // Maps the page's type to a tab index: 0→3, 1→0, 2→1, 3→2, and any other
                        // value passes through unchanged, e.g. type "2" opens tab 1.
                        int typeValue = Integer.parseInt(type);
                        switch (typeValue) {
                            case 0:
                                tab = 3;
                                break;
                            case 1:
                                tab = 0;
                                break;
                            case 2:
                                tab = 1;
                                break;
                            case 3:
                                tab = 2;
                                break;
                            default:
                                tab = typeValue;
                                break;
                        }

                        ARouter.getInstance().build("/stockmarket/detail/finance/detail")
                                .withString("ticker", ticker)
                                .withInt("tab", tab)
                                .navigation();
                    }

                } else {
                    // Any other link is handed to the router as a URI.
                    ARouter.getInstance().build(Uri.parse(url)).navigation();
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Serves JS, CSS and image requests from the local cache when it has them;
                // otherwise the default handling fetches them.
                WebResourceResponse webResponse = WebViewCacheManager.INSTANCE
                        .interceptJsCssImgRequest(view.getContext(), url);
                if (webResponse != null) {
                    return webResponse;
                }

                return super.shouldInterceptRequest(view, url);
            }
        };
    }

    /**
     * native 调用 H5 方法
     *
     * @param js   例：NATIVE_ADD_COMMENT = "javascript:window._roboApp.commentAddedSuccess"
     * @param args 对应方法的参数
     */
    private void nativeCallJs(String js, String... args) {
        // Only the first argument is formatted into the call, and nothing is sent if there are no
        // arguments or the name is not NATIVE_ADD_COMMENT; the call goes to both views so they
        // stay in step.
        String methodFormat = "javascript:" + js + "(%s)";
        switch (js) {
            case NATIVE_ADD_COMMENT: {
                if (args != null && args.length > 0) {
                    String url = String.format(methodFormat, args[0]);
                    mWebView.loadUrl(url);
                    WebViewHookAop.loadUrl(mShareWebView, url);
                    JSHookAop.loadUrl(mShareWebView, url);
                    mShareWebView.loadUrl(url);
                }
            }
            break;
            default:
                break;
        }
    }

    private void parseJsParam(String params) {
        try {
            // params is the JSON sent with pageFinished; if it fails to parse, every field keeps
            // its previous value and only a stack trace is printed.
            org.json.JSONObject jsonObject = new org.json.JSONObject(params);
            // Share fields are only overwritten when present, so earlier values persist, while
            // year and report type below fall back to null when absent.
            if (jsonObject.has("shareUrl")) {
                mShareUrl = jsonObject.getString("shareUrl");
            }
            if (jsonObject.has("shareDesc")) {
                mShareDesc = jsonObject.getString("shareDesc");
            }
            if (jsonObject.has("shareTitle")) {
                mShareTitle = jsonObject.getString("shareTitle");
            }
            if (jsonObject.has("year")){
                mYear = jsonObject.getString("year");
            } else{
                mYear = null;
            }
            if (jsonObject.has("reportType")){
                mReportType = jsonObject.getString("reportType");
            } else{
                mReportType = null;
            }

            // The bottom bar and share button need both filters; e.g. params with a year but no
            // reportType hide the bar and disable sharing.
            if (TextUtils.isEmpty(mYear) || TextUtils.isEmpty(mReportType)){
                mBottomBarLayout.setVisibility(View.GONE);
                mTitleBar.getRightButton().setEnabled(false);
            } else{
                mBottomBarLayout.setVisibility(View.VISIBLE);
                mTitleBar.getRightButton().setEnabled(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendCommentRequest(final Editable data) {
        // Trimmed first, so whitespace-only input counts as empty and gets the empty-comment
        // toast.
        String comment = data.toString().trim();
        if (!TextUtils.isEmpty(comment)) {
            CommentRequestBean param = new CommentRequestBean();
            param.setTicker(mTicker);
            param.setComment(comment);
            param.setYear(mYear);
            param.setReportType(mReportType);
            showProgress(true, "发送中...");
            getRequest()
                    .postReportComment(param)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain(  ))
                    .subscribe(new BaseNetObserver<BaseRoboBean<String>>() {
                        @Override
                        public void doNext(BaseRoboBean<String> result) {
                            hideProgress();
                            // Success needs code 1 and data equal to "SUCCESS" in any letter case;
                            // any other response goes to the failure path.
                            if (result.getCode() == 1 && TextUtils.equals("SUCCESS", result.getData().toUpperCase())) {
                                ToastUtils.showShortToastSafe(Utils.getContext(), "评论成功");
                                // Tells the H5 pages a comment was added, then clears the input
                                // and closes the dialog; on failure the text stays in the dialog.
                                nativeCallJs(NATIVE_ADD_COMMENT, "1");
                                data.clear();
                                mCommentDialog.dismiss();
                            } else {
                                doError(null);
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            hideProgress();
                            ToastUtils.showShortToastSafe(Utils.getContext(), "评论失败");
                        }

                        @Override
                        public void doComplete() {

                        }
                    });
        } else {
            ToastUtils.showShortToastSafe(this, "评论内容为空");
        }
    }

    /**
     * Created on first use and reused for later comment requests.
     */
    private Request getRequest() {
        if (mRequest == null){
            mRequest = new Request();
        }
        return mRequest;
    }

    @Override
    protected void onDestroy() {
        // The hidden WebView was created by this class, so it is destroyed here before the base
        // class tears down.
        if (mShareWebView != null){
            mShareWebView.onDestroy();
        }
        super.onDestroy();
    }
}
