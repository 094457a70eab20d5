/*
 * Applies one fixed set of WebSettings in every constructor, so the view gets JavaScript, DOM
 * storage, a wide viewport and overview-mode loading whether it is created in code or from XML.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The shared screens' web view: JavaScript and DOM storage on, pages fitted to the width.
 */
public class CWebView extends WebView {

    public CWebView(Context context) {
        super(context);
        init();
    }

    public CWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode loads the page zoomed out to fit its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
