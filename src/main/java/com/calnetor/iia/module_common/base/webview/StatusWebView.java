/*
 * Pairs a BaseWebView and a StatusView found inside a root view and swaps between them as a
 * loading indicator. The constructor finds both views by id once, so the root must already contain
 * common_webview and common_status_view. When a client is given, this object hands itself to the
 * client through setLoadView and installs the client on the web view.
 */
package com.calnetor.iia.module_common.base.webview;

import android.view.View;

import com.calnetor.common_view.inter.view.ILoadingView;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class StatusWebView implements ILoadingView {
    private View mRootView;
    private BaseWebView mWebView;
    private BaseWebViewClient mWebViewClient;
    private StatusView mStatusView;

    public StatusWebView(View rootView, BaseWebViewClient webViewClient) {
        mRootView = rootView;
        mWebViewClient = webViewClient;
        init();
    }

    protected void init() {
        mWebView = mRootView.findViewById(R.id.common_webview);
        mStatusView = mRootView.findViewById(R.id.common_status_view);

        // With no client or no web view, nothing is installed, and the web view keeps whatever
        // client it already had.
        if (mWebViewClient != null && mWebView != null) {
            mWebViewClient.setLoadView(this);
            mWebView.setWebViewClient(mWebViewClient);
        }
    }

    public void loadUrl(String url) {
        if (mWebView != null) {
            WebViewHookAop.loadUrl(mWebView, url);
            JSHookAop.loadUrl(mWebView, url);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void showLoading(String... messages) {
        // The web view goes INVISIBLE rather than GONE, so it keeps its layout space under the
        // status view. If either view is missing, nothing changes.
        if (mStatusView != null && mWebView != null) {
            mStatusView.showLoading();
            mStatusView.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mStatusView != null && mWebView != null) {
            mStatusView.hideLoading();
            mStatusView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null when the root view has no common_webview.
     */
    public BaseWebView getWebView() {
        return mWebView;
    }
}
