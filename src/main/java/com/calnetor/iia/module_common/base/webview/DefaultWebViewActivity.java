package com.calnetor.iia.module_common.base.webview;

import android.os.Bundle;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.BaseTitleActivity;

/**
 * A titled screen around the layout's web view (common_webview), with the client and chrome
 * client that subclasses make; init() then loads the page.
 */
public abstract class DefaultWebViewActivity extends BaseTitleActivity {

    protected StatusWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeInjectWebView();
        super.onCreate(savedInstanceState);
        mWebView = new StatusWebView(getRootView(), createClient());
        mWebView.getWebView().setWebChromeClient(createWebChromeClient());
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_activity_webview;
    }

    /** Runs before any web view of the screen is made. */
    protected void beforeInjectWebView() {
    }

    /** Loads the page; the web view is ready. */
    protected void init() {
    }

    protected BaseWebViewClient createClient() {
        return new BaseWebViewClient();
    }

    protected BaseWebChromeClient createWebChromeClient() {
        return new BaseWebChromeClient();
    }
}
