/*
 * Share-only screen that reuses the report detail layout, hides the comment, search and title-bar
 * actions, and loads a URL from the intent into a WebView that cannot be touched. onCreate hides
 * those views and calls init. init builds the WebView with the common_webview id, wraps the root
 * view in a StatusWebView using createClient, and loads the URL. A progress dialog is shown when
 * the page starts loading. When H5 reports "webAllFinished", the progress is hidden, the button is
 * enabled and the share dialog opens by itself; the button reopens it later.
 */
package com.calnetor.iia.announce.financialreport.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.webview.BaseWebView;
import com.calnetor.iia.module_common.base.webview.BaseWebViewClient;
import com.calnetor.iia.module_common.base.webview.StatusWebView;
import com.calnetor.iia.module_common.base.webview.cache.WebViewCacheManager;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 财报-分享
 */
public class FinancialReportDetailShareActivity extends BaseTitleActivity {

    private static final String H5_WEB_ALL_FINISHED = "webAllFinished";

    protected StatusWebView mWebView;
    private TextView mBtnShareImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#4675EF"));
        mTitleBar.getRightTextView().setVisibility(View.GONE);
        mTitleBar.getRightButton().setVisibility(View.GONE);
        findViewById(R.id.tv_comment).setVisibility(View.GONE);
        findViewById(R.id.tv_search).setVisibility(View.GONE);
        // The layout's create button is reused here as the share-image button.
        mBtnShareImage = findViewById(R.id.btn_create);

        init();
    }

    protected void init() {
        mBtnShareImage.setOnClickListener(
            v -> {
                doShare();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        );
        ViewGroup fragmentContainer = findViewById(R.id.fl_webview_container);
        WebView webViewInternal = new BaseWebView(this) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                //1. 不允许滚动条滚动  2. 不响应屏幕触摸事件
                return false;
            }
        };
        // Given the shared common_webview id and added at index 0 before the StatusWebView is
        // built over the root view below.
        webViewInternal.setId(com.calnetor.iia.module_common.R.id.common_webview);
        fragmentContainer.addView(webViewInternal, 0);

        mWebView = new StatusWebView(getRootView(), createClient());
        mWebView.getWebView().setJsCallBack((functionName, params, extendInfo)->{
            // Completion hides the progress shown in onPageStarted and opens the share dialog
            // without a tap.
            if (H5_WEB_ALL_FINISHED.equals(functionName)){//隐藏webview的加载框
                mBtnShareImage.setEnabled(true);
                hideProgress();
                doShare();
            }
        });

        // Both extras are optional; with no URL nothing loads, no progress is shown and the
        // callback never enables the button.
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(name)) {
                setTitleStr(name);
            }
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }
        }
    }

    private void doShare() {
        // The share dialog takes its content from this screen's WebView.
        new FinancialReportShareDialog(this, mWebView.getWebView(), mTitleBar).wechatCircle(true)
                .wechatFriend(true).isWhite(true)
                .weibo(true).getShareDialog(this).show();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.announce_financial_report_detail_activity;
    }

    protected BaseWebViewClient createClient() {
        return new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Stays up until "webAllFinished"; onPageFinished only hides the WebView's own
                // loading view.
                showProgress(true, "分享页面加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.hideLoading();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Local cache serves JS, CSS and image requests when possible; otherwise the
                // default handling applies.
                WebResourceResponse webResponse = WebViewCacheManager.INSTANCE
                        .interceptJsCssImgRequest(view.getContext(), url);
                if (webResponse != null){
                    return webResponse;
                }

                return super.shouldInterceptRequest(view, url);
            }
        };
    }
}
