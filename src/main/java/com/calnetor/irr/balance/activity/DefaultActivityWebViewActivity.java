/*
 * Hosts the web page named by the "url" intent extra inside the shared web view screen, adds a
 * share button to the title bar, and sends links through the in-app router. init reads the URL and
 * opens a route when the query asks for login. It then wires the share button and a JavaScript
 * callback that fills the share fields and title, and loads the page with a loading indicator. The
 * custom client hides that indicator when the page finishes, routes or closes on navigation, and
 * serves cached resources. The activity stays on the event bus for its lifetime so that a
 * LoginEvent reloads the same URL.
 */
package com.calnetor.irr.balance.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.event.LoginEvent;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.common_view.inter.view.ILoadingView;
import com.calnetor.iia.module_common.base.webview.BaseWebChromeClient;
import com.calnetor.iia.module_common.base.webview.BaseWebViewClient;
import com.calnetor.iia.module_common.base.webview.DefaultWebViewActivity;
import com.calnetor.iia.module_common.base.webview.cache.WebViewCacheManager;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认WebView页面
 */
public class DefaultActivityWebViewActivity extends DefaultWebViewActivity {
    /**
     * Set from the intent in init and reused by onLogin to reload the page; if the extra is
     * missing it stays null, and init then loads nothing.
     */
    String url;
    /**
     * The share fields start empty and are filled only by the page's "pageFinished" callback; the
     * share button does nothing until mShareUrl is non-empty.
     */
    private String mShareTitle = "";
    private String mShareDesc = "";
    private String mShareUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the bus does not keep delivering LoginEvent to a
        // destroyed activity.
        BusManager.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onLogin(LoginEvent event) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            analysisUrl(url);
        }
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // Boolean.valueOf is true only for the text "true" in any letter case, so
            // "?needLogin=true" triggers while "needLogin=1" or a missing parameter gives false.
            // The route opens only if the user is also logged out, and the page still loads below
            // either way.
            if (Boolean.valueOf(uri.getQueryParameter("needLogin")) && !User.INSTANCE.isLogin()) {
                ARouter.getInstance()
                        .build("/dycloud/mobile/input")
                        .navigation();
            }
            // The button slot is enabled and given the share icon, then hidden at once; it
            // reappears only when the page reports a shareUrl.
            mTitleBar.setRightButtonVisible(true);
            mTitleBar.setRightButtonResource(R.drawable.common_ic_share_balck);
            mTitleBar.getRightButton().setVisibility(View.GONE);
            mTitleBar.setRightButtonClickListener(v -> {
                // The share service is looked up through the router on each tap and may be absent,
                // in which case no dialog opens; both tracking hooks still run on every tap.
                if (!TextUtils.isEmpty(mShareUrl)) {
                    IShareService service = ARouter.getInstance().navigation(IShareService.class);
                    if (service != null) {
                        service.onShareDialog(DefaultActivityWebViewActivity.this, ImageUtils.getBitmap(getBaseContext(), R.drawable.ic_share_icon), mShareTitle,
                                mShareDesc, (TextUtils.isEmpty(mShareUrl) ? url : mShareUrl), true);
                    }
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // JavaScript bridge: "back" goes back, "share" opens the dialog from the JSON params,
            // and "pageFinished" updates the share fields and the title; any other action is
            // ignored.
            mWebView.getWebView().setJsCallBack((action, params, extra) -> {
                if ("back".equals(action)) {
                    goBack();
                } else if ("share".equals(action)) {
                    try {
                        JSONObject object = new JSONObject(params);
                        // The dialog opens only when url, title and desc are all present;
                        // malformed JSON is logged and dropped.
                        if (object.has("url") && object.has("title") && object.has("desc")) {
                            IShareService service = ARouter.getInstance().navigation(IShareService.class);
                            if (service != null) {
                                service.onShareDialog(DefaultActivityWebViewActivity.this, ImageUtils.getBitmap(getBaseContext(), R.drawable.ic_share_icon), object.getString("title"),
                                        object.getString("desc"), object.getString("url"), true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("pageFinished".equals(action)) {

                    // params can be null for this action, so parsing is skipped rather than
                    // throwing.
                    if (null != params) {
                        try {
                            JSONObject object = new JSONObject(params);

                            if (object.has("shareTitle")) {
                                mShareTitle = object.optString("shareTitle");
                            }
                            if (object.has("shareDesc")) {
                                mShareDesc = object.optString("shareDesc");
                            }
                            // Only shareUrl reveals the button; a missing shareTitle or shareDesc
                            // keeps its earlier value.
                            if (object.has("shareUrl")) {
                                mShareUrl = object.optString("shareUrl");
                                mTitleBar.getRightButton().setVisibility(View.VISIBLE);
                            }
                            if (object.has("title")) {
                                String title = object.getString("title");
                                // An empty title is skipped so it does not blank the title set by
                                // onReceivedTitle; whichever of the two arrives last is shown.
                                if (!TextUtils.isEmpty(title)) {
                                    mTitleBar.setTitleText(title);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mWebView.loadUrl(url);
            // The indicator shown here is hidden by the client's onPageFinished.
            mWebView.showLoading();
        }
    }


    @Override
    protected BaseWebChromeClient createWebChromeClient() {
        return new BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleBar.setTitleText(title);
            }
        };
    }

    @Override
    protected BaseWebViewClient createClient() {
        return new BaseWebViewClient() {
            @Override
            public void setLoadView(ILoadingView loadView) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String loadUrl) {
                // Any URL containing this path closes the activity instead of loading.
                if (loadUrl.contains("/rrp/main/home")) {
                    finish();
                    return true;
                }
                try {
                    Uri uri = Uri.parse(loadUrl);
                    // Every other URL goes to the router; when no route matches, onLost loads the
                    // postcard's URI back into the web view, so ordinary links still open.
                    // Returning true stops the web view's own load in both cases.
                    ARouter.getInstance().build(uri).navigation(DefaultActivityWebViewActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            if (null != mWebView) {
                                mWebView.loadUrl(postcard.getUri().toString());
                            }
                        }
                    });
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only if parsing or routing throws.
                return super.shouldOverrideUrlLoading(webView, loadUrl);
            }

            /**
             * 拦截资源请求
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The cache manager returns a locally served response or null; null falls through
                // to the base client's normal request.
                WebResourceResponse webResourceResponse = WebViewCacheManager.INSTANCE.interceptJsCssImgRequest(getBaseContext(), url);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }
        };
    }

}
