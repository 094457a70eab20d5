/*
 * Shows a course goods detail page in an X5 web view, building its URL from routed extras and
 * re-syncing the page when the activity resumes or a login event arrives. ARouter fills the five
 * autowired fields before the base activity is set up. initUrl joins those fields onto the
 * resolved base URL, and refreshPage either does the first load or asks the native-to-H5 helper to
 * refresh. The custom client sends PDF links to a native viewer route. It sends order-creation
 * links to /dycloud/mobile/input while the user is not logged in, and the LoginEvent subscription,
 * registered in onCreate and removed in onDestroy, then refreshes the page.
 */
package com.calnetor.irr.balance.goods;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.event.LoginEvent;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient;
import com.calnetor.irr.balance.Balance;
import com.calnetor.irr.balance.R;
import com.hina.analytics.h5.aop.WebViewHookAop;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GoodsDetailActivity extends DefaultX5WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Injection runs before super.onCreate so the routed fields are already set when any base
    	// setup reads them.
    	ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true);
        BusManager.getBus().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onLogin(LoginEvent event){
        refreshPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPage();
    }

    @Override
    protected String initUrl() {
        // Values are appended unencoded after the fixed downloadBar flag, and empty or null fields
        // are skipped; for example goodsId 12 and price 9 with the rest empty give
        // .../mall/goods/detail/course?downloadBar=hide&goodsId=12&price=9.
        String url = Balance.INSTANCE.analysisGoodsH5BaseUrl(getIntent(), CommonConfig.INSTANCE.getMRobotWebBaseUrl()) + "/mall/goods/detail/course?downloadBar=hide";
        if (!TextUtils.isEmpty(goodsId)) {
            url += "&goodsId=" + goodsId;
        }
        if (!TextUtils.isEmpty(priceId)) {
            url += "&priceId=" + priceId;
        }
        if (!TextUtils.isEmpty(vendorId)) {
            url += "&vendorId=" + vendorId;
        }
        if (!TextUtils.isEmpty(price)) {
            url += "&price=" + price;
        }
        if (!TextUtils.isEmpty(serviceKey)) {
            url += "&serviceKey=" + serviceKey;
        }
        return url;
    }


    @Autowired
    String goodsId;

    @Autowired
    String priceId;

    @Autowired
    String vendorId;

    @Autowired
    String price;

    @Autowired
    String serviceKey;

    private void refreshPage(){
        // Returns early if the status wrapper or its web view is absent, so resume and login
        // events do nothing in that state.
        if(getStatusWebView()==null || getStatusWebView().getWebView()==null){
            return;
        }
        // An empty current URL means nothing has been loaded yet, so the page is built and loaded;
        // otherwise the loaded page is refreshed in place rather than reloaded.
        if(TextUtils.isEmpty(getStatusWebView().getWebView().getUrl())){
            String url = initUrl();
            BaseX5WebView webView = getStatusWebView().getWebView();
            WebViewHookAop.loadUrl(webView, url);
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } else if (getNativeToH5Helper() != null) {
            getNativeToH5Helper().refreshContent();
        }
    }

    @Override
    protected void onDestroy() {
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_activity_notitle_x5webview;
    }

    @Override
    protected WebViewClient createClient() {
        if (getStatusWebView() != null) {
            return new DefaultX5WebViewClient(getStatusWebView()) {
                @Override
                protected boolean interceptOverrideUrl(WebView view, String url) {
                    // Returning true consumes the navigation, so the web view does not open the
                    // PDF itself.
                    if (url.endsWith(".pdf")) {
                        ARouter.getInstance()
                                .build("/pdf/detail")
                                .withString("url", url)
                                .withString("password", "PDF_PASSWORD_PLACEHOLDER")
                                .navigation();
                        return true;
                    }
                    boolean isOrderPage = url.startsWith(CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/mall/order/create");
                    if (isOrderPage && !User.INSTANCE.isLogin()) {
                        ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                        return true;
                    }
                    return super.interceptOverrideUrl(view, url);
                }
            };
        } else {
            return super.createClient();
        }
    }
}
