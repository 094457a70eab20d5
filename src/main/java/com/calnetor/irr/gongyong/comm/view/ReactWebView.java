/*
 * Hosts an X5 web view in an inflated layout together with a network-state view used as a
 * full-screen loading cover, and bridges the page to native code. loadUrl records the main URL;
 * the client shows the cover when that URL starts and hides it when any page finishes, and every
 * other navigation is intercepted, decoded and handed to RouteHelper. Calls from JS are parsed
 * into a runnable, which stores the actions and data from its parameters, is posted to the main
 * thread, handles the loading types and then forwards to ICallBack. Native code answers JS through
 * window.dyjsfunction with a JSON string.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebViewClient;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协同ReactNatiove的WebView
 *
 */

public class ReactWebView extends FrameLayout {

    /**
     * Global JS function that callWebViewAction invokes with a single quoted JSON string.
     */
    private final static String JAVASCRIPT_FUNCTION_NAME = "window.dyjsfunction";
    /**
     * 包装好的webView
     * */
    protected BaseX5WebView mCacheWebView;

    /**
     * Loading cover; showLoading and hideLoading switch its state and toggle its visibility
     * against the web view.
     */
    private NetworkAbnormalStateView mNetState;

    /**
     * webView加载的URL
     * */
    private String mUrl;

    /**
     * 页面初始化数据
     * */
    private JSONObject mParmasData;

    /**
     * 原生实现Actions
     * */
    private JSONObject mReactActions;
    /**
     * 原生回调Module外接口
     * */
    private ICallBack mICallBack;

    public ReactWebView(Context context) {
        super(context);
        init();
    }

    public ReactWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReactWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ReactWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private WebViewClient initWebViewClient() {

       // Client installed once in init; it drives the loading cover and takes over all link
       // handling.
       return new BaseX5WebViewClient(mCacheWebView){
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Only the URL passed to loadUrl or setUrl shows the cover, so redirects and other
                // pages start without it.
                if (url.equals(mUrl)) {
                    showLoading();
                }
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Hides the cover for every finished page, not just the main URL.
                hideLoading();
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the web view from navigating itself, so every link goes
                // through doOverrideUrlHandle instead.
                doOverrideUrlHandle(url);
                return true;
            }
        };
    }

    public JSONObject getParmasData() {
        return mParmasData;
    }

    /**
     * 初始化组合控件
     */
    protected void init() {

        // The layout must contain fl_webview_container and net_state for the lookups below.
        inflate(getContext(), R.layout.react_webview, this);
        mCacheWebView = new BaseX5WebView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCacheWebView.setLayoutParams(params);
        ViewGroup container = findViewById(R.id.fl_webview_container);
        // Index 0 places the web view beneath any children already in the container, so they draw
        // on top of it.
        container.addView(mCacheWebView, 0);
        mNetState = findViewById(R.id.net_state);
        // Without the state view no client or JS bridge is installed, so the loading cover and the
        // native callbacks stay inactive.
        if(mNetState == null || mCacheWebView == null) {
            return;
        }
        mCacheWebView.setWebViewClient(initWebViewClient());
        // 给WebView初始化JS调用原生的接口
        mCacheWebView.setJsCallBack((type, paramJson, extraParamJson) -> {
            if(type != null) {
                // 触发线程回主
                CallBackRunable callBackRunable = new CallBackRunable();
                if (callBackRunable.setParam(type, paramJson, extraParamJson)) {
                    post(callBackRunable);
                }
            }
        });
    }

    /**
     * 加载URL
     * @param url 网址
     * */
    public void loadUrl(String url) {
        // Empty URLs are ignored and leave mUrl unchanged.
        if(TextUtils.isEmpty(url) || mCacheWebView == null) {
            return;
        }
        // Recorded before loading so onPageStarted can match it and show the cover.
        mUrl = url;
        // Both hooks receive the URL before the real load, as they do in callWebViewAction below.
        WebViewHookAop.loadUrl(mCacheWebView,url);
        JSHookAop.loadUrl(mCacheWebView, url);
        mCacheWebView.loadUrl(url);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public ICallBack getCallBack() {
        return mICallBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.mICallBack = callBack;
    }

    /**
     * 调用JS的方法。也代表原生的事件已经执行完毕
     * */
    public void callWebViewAction(JSONObject jsonObject) {
        if(mCacheWebView != null) {
            // A null object is sent as "{}". The JSON is quoted into a JS string literal, so
            // {"type":"a"} becomes window.dyjsfunction("{\"type\":\"a\"}"); and the page receives
            // a string, not an object.
            String paramStr = jsonObject == null ? "{}" : jsonObject.toString();
            String javascriptCommand = String.format("%s(%s);", JAVASCRIPT_FUNCTION_NAME, JSONObject.quote(paramStr));
            // evaluateJavascript is available from KitKat; older versions run the same command as
            // a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mCacheWebView.evaluateJavascript(javascriptCommand, null);
            } else {
                String url = String.format("javascript:%s", javascriptCommand);
                WebViewHookAop.loadUrl(mCacheWebView, url);
                JSHookAop.loadUrl(mCacheWebView, url);
                mCacheWebView.loadUrl(url);
            }
        }
    }

    /**
     * Looks up the key in the actions captured from the most recent JS call and replays that
     * action to JS; unknown keys, or no actions yet, do nothing.
     */
    public void callActionByKey(String key) {
        if(mCacheWebView == null || key == null || mReactActions == null) {
            return;
        }
        if(!mReactActions.has(key)) {
            return;
        }
        try {
            // A value under the key that is not an object throws and is only logged.
            JSONObject jsonObject = mReactActions.getJSONObject(key);
            // 只要有type，那么就认为是能回调JS的
            if(jsonObject.has("type")) {
                callWebViewAction(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给WebView调用原生的回调的接口。 考虑到不一定在主线程运行
     * */
    private class CallBackRunable implements  Runnable {

        String type;
        JSONObject paramObject;
        JSONObject exParamObject;

        /**
         * Fields are cleared first so that a failed parse cannot leave values from an earlier
         * call. Both JSON strings must parse; if the extra parameters fail, false is returned,
         * nothing is posted, and actions and data are not updated.
         */
        boolean setParam(String type, String paramJson, String exParamJson) {
            paramObject = null;
            this.type = null;
            exParamObject = null;
            this.type = type;
            try {
                paramObject = new JSONObject(paramJson);
                exParamObject = new JSONObject(exParamJson);
                getActionsFormParams(paramObject);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Runs on the main thread via post. showWaitingView is consumed and does nothing,
         * hideWaitingView hides the cover and is consumed, onReactPageCompleted hides the cover
         * and is still forwarded, and any other type is forwarded unchanged.
         */
        public void run() {
            if(type == null) {
                return;
            }
            switch (type) {
                case "showWaitingView":
                    return;
                case "hideWaitingView":
                    hideLoading();
                    return;
                case "onReactPageCompleted":
                    hideLoading();
                    break;
                default:
                    break;
            }
            // 处理掉原生自带的之后再触发
            if(mICallBack != null) {
                mICallBack.callWithTypeAndParameterAndExtraParameter(type,paramObject,exParamObject);
            }
        }
    }

    /**
     * 显示头部Loading(就是全屏的loading)
     * */
    public void showLoading() {
        if(mNetState == null || mCacheWebView == null) {
            return;
        }
        // INVISIBLE keeps the web view's layout space while the cover is shown.
        mNetState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
        mNetState.setVisibility(VISIBLE);
        mCacheWebView.setVisibility(INVISIBLE);
    }

    /**
     * 隐藏头部Loading
     * */
    public void hideLoading() {
        if(mNetState == null || mCacheWebView == null) {
            return;
        }
        mNetState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        // GONE removes the cover from layout so the web view takes the whole area.
        mNetState.setVisibility(GONE);
        mCacheWebView.setVisibility(VISIBLE);
    }

    /**
     * 解码被拦截的URL并交给路由处理，微信授权页则提示并关闭页面
     * */
    private void doOverrideUrlHandle(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        Context context = getContext();
        try {
            // If decoding fails, the raw URL is used from here on.
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The check looks at the whole decoded string, so this host inside a query parameter also
        // ends the page.
        if (url.contains("open.weixin.qq.com")) {
            ToastUtils.showShortToastSafe(getContext(), "页面权限超时，请重新打开页面！");
            // Only an Activity context is finished; in any other context the toast is the only
            // effect.
            if (context instanceof Activity)
                ((Activity) context).finish();
            return;
        }
        // Every other URL is routed in its decoded form.
        RouteHelper.launchUrl(url);
    }

    /**
     * 从initData里面获得相关的Actions
     * */
    private void getActionsFormParams(JSONObject params) {
        // actions and data are replaced only when their keys are present; a missing key or a value
        // that is not an object keeps the previous value.
        if(params != null) {
            // 组装掉出JS的注入Action
            if(params.has("actions")) {
                try {
                    mReactActions = params.getJSONObject("actions");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 组装页面初始化数据
            if(params.has("data")) {
                try {
                    mParmasData = params.getJSONObject("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 给Module底下留下的回调函数
     * */
    public interface ICallBack {

        /**
         * 原生的回调函数
         * @param type  回调类型
         * @param paramsObj 参数
         * @param extraParamsObj 外带的参数
         * */
        void callWithTypeAndParameterAndExtraParameter(String type, JSONObject paramsObj, JSONObject extraParamsObj);
    }

    /**
     * JavaScript is switched off before the web view is destroyed; the field is not cleared, so
     * later calls still reach the destroyed view.
     */
    public void onDestroy() {
        // 先关闭JS再销毁WebView
        if(mCacheWebView != null) {
            mCacheWebView.getSettings().setJavaScriptEnabled(false);
            mCacheWebView.onDestroy();
        }
    }

}
