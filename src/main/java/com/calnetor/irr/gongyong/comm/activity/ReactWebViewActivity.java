package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.ReactWebView;

/**
 * A titled page around the layout's ReactWebView (id react_webview), which loads getUrl.
 */
public abstract class ReactWebViewActivity extends BaseTitleActivity {

    private ReactWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = findViewById(R.id.react_webview);
        String url = getUrl();
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /** The page's web view, null when the layout has none. */
    protected ReactWebView getWebView() {
        return mWebView;
    }

    /** The address loaded: the "url" extra unless a screen names its own. */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    public void setTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitleText(title);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.onDestroy();
        }
        super.onDestroy();
    }
}
