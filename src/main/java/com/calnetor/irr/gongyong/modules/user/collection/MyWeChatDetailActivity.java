/*
 * Screen that shows one saved article in a WebView. onCreate reads the id and title from the
 * intent, sets the title bar and creates MyWeChatDetailPresnter, which fetches the article and
 * calls setUrlStr with its address. The network state view serves as the loading indicator,
 * switched between loading and default both by the presenter through showLoading and hideLoading
 * and by the page client's callbacks. The WebView stays invisible while a page loads.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseNetStateActivity;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.utils.CWebViewClient;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class MyWeChatDetailActivity extends BaseNetStateActivity implements IContact.IWeChatDetailView {
    private WebView mVWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mVWebView = (WebView)findViewById(R.id.wv_webview);

        if (getIntent() != null) {
            String wechatId = getIntent().getStringExtra("bundle_collection_wechat_id");
            String titleName = getIntent().getStringExtra("bundleTitleName");
            // Falls back to the generic detail string when no title extra was sent.
            mTitleBar.setTitleText(titleName == null ? getString(R.string.detail) : titleName);

            // The presenter is not stored: it starts its request from its constructor and keeps
            // this activity as its view. Without an intent nothing loads.
            new MyWeChatDetailPresnter(this, this, wechatId);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wechat_detail;
    }

    @Override
    public void showLoading(String... tips) {
        mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);

    }

    @Override
    public void hideLoading() {
        mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
    }

    @Override
    public void setUrlStr(String mUrlStr) {
        // An empty address loads nothing and leaves the loading state as it was.
        if (!TextUtils.isEmpty(mUrlStr)) {
            initWebView(mUrlStr);
        }
    }

    private void initWebView(String url) {
        WebSettings settings = mVWebView.getSettings();
        // The app cache settings exist only up to API 32 (S_V2) and were removed from WebSettings
        // in API 33, hence the version guard.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            settings.setAppCachePath(getDir("webViewCache", MODE_PRIVATE).getAbsolutePath());
            settings.setAppCacheEnabled(true);
        }

        settings.setJavaScriptEnabled(true);

        /*Android 5.0》系统默认禁止了mixed content（混合模式）*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mVWebView.setWebViewClient(new CWebViewClient(this, url) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hidden from page start until onPageFinished or onHideWaitingView makes it
                // visible again.
                mVWebView.setVisibility(View.INVISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Finishing a page also clears the loading state that showLoading set.
                mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                mVWebView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }

            @Override
            protected void onShowWaitingView() {
                mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
                mVWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void onHideWaitingView() {
                mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                mVWebView.setVisibility(View.VISIBLE);
            }

            @Override
            protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // The URL is handed to both analytics hooks before the WebView loads it.
        WebViewHookAop.loadUrl(mVWebView, url);
        JSHookAop.loadUrl(mVWebView, url);

        mVWebView.loadUrl(url);
    }
}
