/*
 * A WebView subclass that sets up JavaScript, storage, caching, cookies and debugging, and exposes
 * one bridge method to page scripts. Script calls are posted to the UI thread and forwarded to the
 * IJsCallBack set by the host. Scroll changes are reported as deltas through
 * OnScrollChangedCallback. recycle detaches the view, blanks its content and drops both callbacks;
 * onDestroy follows it with destroy, so the view must not be used afterwards.
 */
package com.calnetor.iia.module_common.base.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class BaseWebView extends WebView {
    private static final String JAVASCRIPT_CONTEXT_NAME = "dynativecode";

    private IJsCallBack mJsCallBack;
    private OnScrollChangedCallback mScrollCallBack;

    public BaseWebView(Context context) {
        super(getFixedContext(context));
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called from every constructor after super, so each way of creating the view gets the same
     * settings.
     */
    protected void init() {
        addJavascriptInterface(this, JAVASCRIPT_CONTEXT_NAME);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //启用DomStorage
        webSettings.setDomStorageEnabled(true);
        //设置缓存路径
        webSettings.setAppCachePath(getContext().getDir("webViewCache", Context.MODE_PRIVATE).getAbsolutePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and affects every WebView in the process.
            // It is turned on only when the app's FLAG_DEBUGGABLE bit is set.
            setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are accepted only for this view, from API 21; flush writes the
            // cookie store to storage.
            cookieManager.setAcceptThirdPartyCookies(this, true);
            cookieManager.flush();
        }
    }

    /**
     * Bridge methods run on a WebView background thread, so the call is posted to the UI thread
     * before reaching mJsCallBack. A null type is dropped, while null parameters are passed on.
     * The callback is read when the posted task runs, so calls still queued after recycle are
     * ignored.
     */
    @JavascriptInterface
    public void callWithTypeAndParameterAndExtraParameter(String type, String parameter, String extraParameter) {
        if (type == null) return;

        post(() -> {
            if (mJsCallBack != null) {
                mJsCallBack.onJsCall(type, parameter, extraParameter);
            }
        });
    }

    public void setScrollCallBack(OnScrollChangedCallback scrollCallBack) {
        mScrollCallBack = scrollCallBack;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (mScrollCallBack != null) {
            // Reports relative movement: scrolling from y=100 to y=160 gives dy=60 and dx=0.
            mScrollCallBack.onScroll(scrollX - oldScrollX, scrollY - oldScrollY);
        }
    }

    public void setJsCallBack(IJsCallBack jsCallBack) {
        mJsCallBack = jsCallBack;
    }

    public void onDestroy() {
        recycle();
        removeAllViews();
        destroy();
    }

    /**
     * On API 21 and 22 only, the view is built on a context made from an empty Configuration;
     * other versions use the given context unchanged.
     */
    private static Context getFixedContext(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        return context;
    }

    /**
     * Assumes any parent is a ViewGroup. The blank page is given to WebViewHookAop and JSHookAop
     * before the view's own loadData, as with every load in this package. Then the clients and
     * history are cleared, loading is stopped and both host callbacks are dropped.
     */
    public void recycle() {
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        String emptyData = "<html/>";
        WebViewHookAop.loadData(this, emptyData, "text/html", "UTF-8");
        JSHookAop.loadData(this, emptyData, "text/html", "UTF-8");
        loadData(emptyData, "text/html", "UTF-8");
        setWebChromeClient(null);
        setWebViewClient(null);
        clearHistory();
        stopLoading();
        mJsCallBack = null;
        mScrollCallBack = null;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }

    public interface IJsCallBack {
        /**
         * JS调用原生接口回调
         *
         * @param jsFunction 原生执行的方法
         * @param jsParam    参数1
         * @param jsParam2   参数2
         */
        void onJsCall(String jsFunction, String jsParam, String jsParam2);
    }
}
