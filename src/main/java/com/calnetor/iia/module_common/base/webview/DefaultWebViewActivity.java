package com.calnetor.iia.module_common.base.webview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.BaseTitleActivity;

/**
 * A titled screen around one web view: the view goes into the layout's fl_webview_container,
 * with the client and chrome client that subclasses make; init() then loads the page.
 */
public abstract class DefaultWebViewActivity extends BaseTitleActivity {

    protected StatusWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeInjectWebView();
        super.onCreate(savedInstanceState);
        BaseWebView webView = new BaseWebView(this);
        webView.setId(R.id.common_webview);
        FrameLayout container = findViewById(R.id.fl_webview_container);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView = new StatusWebView(getRootView(), createClient());
        webView.setWebChromeClient(createWebChromeClient());
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_activity_webview;
    }

    /** Runs before any web view of the screen is made. */
    protected void beforeInjectWebView() {
    }

    /** Reads the page's url: a "title" query parameter names the title bar. */
    protected void analysisUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String title = uri.isHierarchical() ? uri.getQueryParameter("title") : null;
        if (!TextUtils.isEmpty(title) && mTitleBar != null) {
            mTitleBar.setTitleText(title);
        }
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
