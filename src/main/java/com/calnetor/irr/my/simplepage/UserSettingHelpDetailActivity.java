/*
 * Help detail screen that fetches one help topic by the id in its intent and renders the returned
 * HTML in a web view. initWebView runs before the request, so the web view, its clients and its
 * loading state are ready by the time the response is handled on the main thread.
 */
package com.calnetor.irr.my.simplepage;

import android.os.Bundle;

import com.calnetor.common_cloud.help.HelpManager;
import com.calnetor.common_cloud.help.bean.HelpDetailBean;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.my.R;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * desc   : 设置帮助Activity详情
 */

public class UserSettingHelpDetailActivity extends BaseTitleActivity {

    private X5StatusWebView statusWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("帮助");
        initWebView();

        // A missing extra yields -1, and any negative id means no request is sent.
        int helpIdEXTRA = getIntent().getIntExtra("id", -1);
        if (helpIdEXTRA >= 0) {
            // The help service takes the id as a string.
            HelpManager.INSTANCE.sendGetHelpDetail(String.valueOf(helpIdEXTRA))
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new NextObserver<HelpDetailBean>() {
                        @Override
                        public void onNext(HelpDetailBean helpDetailBean) {
                            // Without a web view or response data the response is dropped.
                            if (statusWebView.getWebView() != null && helpDetailBean.getData() != null) {
                                BaseX5WebView baseX5WebView = statusWebView.getWebView();
                                String content = helpDetailBean.getData().getContent();
                                {
                                    // These two calls pass the same arguments to the analytics
                                    // web-view hooks before the real load below.
                                    WebViewHookAop.loadDataWithBaseURL(baseX5WebView, null, content, "text/html", "utf-8", null);
                                    JSHookAop.loadDataWithBaseURL(baseX5WebView, null, content, "text/html", "utf-8", null);

                                    // A null base URL with text/html and utf-8 renders the content
                                    // string directly as the page.
                                    baseX5WebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_activity_x5webview;
    }

    private void initWebView() {
        statusWebView = new X5StatusWebView(getRootView());
        // Clients and the loading state are set only when a web view exists. Without one, the
        // check in onNext drops the response.
        if (statusWebView.getWebView() != null) {
            statusWebView.getWebView().setWebChromeClient(new BaseX5WebChromeClient());
            statusWebView.getWebView().setWebViewClient(new DefaultX5WebViewClient(statusWebView));
            statusWebView.showLoading();
        }
    }
}
