/*
 * Shows a web page under the title bar. BaseTitleActivity's onCreate builds the layout,
 * ButterKnife then finds the CWebView, a CWebViewClient is attached and the url extra is loaded.
 * Back, from the key or from the title bar's left button, walks the page history when that is
 * allowed.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.view.CWebView;
import com.calnetor.irr.gongyong.utils.CWebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R2;

/**
 * A titled web page: loads the "url" extra into the layout's CWebView. With setCanGoBack(true)
 * the back key first steps back through the page's history.
 */
public abstract class BaseWebViewActivity extends BaseTitleActivity {

    public static final String EXTRA_URL = "url";

    @BindView(R2.id.cwv_webview)
    protected CWebView mWebView;
    private boolean mCanGoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which has already set the layout that holds cwv_webview.
        ButterKnife.bind(this);
        mWebView.setWebViewClient(new CWebViewClient(this, getUrl()));
        String url = getUrl();
        // A null or empty extra leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    public void setCanGoBack(boolean canGoBack) {
        mCanGoBack = canGoBack;
    }

    @Override
    public void onBackPressed() {
        // With mCanGoBack false, back closes the screen even when the page has history.
        if (mCanGoBack && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
