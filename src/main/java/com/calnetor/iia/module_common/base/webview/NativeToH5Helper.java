/*
 * Calls JavaScript functions in the page by loading "javascript:" URLs into the wrapped WebView.
 * Each callH5 overload builds "javascript:name(args)" by plain joining of strings, so arguments go
 * in as raw script: a string argument must carry its own quotes, while numbers and object literals
 * pass unchanged. Every URL goes to WebViewHookAop and JSHookAop before the WebView's own loadUrl.
 */
package com.calnetor.iia.module_common.base.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class NativeToH5Helper {
    private WebView mWebView;

    public NativeToH5Helper(WebView webView) {
        mWebView = webView;
    }

    public void setFontSize(boolean isBigFontSize) {
        // Passes 2 for the large font and 1 otherwise, as bare numbers.
        callH5("window._roboApp.setWebFontSize", isBigFontSize ? "2" : "1");
    }

    public void setSafePadding(int top, int bottom) {
        // Builds an object literal: top 24 and bottom 0 give
        // "window._roboApp.setSafePadding({top:24, bottom:0})".
        callH5("window._roboApp.setSafePadding", "{top:" + top + ", bottom:" + bottom + "}");
    }

    public void refreshContent(){
        callH5("window._roboApp.viewWillAppear");
    }

    public void callH5(String funcName) {
        if (TextUtils.isEmpty(funcName)) {
            return;
        }
        String url = "javascript:" + funcName + "()";
        WebViewHookAop.loadUrl(mWebView, url);
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    public void callH5(String funcName, String p1) {
        // An empty function name or any null argument skips the call, but an empty argument string
        // is still inserted.
        if (TextUtils.isEmpty(funcName) || p1 == null) {
            return;
        }
        String url = "javascript:" + funcName + "(" + p1 + ")";
        WebViewHookAop.loadUrl(mWebView, url);
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    public void callH5(String funcName, String p1, String p2) {
        if (TextUtils.isEmpty(funcName) || p1 == null || p2 == null) {
            return;
        }
        String url = "javascript:" + funcName + "(" + p1 + "," + p2 + ")";
        WebViewHookAop.loadUrl(mWebView, url);
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    public void callH5(String funcName, String p1, String p2, String p3) {
        if (TextUtils.isEmpty(funcName) || p1 == null || p2 == null || p3 == null) {
            return;
        }
        String url = "javascript:" + funcName + "(" + p1 + "," + p2 + "," + p3 + ")";
        WebViewHookAop.loadUrl(mWebView, url);
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }
}
