/*
 * Shows a loading indicator while a page loads in a system WebView: onPageStarted calls
 * showLoading and onPageFinished calls hideLoading on the view given through setLoadView.
 */
package com.calnetor.iia.module_common.base.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnetor.common_view.inter.view.ILoadingView;

/**
 * 系统 WebView 的 client：页面开始加载时显示加载中，加载完成时隐藏。
 */
public class BaseWebViewClient extends WebViewClient {

    private ILoadingView mLoadView;

    public void setLoadView(ILoadingView loadView) {
        mLoadView = loadView;
    }

    public ILoadingView getLoadView() {
        return mLoadView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A loading view is optional; without one, pages load with no indicator.
        if (mLoadView != null) {
            mLoadView.showLoading();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mLoadView != null) {
            mLoadView.hideLoading();
        }
    }
}
