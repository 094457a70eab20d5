/*
 * Stand-in for the Hina analytics SDK's web view hook, which no registry here serves: called
 * just before a web view loads; the stand-in records the URL and the caller then loads it.
 */
package com.hina.analytics.h5.aop;

import android.view.View;

import com.hina.analytics.HinaCloudSDK;

import java.util.Map;

public class WebViewHookAop {

    public static void loadUrl(View webView, String url) {
        HinaCloudSDK.recordAutoTrack("$WebLoad " + url);
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
        loadUrl(webView, url);
    }

    public static void loadData(View webView, String data, String mimeType, String encoding) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    }
}
