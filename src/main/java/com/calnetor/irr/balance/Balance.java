/*
 * Registers the balance module with the app: at start it wires up clipboard, strategy notices, a
 * JavaScript bridge, report platforms and a scan intercept. Afterwards the host routes links
 * through replaceUrl and replaceUri, which rewrite old or outside paths into this module's pages.
 * Each getter reads the environment held by ModuleCommon on every call and picks the gateway, pay,
 * red-packet, goods or trace base for QA, STG or production. analysisGoodsH5BaseUrl derives a
 * goods base from a link carried in an Intent, falling back to a given default. The enum's single
 * constant holds one shared BalanceManager.
 */
package com.calnetor.irr.balance;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.Environment;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.IModule;
import com.calnetor.iia.module_common.ModuleCommon;
import com.calnetor.iia.module_common.base.x5webview.WebViewJsManager;
import com.calnetor.iia.module_common.scan.ScanKitManager;
import com.calnetor.irr.balance.blindbox.BlindBoxManager;
import com.calnetor.irr.balance.common.BalanceManager;
import com.calnetor.irr.balance.common.MallStrategyNotifyManager;
import com.calnetor.irr.balance.common.clipboard.IClipboardService;
import com.calnetor.irr.balance.points.scan.report.ReportScanIntercept;
import com.calnetor.irr.balance.thirdpaird.IReportPlatform;
import com.calnetor.irr.balance.thirdpaird.ReportManager;

import java.util.HashSet;
import java.util.Set;

public enum Balance implements IModule {
    INSTANCE;

    /**
     * Created once with the enum constant and handed out by getManager, so every caller shares the
     * same manager.
     */
    private final BalanceManager mManager = new BalanceManager();
    //商城
    public static String SHGSEC_SUB_PATH = "/strategic-mall-web";
    //订阅
    public static String DFGS_SUB_PATH = "/platform/dfgs";
    public static String TZKB_SUB_PATH = "/platform/tzkb";

    //waf 接口地址
    static final String WAF_BASE_URL_STG = "https://gw.stg.example/";
    static final String WAF_BASE_URL_QA = "https://gw.stg.example/";
    static final String WAF_BASE_URL_PRD = "https://gws.prd.example/";

    //oddeye
    static final String ODDEYE_BASE_URL_QA = "http://gw.qa.example/";
    static final String ODDEYE_SUB_PATH = "oddeye";
    static final String ODDEYE_BASE_URL_STG = "https://gw.stg.example";
    static final String ODDEYE_BASE_URL_PRD = " https://gw.prd.example";

    //支付pay
    static final String PAY2_BASE_URL_STG = "https://gw.stg.example/";
    static final String PAY2_BASE_URL_PRD = "https://gw.prd.example";
    static final String PAY2_SUB_PATH = "pay2";
    // The strategy goods' order pages sit under this sub path of the goods web base (written from its name).
    static final String STRATEGY_SUB_PATH = "/strategy";

    //红包
    static final String HONGBAO_BASE_URL_QA = "http://h5.qa.example";
    static final String HONGBAO_BASE_URL_STG = "https://h5.stg.example";
    static final String HONGBAO_BASE_URL_PRD = "https://h5.prd.example";

    //sg 商品
    static final String SG_GOODS_BASE_URL_STG = "http://203.0.113.10";
    static final String SG_GOODS_BASE_URL_QA = "http://goods.partner-qa.example";
    static final String SG_GOODS_BASE_URL_PRD = "https://goods.partner.example";
    //sg 链路追踪
    static final String SG_TRACE_BASE_URL_STG = "https://203.0.113.20:19400";
    static final String SG_TRACE_BASE_URL_PRD = "https://trace.partner.example";

    public BalanceManager getManager() {
        return mManager;
    }

    /**
     * Runs at module start, and each step registers a hook that the rest of the app calls later.
     */
    @Override
    public void init(Application application, Environment environment, boolean debug) {
        // The navigation call only resolves the clipboard service so that it exists. Its return
        // value is dropped.
        ARouter.getInstance().navigation(IClipboardService.class);
        MallStrategyNotifyManager.Companion.getInstance().init();
        WebViewJsManager.INSTANCE.registerJsHandler(new BalanceJsCallNative());
        ReportManager.INSTANCE.init();
        ScanKitManager.INSTANCE.registerIntercept(new ReportScanIntercept());
    }

    /**
     * Not invoked by init, so blind box setup happens only when a caller asks for it.
     */
    public void initBlindBox() {
        BlindBoxManager.INSTANCE.init();
    }

    @Override
    public String getName() {
        return "rrp_balance_module";
    }

    /**
     * Maps one exact path string to its replacement and returns null when no rule applies. url
     * must not be null, since equals is called on it.
     */
    @Override
    public String replaceUrl(String url) {
        if (url.equals("/member/center")) {
            return "/mall/vip/center";
        }

        return null;
    }

    /**
     * Builds a new set on each call, so a caller may change it without affecting later calls.
     */
    public Set<String> getNoNeedJumpPaths() {
        Set<String> set = new HashSet<>();
        set.add("/mall/order/success");
        set.add("/mall/order/protocol");
        set.add("/mall/order/offline");
        set.add("/oauth");
        set.add("/mall/order/check");
        //试题历史
        set.add("/trump/history");
        //担保登录
        set.add("/auth");
        //sg 商品详情
        set.add("/questionnaire/goods");
        //周考卷
        set.add("/ai/papers/list");
        set.add("/adviser");
        set.add("/shgsec/progress");
        set.add("/shgsec/login");
        set.add("/shgsec/match");
        set.add("/shgsec/protocol");
        set.add("/shgsec/upload");

        return set;
    }

    /**
     * Rewrites an incoming link into this module's route. The checks run in order and the first
     * match wins, so a path matching two rules only gets the earlier one. A null input, a link
     * without a path, or one that matches nothing yields null, meaning no rewrite.
     */
    @Override
    public Uri replaceUri(Uri uri) {
        if (uri != null) {
            String str = uri.toString();
            String path = uri.getPath();
            if (path != null) {
                //老的积分中心
                if ("/mall/coupon/center".equals(path)) {
                    return Uri.parse(uri.toString().replace("/mall/coupon/center", "/balance/mall/coupon/center"));
                }
                //领取优惠券
                if ("/mall/coupon/receive".equals(path)) {
                    String rawUrl = uri.buildUpon().scheme("https").build().toString();
                    return uri.buildUpon().path("/balance/pay/coupon/receive")
                            .appendQueryParameter("rawUrl", rawUrl).build();
                }
                //老的红包首页
                if (path.contains("/rrpmy/pay/account")) {
                    return Uri.parse(uri.toString().replace("/rrpmy/pay/account", "/balance/pay/account"));
                }
                //老的优惠券中心
                if (path.contains("/rrpmy/pay/coupon/center")) {
                    return Uri.parse(uri.toString().replace("/rrpmy/pay/coupon/center", "/balance/pay/coupon/center"));
                }
                //老的我的红包
                if (path.contains("/rrpmy/pay/bonus/main")) {
                    return Uri.parse(uri.toString().replace("/rrpmy/pay/bonus/main", "/balance/pay/bonus/main"));
                }
                //app新首页红包
                if ("/hongbao".equals(path)) {
                    // Builds a fresh link from the environment's red-packet base, so the incoming
                    // host and query are dropped.
                    return Uri.parse(getHongBaoH5BaseUrl() + "/balance/hongbao");
                }

                if ("/member/center".equals(path)) {
                    return uri.buildUpon().path("/mall/vip/center").build();
                }

                // vip常见问题转页面
                if (path.startsWith("/vip")) {
                    // startsWith also catches longer first segments such as /vipx. The whole
                    // original link is passed as the url parameter.
                    return uri.buildUpon().path("/mall/vip/common")
                            .appendQueryParameter("url", uri.toString()).build();
                }

                // 工具
                if (path.contains("/mall/goods/detail/tools")) {
                    String host = str.substring(0, str.indexOf("/mall/goods/detail/tools"));
                    return Uri.parse(str.replace(host, CommonConfig.INSTANCE.getMRobotWebBaseUrl()))
                            .buildUpon()
                            .appendQueryParameter("domain", host).build();
                }

                // 咨询
                if (path.equals("/qa/question/detail") || path.equals("/qa/my")) {
                    // Uses the same rawUrl pattern as the coupon receive rule: the original forced
                    // to https, plus a new path.
                    String rawUrl = uri.buildUpon().scheme("https").build().toString();
                    return uri.buildUpon().path("/rrpqa/question/comment")
                            .appendQueryParameter("rawUrl", rawUrl).build();
                }

                // 订阅
                if (ReportManager.INSTANCE.check(uri)) {
                    // When the report manager claims the link but finds no platform, nothing is
                    // returned here and the else-branch rules are skipped, so the result is null.
                    IReportPlatform platform = ReportManager.INSTANCE.getPlatform(uri);
                    if (platform != null) {
                        return platform.getJumpUri();
                    }
                } else {
                    if (path.equals("/pages/static")) {
                        String rawUrl = uri.buildUpon().scheme("https").build().toString();
                        return uri.buildUpon().path("/balance/dfgs/intro")
                                .appendQueryParameter("rawUrl", rawUrl).build();
                    } else if ("/strategy/detail".equals(path)) {
                        String rawUrlPrefix = uri.getScheme() + "://" + uri.getHost();
                        if (!getSGGoodsH5BaseUrl().equals(rawUrlPrefix)) {
                            //旧域名转新域名
                            return Uri.parse(uri.toString().replace(rawUrlPrefix, getSGGoodsH5BaseUrl()));
                        }
                    } else if ("/app/khd/orderMessage".equals(path) || "/app/khd/myCoupon".equals(path)) {
                        //兼容低版本的路由
                        return uri.buildUpon().path("/balance/shgsec/pay/page")
                                .appendQueryParameter("rawUrl", str).build();
                    }
                }
            }
        }

        return null;
    }

    /**
     * QA and STG share the STG gateway, and any other environment value falls to production.
     */
    public String getBalanceWAFSubUrl() {
        String url = "";
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
            case STG:
                url = WAF_BASE_URL_STG;
                break;
            default:
                url = WAF_BASE_URL_PRD;
                break;
        }
        return url;
    }

    /**
     * QA, STG and production each have their own oddeye base. Pair it with
     * getBalanceOddeyeSubpath.
     */
    public String getBalanceOddeyeUrl() {
        String url = "";
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
                url = ODDEYE_BASE_URL_QA;
                break;
            case STG:
                url = ODDEYE_BASE_URL_STG;
                break;
            default:
                url = ODDEYE_BASE_URL_PRD;
                break;
        }
        return url;
    }

    public String getBalancePay2Url() {
        String url = "";
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
            case STG:
                url = PAY2_BASE_URL_STG;
                break;
            default:
                url = PAY2_BASE_URL_PRD;
                break;
        }
        return url;
    }

    /**
     * Empty in QA, and the oddeye segment in STG and every other environment.
     */
    public String getBalanceOddeyeSubpath() {
        String url = "";
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
                url = "";
                break;
            case STG:
            default:
                url = ODDEYE_SUB_PATH;
                break;
        }
        return url;
    }

    /**
     * All cases share one branch, so the result is the pay2 segment in every environment.
     */
    public String getBalancePay2Subpath() {
        String url = "";
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
            case STG:
            default:
                url = PAY2_SUB_PATH;
                break;
        }
        return url;
    }

    /**
     * Strategy goods (isShgStrategy == 1) are ordered under this sub path of the goods web base.
     */
    public String getStrategySubPath() {
        return STRATEGY_SUB_PATH;
    }

    /**
     * QA, STG and production each have their own red-packet base. replaceUri appends the hongbao
     * page path to it.
     */
    public String getHongBaoH5BaseUrl() {
        String url = "";
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
                url = HONGBAO_BASE_URL_QA;
                break;
            case STG:
                url = HONGBAO_BASE_URL_STG;
                break;
            default:
                url = HONGBAO_BASE_URL_PRD;
                break;
        }
        return url;
    }

    public String getSGGoodsH5BaseUrl() {
        String url;
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
                url = SG_GOODS_BASE_URL_QA;
                break;
            case STG:
                url = SG_GOODS_BASE_URL_STG;
                break;
            default:
                url = SG_GOODS_BASE_URL_PRD;
                break;
        }
        return url;
    }

    /**
     * QA reuses the STG trace base, and every other environment gets the production one.
     */
    public String getSGTraceH5BaseUrl() {
        String url;
        Environment envir = ModuleCommon.INSTANCE.getEnvironment();
        switch (envir) {
            case QA:
            case STG:
                url = SG_TRACE_BASE_URL_STG;
                break;
            default:
                url = SG_TRACE_BASE_URL_PRD;
                break;
        }
        return url;
    }

    /**
     * 解析商品链接
     *
     * @param intent     携带商品链接的 intent
     * @param defaultUrl 默认 base url
     * @return 返回base url
     */
    public String analysisGoodsH5BaseUrl(Intent intent, String defaultUrl) {
        // A null intent, no usable link, a link without scheme or authority, or an authority
        // containing any of the three excluded fragments all return defaultUrl unchanged.
        if (intent != null) {
            String goodsUrl = null;
            // The first key wins; the url extra is read only when it is absent.
            if (intent.hasExtra("NTeRQWvye18AkPd6G")) {
                goodsUrl = intent.getStringExtra("NTeRQWvye18AkPd6G");
            } else if (intent.hasExtra("url")) {
                goodsUrl = intent.getStringExtra("url");
            }
            if (!TextUtils.isEmpty(goodsUrl)) {
                Uri uri = Uri.parse(goodsUrl);
                String authority = uri.getAuthority();
                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(authority)) {
                    if (!authority.contains("app.vendor-cloud.example") && !authority.contains("app.vendor.example") && !authority.contains("rs-mobile")) {
                        if (scheme.contains("http")) {
                            //保持两者协议一致
                            return scheme + "://" + uri.getHost();
                        } else {
                            //使用默认地址的协议
                            Uri defaultUri = Uri.parse(defaultUrl);
                            // For a non-http link such as a custom scheme, the host is kept but
                            // the scheme comes from defaultUrl.
                            return defaultUri.getScheme() + "://" + uri.getHost();
                        }

                    }
                }
            }
        }
        return defaultUrl;
    }
}
