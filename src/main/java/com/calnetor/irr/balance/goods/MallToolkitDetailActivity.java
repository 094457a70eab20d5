/*
 * Shows a mall tools goods detail page in an X5 web view and routes selected in-page links to
 * native screens. ARouter fills the autowired fields at the start of onCreate, and initUrl turns
 * them into an encoded query on the resolved domain. The custom client checks each navigated URL
 * against a fixed order of rules before falling back to the default client. An OrderChangeEvent,
 * received while the activity is on the bus between onCreate and onDestroy, reloads the current
 * page without its reorder flag.
 */
package com.calnetor.irr.balance.goods;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient;
import com.calnetor.irr.balance.Balance;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.rrp_api.order.event.OrderChangeEvent;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashSet;
import java.util.Set;

public class MallToolkitDetailActivity extends DefaultX5WebViewActivity {
    @Autowired
    String goodsId;

    @Autowired
    String id;

    @Autowired
    String type;

    @Autowired
    Bundle extParams;

    @Autowired
    boolean disableSub;

    @Autowired
    String priceId;

    @Autowired
    String selectedPrice;

    /**
     * These fields carry defaults that injection keeps when the Intent lacks the key; because
     * sourceUrl and couponCode default to empty rather than null, initUrl then appends them with
     * empty values.
     */
    @Autowired
    int reorder = 0;

    @Autowired
    String domain = "";

    @Autowired
    String sourceUrl = "";

    @Autowired
    String couponCode = "";

    @Autowired
    String serviceKey = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true);
        BusManager.getBus().register(this);
    }


    @Override
    protected void onDestroy() {
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onOrderChanged(OrderChangeEvent orderChangeEvent){
        if(orderChangeEvent!=null && getStatusWebView()!=null && getStatusWebView().getWebView()!=null){
            String url = getStatusWebView().getWebView().getUrl();
            // Only a page opened with the reorder flag is reloaded; for example
            // ...?goodsId=7&reorder=1 becomes ...?goodsId=7, so the reloaded page is no longer
            // flagged.
            if(!TextUtils.isEmpty(url) && url.contains("&reorder=1")){
                url = url.replace("&reorder=1", "");
                getStatusWebView().loadUrl(url);
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_activity_notitle_x5webview;
    }

    @Override
    protected String initUrl() {
        // A domain not starting with http, including the empty default, is replaced by the base
        // URL resolved from the Intent and the configured robot web base URL, and the field keeps
        // that value afterwards.
        if (TextUtils.isEmpty(domain) || !domain.startsWith("http")) {
            domain = Balance.INSTANCE.analysisGoodsH5BaseUrl(getIntent(), CommonConfig.INSTANCE.getMRobotWebBaseUrl());
        }

        // Uri.Builder encodes each value; with goodsId 7, disableSub true, reorder 1 and the other
        // strings at their defaults or null, the result is
        // <domain>/mall/goods/detail/tools?goodsId=7&sourceUrl=&couponCode=&disableSub=1&reorder=1.
        Uri.Builder uriBuilder = Uri.parse(domain + "/mall/goods/detail/tools").buildUpon();
        if (goodsId != null) {
            uriBuilder.appendQueryParameter("goodsId", goodsId);
        }

        if (sourceUrl != null) {
            uriBuilder.appendQueryParameter("sourceUrl", sourceUrl);
        }

        if (couponCode != null) {
            uriBuilder.appendQueryParameter("couponCode", couponCode);
        }

        if (type != null) {
            uriBuilder.appendQueryParameter("type", type);
        }
        if (id != null) {
            uriBuilder.appendQueryParameter("id", id);
        }
        if (priceId != null) {
            uriBuilder.appendQueryParameter("priceId", priceId);
        }
        if (selectedPrice != null) {
            uriBuilder.appendQueryParameter("selectedPrice", selectedPrice);
        }
        if (disableSub) {
            uriBuilder.appendQueryParameter("disableSub", "1");
        }
        if (reorder == 1) {
            uriBuilder.appendQueryParameter("reorder", "1");
        }
        if (!TextUtils.isEmpty(serviceKey)) {
            uriBuilder.appendQueryParameter("serviceKey", serviceKey);
        }

        if (extParams != null) {
            for (String key : extParams.keySet()) {
                // Keys already written from the dedicated fields above are skipped, so extParams
                // cannot add a second goodsId, type, id, disableSub, reorder or serviceKey.
                if ("goodsId".equals(key)
                        || "type".equals(key)
                        || "id".equals(key)
                        || "disableSub".equals(key)
                        || "reorder".equals(key)
                        || "serviceKey".equals(key)) {
                    continue;
                }
                uriBuilder.appendQueryParameter(key, extParams.getString(key));
            }
        }

        return uriBuilder.build().toString();
    }

    @Override
    protected WebViewClient createClient() {

        if (getStatusWebView() != null) {
            return new DefaultX5WebViewClient(getStatusWebView()) {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    if (getNativeToH5Helper() != null) {
                        getNativeToH5Helper().setSafePadding(23, 0);
                    }
                }

                @Override
                protected boolean interceptOverrideUrl(WebView view, String url) {
                    // Rules are checked in order and the first match consumes the URL by returning
                    // true; the login check comes first, so this client does not open an order
                    // page while the user is logged out.
                    boolean isOrderPage = url.startsWith(CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/mall/order/create");
                    if (isOrderPage && !User.INSTANCE.isLogin()) {
                        ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                        return true;
                    }
                    // Because && binds tighter than ||, a URL matches when it contains
                    // /rrpapp/main?tab= anywhere, or when it contains /main?tab= and its parsed
                    // path is exactly /main.
                    boolean isRrpApp = url.contains("/rrpapp/main?tab=") || url.contains("/main?tab=") && "/main".equals(Uri.parse(url).getPath());

                    if (isRrpApp) {
                        if (!url.contains("/rrpapp")) {
                            // Bare main links are rewritten to the /rrpapp form before routing;
                            // for example .../main?tab=2 becomes .../rrpapp/main?tab=2.
                            url = url.replace("/main?tab=", "/rrpapp/main?tab=");
                        }
                        ARouter.getInstance()
                                .build(Uri.parse(url))
                                .navigation();
                        return true;
                    }

                    if (url.contains("/ai/trump/list")) {
                        //trump 策略
                        ARouter.getInstance()
                                .build(Uri.parse(url))
                                .navigation();
                        return true;
                    }
                    if (url.contains("/ai/trump/free-list")) {
                        //trump 策略
                        String domainStr = url.substring(0, url.indexOf("/ai/trump/free-list"));
                        if (getIncludeUrls().contains(domainStr)) {
                            url = url.replace(domainStr, CommonConfig.INSTANCE.getMRobotWebBaseUrl());
                        }
                        ARouter.getInstance()
                                .build(Uri.parse(url))
                                .navigation();
                        return true;
                    }

                    if (url.contains("/rrpapp/closecurpage")) {
                        finish();
                        return true;
                    }
                    // These agreement and progress pages open in the generic webview route with
                    // the full URL instead of inside this activity.
                    if( url.contains("/shgsec/protocol") || url.contains("/shgsec/progress") || url.contains("/h5/user/subassembly/Investmentserviceagreemenl")) {
                        ARouter.getInstance()
                                .build("/datayesiia/webview")
                                .withString("url", url)
                                .navigation();
                        return true;
                    }
                    return super.interceptOverrideUrl(view, url);
                }
            };
        } else {
            return super.createClient();
        }
    }

    private Set<String> getIncludeUrls(){
        // Builds a new set of three fixed hosts on each call; prefixes must match exactly, so a
        // trailing slash or a different scheme does not match.
        HashSet<String> urls = new HashSet<>();
        urls.add("http://m-robo-qa.stage.example");
        urls.add("http://m-robo.stage.example");
        urls.add("http://m-robo.example");
        return urls;
    }
}
