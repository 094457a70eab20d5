package com.calnetor.irr.gongyong.modules.mine.aboutus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

/**
 * Reached through the router path "/user/about/us". The page is a bundled asset, so it shows
 * without network access.
 */
@Route(path = "/user/about/us")
public class UserSettingAboutUsActivity extends BaseActivity {
    private final static String URL = "file:///android_asset/about/about.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_about);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebView mWebView = (WebView) findViewById(R.id.UserSetting_aboutus_webview);
        WebSettings settings = mWebView.getSettings();
        // 启用 AppCache
        String appCachePath = getDir("webViewCache", Context.MODE_PRIVATE).getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        // 启用 JavaScript
        settings.setJavaScriptEnabled(true);
        // JavaScript is switched on before loadUrl so the page's scripts run on its first load.
        mWebView.loadUrl(URL);

        DYTitleBar titleBar = (DYTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty because the page is local and does not depend on network state.
     */
    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }
}
