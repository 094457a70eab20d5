// Stand-in for the XiaoE shop SDK's web page (com.xiaoe.shop.webcore, not served by a registry):
// a plain WebView in the given parent that loads the shop page, carries the login token as a
// cookie and hands the page's bridge calls ("xiaoe.call(type, data)") to the listener.
package com.xiaoe.shop.webcore.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xiaoe.shop.webcore.core.bridge.JsBridgeListener;
import com.xiaoe.shop.webcore.core.bridge.JsCallbackResponse;

public class XiaoEWeb {

    public enum WebViewType { X5, ANDROID }

    private final WebView webView;
    private JsBridgeListener listener;
    private String url;

    /** The stand-in needs no set-up. */
    public static void init(Context context, String appId, String sdkId, WebViewType type) {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setInjectJsBridgeWhenBridgeLoaded(boolean inject) {
            return this;
        }

        public Builder setWebParent(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        public Builder useDefaultUI() {
            return this;
        }

        public Builder useDefaultTopIndicator() {
            return this;
        }

        public XiaoEWeb buildWeb() {
            return new XiaoEWeb(activity, parent);
        }
    }

    private XiaoEWeb(Activity activity, ViewGroup parent) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(int type, String data) {
                if (listener != null) {
                    listener.onJsInteract(type, new JsCallbackResponse(data));
                }
            }
        }, "xiaoe");
        if (parent != null) {
            parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public XiaoEWeb loadUrl(String url) {
        this.url = url;
        webView.loadUrl(url);
        return this;
    }

    /** Sets the login token as a cookie of the page's host and reloads the page. */
    public void sync(XEToken token) {
        if (token == null || token.getTokenKey() == null || url == null) return;
        String host = Uri.parse(url).getHost();
        if (host == null) return;
        CookieManager.getInstance().setCookie(host, token.getTokenKey() + "=" + token.getTokenValue());
        webView.reload();
    }

    public void setJsBridgeListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void handlerBack() {
        webView.goBack();
    }

    /** Asks the page for its share data; the page answers through the bridge (type 1). */
    public void share() {
        webView.evaluateJavascript("window.xiaoeShare && window.xiaoeShare()", null);
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        webView.destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
