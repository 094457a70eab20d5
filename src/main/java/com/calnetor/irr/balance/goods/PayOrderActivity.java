/*
 * Hosts an order-payment web page in an X5 web view, building its address from routed intent
 * arguments and steering payment links out of the page. Arguments are injected before the base
 * activity's setup runs, and initUrl supplies the page address. initUrl prefers a ready-made
 * address from the intent when it lies under the base address; otherwise it assembles query
 * parameters. The web client hands Alipay and WeChat app links to the system and records the
 * WeChat redirect target. onResume loads that target once and then clears it.
 */
package com.calnetor.irr.balance.goods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient;
import com.calnetor.irr.balance.Balance;
import com.calnetor.irr.balance.common.webview.GoodsMRoboJsCallBack;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/mall/order/create")
public class PayOrderActivity extends DefaultX5WebViewActivity {

    /**
     * Routed fields start at -1, null or empty so that initUrl can tell when an argument is absent
     * and leave it out of the query.
     */
    @Autowired
    int vendorId = -1;
    @Autowired
    int goodsPriceId = -1;
    @Autowired
    long goodsId = -1;
    @Autowired
    String amount;
    @Autowired
    String uuid;
    @Autowired
    String payType;
    @Autowired
    String goodsName = "";
    @Autowired
    int isShgStrategy = 0; // 1 则为策略商品
    /**
     * Only the value 1 adds reorder=1 to the address; any other value is ignored.
     */
    @Autowired
    int reorder = 0;
    @Autowired
    String sourceUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the argument fields are filled before the base
        // activity's setup uses this instance.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setTitleStr("订单支付页面");
    }

    @Nullable
    @Override
    protected String initUrl() {
        // The base address is derived by Balance from the intent together with the configured web
        // base address.
        String baseUrl = Balance.INSTANCE.analysisGoodsH5BaseUrl(getIntent(), CommonConfig.INSTANCE.getMRobotWebBaseUrl());

        String orderUrl;
        try {
            // An intent-supplied full address is returned as is only when it passes
            // isUnderBaseUrl. An exception while reading it falls through to building the address.
            orderUrl = getIntent().getStringExtra("NTeRQWvye18AkPd6G");
            if (!TextUtils.isEmpty(orderUrl) && isUnderBaseUrl(orderUrl, baseUrl)) {
                return orderUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For strategy goods (isShgStrategy == 1), the strategy sub-path is appended to the base
        // before the fixed order path.
        if (isShgStrategy == 1) {
            baseUrl = baseUrl + Balance.INSTANCE.getStrategySubPath();
        }

        // The first parameter uses '?' so every later one can be appended with '&'. For example,
        // vendorId 3 and goodsId 10 with the rest unset give base +
        // /mall/order/create?downloadBar=hide&vendorId=3&goodsId=10.
        orderUrl = baseUrl + "/mall/order/create?downloadBar=hide";

        if (!TextUtils.isEmpty(amount)) {
            orderUrl = orderUrl + "&amount=" + amount;
        }

        // Zero counts as present; only negative values, such as the -1 default, are skipped.
        if (vendorId >= 0) {
            orderUrl = orderUrl + "&vendorId=" + vendorId;
        }

        if (goodsPriceId >= 0) {
            orderUrl = orderUrl + "&goodsPriceId=" + goodsPriceId;
        }

        if (goodsId >= 0) {
            orderUrl = orderUrl + "&goodsId=" + goodsId;
        }

        if (!TextUtils.isEmpty(uuid)) {
            orderUrl = orderUrl + "&uuid=" + uuid;
        }

        if (!TextUtils.isEmpty(payType)) {
            orderUrl = orderUrl + "&payType=" + payType;
        }

        // goodsName and sourceUrl are percent-encoded with Uri.encode. amount, uuid and payType
        // are appended as given.
        if (!TextUtils.isEmpty(goodsName)) {
            orderUrl = orderUrl + "&goodsName=" + Uri.encode(goodsName);
        }

        if (reorder == 1) {
            orderUrl = orderUrl + "&reorder=" + 1;
        }

        if (!TextUtils.isEmpty(sourceUrl)) {
            orderUrl = orderUrl + "&sourceUrl=" + Uri.encode(sourceUrl);
        }

        return orderUrl;
    }

    /**
     * Accepts url only when its scheme and host match baseUrl ignoring case, its port matches
     * exactly, and its path starts with the base path. For example, a url with the base's scheme
     * and host and the path /m/pay passes against the base path /m, while a different scheme or
     * host fails. A url with any backslash is rejected before parsing.
     */
    private static boolean isUnderBaseUrl(String url, String baseUrl) {
        if (TextUtils.isEmpty(baseUrl) || url.indexOf('\\') >= 0) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        // A base without a scheme or host matches nothing, which also keeps the equalsIgnoreCase
        // calls below off null receivers.
        if (base.getScheme() == null || base.getHost() == null) {
            return false;
        }
        // getPort returns -1 when no port is written, so an explicit :443 in one address does not
        // match the other address if it omits the port.
        if (!base.getScheme().equalsIgnoreCase(target.getScheme())
                || !base.getHost().equalsIgnoreCase(target.getHost())
                || base.getPort() != target.getPort()) {
            return false;
        }
        String basePath = base.getPath() == null ? "" : base.getPath();
        String path = target.getPath() == null ? "" : target.getPath();
        // This is a prefix test on the raw path strings, so an empty base path matches any path.
        return path.startsWith(basePath);
    }

    @Nullable
    @Override
    protected BaseX5WebView.IJsCallBack createJsCallBack() {
        // Falls back to the base callback when there is no status web view to bind to.
        if (getStatusWebView() != null) {
            return new GoodsMRoboJsCallBack(getStatusWebView()) {
                @Override
                protected void onShare(@NotNull String shareTitle, @NotNull String shareContent, @NotNull String shareUrl) {
                    // Sharing does nothing when no IShareService implementation is registered with
                    // the router.
                    IShareService service = ARouter.getInstance().navigation(IShareService.class);
                    if (service != null) {
                        service.onShareDialog(PayOrderActivity.this, ImageUtils.getBitmap(PayOrderActivity.this, com.calnetor.irr.balance.R.drawable.ic_share_icon),
                                shareTitle, shareContent, shareUrl, true);
                    }
                }
            };
        }
        return super.createJsCallBack();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A pending WeChat return address takes priority: it is loaded once and cleared, so later
        // resumes refresh the content instead.
        if (!TextUtils.isEmpty(mWeChartPayBackUrl)) {
            if (getStatusWebView() != null) {
                getStatusWebView().loadUrl(mWeChartPayBackUrl);
            }
            mWeChartPayBackUrl = null;
        } else if (getNativeToH5Helper() != null) {
            getNativeToH5Helper().refreshContent();
        }
    }

    /**
     * Written by the web client when the WeChat pay page opens and read by onResume. A null or
     * empty value means nothing is pending.
     */
    private String mWeChartPayBackUrl;  // 微信支付完成后，URL参数中redirect_url字段的内容

    @Nullable
    @Override
    protected WebViewClient createClient() {
        if (getStatusWebView() != null) {
            return new DefaultX5WebViewClient(getStatusWebView()) {
                @Override
                public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
                    // Order-creation addresses under the configured base are left to the web view
                    // itself (returning false) instead of going through the default override
                    // handling.
                    String createOrderUrl = CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/mall/order/create";
                    if (url.startsWith(createOrderUrl)) {
                        return false;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                protected boolean interceptOverrideUrl(@NotNull WebView webView, @NotNull String url) {
                    // Payment-app schemes open through the system with ACTION_VIEW. If no app can
                    // handle them, the exception is printed and true is still returned, so the web
                    // view never loads the scheme itself.
                    if (url.startsWith("alipays://platformapi/startApp") || url.startsWith("weixin://wap/pay")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            PayOrderActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin")) {
                        Uri uri = Uri.parse(url);
                        mWeChartPayBackUrl = uri.getQueryParameter("redirect_url");
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", CommonConfig.INSTANCE.getMRobotWebBaseUrl());
                        // When the inner web view is missing, nothing is loaded, yet the url is
                        // still reported as handled.
                        if (getStatusWebView().getWebView() != null) {
                            BaseX5WebView bridgeWebView = getStatusWebView().getWebView();
                            bridgeWebView.loadUrl(url, extraHeaders);
                            VdsAgent.loadUrl((View) bridgeWebView, url, extraHeaders);
                        }
                        return true;
                    } else if (url.startsWith("datayesrrpapp://")) { // 支付完成返回原生客户端的Scheme 为 datayesrrpapp://
                        Uri uri = Uri.parse(url);
                        // Only a return url whose parsed path is non-null and empty closes the
                        // activity; any other url falls through to the default handling.
                        if (uri.getPath() != null && uri.getPath().isEmpty()) {
                            PayOrderActivity.this.finish();
                            return true;
                        }
                    }
                    return super.interceptOverrideUrl(webView, url);
                }
            };
        }
        return super.createClient();
    }
}
