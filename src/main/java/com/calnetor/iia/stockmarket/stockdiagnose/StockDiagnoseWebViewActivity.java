/*
 * Shows a stock-diagnosis web page in an X5 web view to a logged-in user, with sharing and a
 * floating entry to a native diagnosis page. onCreate sends a user who is not logged in to a login
 * route and finishes. Otherwise it reads a conformance flag, looks up the stock name when only a
 * ticker is known, wires the title bar's right button to share a scaled screenshot of the page,
 * and sets up the float view. The ticker and name fields are filled as a side effect of getH5Url,
 * which both the URL loading and the share action call. Back presses step back inside the page
 * while it shows stock diagnose info.
 */
package com.calnetor.iia.stockmarket.stockdiagnose;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient;
import com.calnetor.iia.stockmarket.StockMarket;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseFloatView;
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils;
import com.calnetor.irr.rrp_api.conformance.IConformanceService;
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.servicethirdparty.share.ShareDialogFactory;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Objects;

@PageTracking(moduleId = 8, pageId = 10, pageName = "个股诊断")
public class StockDiagnoseWebViewActivity extends DefaultX5WebViewActivity {

    /**
     * Set in getH5Url from the intent extras or from the url extra's query parameters; mStockName
     * can also be filled by the stock table lookup in onCreate.
     */
    private String mStockName;
    private String mTicker;

    /**
     * Decides whether the float view is hidden; it stays false when the conformance service is
     * unavailable.
     */
    private boolean isShenYan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.translucentStatusBar(this, true);
        super.onCreate(savedInstanceState);

        // A user who is not logged in gets the login route shown as a dialog, and this activity
        // finishes at once, so none of the setup below runs.
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input")
                    .withBoolean("useDialog", true).navigation();
            finish();
            return;
        }

        IConformanceService conformanceService = ARouter.getInstance().navigation(IConformanceService.class);
        if (conformanceService != null) {
            isShenYan = conformanceService.getConformanceConfigByKey("shen_yan_cai_fu", false);
        }

        // Fills a missing name from the stock table when a ticker is known. A null query result
        // makes getName throw NullPointerException, which is caught and logged, and the name stays
        // empty.
        if (TextUtils.isEmpty(mStockName) && !TextUtils.isEmpty(mTicker)) {
            IStockTableService svc = ARouter.getInstance().navigation(IStockTableService.class);
            if (svc != null) {
                try {
                    mStockName = svc.queryStock(mTicker, null).getName();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        // The share image is a screenshot of the web view scaled to 200 by 200, and the link is
        // the H5 URL. If the screenshot bitmap is null, no dialog is shown. Any exception is
        // logged, so a failed share does not crash the activity.
        mTitleBar.setRightButtonClickListener(v -> {
            try {
                if (getStatusWebView() != null) {
                    String title = mStockName + "个股诊断";
                    String desc = "诊股神器";

                    Bitmap bitmap = ImageUtils.view2Bitmap(getStatusWebView().getWebView());
                    if (bitmap != null) {
                        Bitmap shareImg = ImageUtils.scale(bitmap, 200, 200, true);
                        // Re-reads the intent, which can reset mTicker and mStockName after the
                        // title above was built, so the mini program path uses the values from the
                        // extras.
                        String linkUrl = getH5Url();
                        ShareDialogFactory shareDialogFactory = new ShareDialogFactory(title, desc, shareImg, linkUrl, this);
                        String miniProgramPath = "pages/diagnose/diagnosedetail/index?stockId="
                                + mTicker + "&stockName=" + mStockName;
                        shareDialogFactory
                                .isWhite(true)
                                .setMiniProgram(miniProgramPath)
                                .wechatFriend(true)
                                .wechatCircle(true)
                                .getShareDialog(this)
                                .show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Runs after isShenYan is read, because that flag decides whether the float view appears.
        initFloatView();
        
        // 个股诊断-曝光
        StockMarketTrackUtils.exposureStockDiagnose(mTicker);
    }

    private void initFloatView() {
        DiagnoseFloatView floatView = findViewById(com.calnetor.iia.stockmarket.R.id.stock_diagnose_float);
        if (isShenYan) {
            floatView.setVisibility(View.GONE);
            return;
        }
        IStockDiagnoseService diagnoseService = ARouter.getInstance().navigation(IStockDiagnoseService.class);
        if (diagnoseService == null) {
            return;
        }
        // Confirming records version 2 as used, opens the native detail page for this stock and
        // closes this page; the block returns null as its result.
        floatView.setConfirmBlock(() -> {
            diagnoseService.storeUsedVersion(2);
            diagnoseService.jumpDiagnoseDetailPage(mTicker, mStockName);
            finish();
            return null;
        });
        floatView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initLoadUrl() {
        X5StatusWebView statusWebView = getStatusWebView();
        Objects.requireNonNull(statusWebView).loadUrl(getH5Url());
    }

    private String getH5Url() {
        // The ticker and stockName extras take precedence over the url extra. With neither, the
        // empty string is returned and loaded.
        if (getIntent().hasExtra("ticker") && getIntent().hasExtra("stockName")) {
            mTicker = getIntent().getStringExtra("ticker");
            mStockName = getIntent().getStringExtra("stockName");
            return StockMarket.INSTANCE.getIiaStockDiagnoseUrl(mTicker, mStockName);
        } else if (getIntent().hasExtra("url")) {
            String h5Url = getIntent().getStringExtra("url");
            // With a url extra, the ticker and name come from its stockId and stockName query
            // parameters and are null when those parameters are absent.
            Uri uri = Uri.parse(h5Url);
            mStockName = uri.getQueryParameter("stockName");
            mTicker = uri.getQueryParameter("stockId");
            return h5Url;
        }
        return "";
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.iia.stockmarket.R.layout.stockmarket_activity_stockdetail_gradient_webview;
    }

    @Override
    protected void goBack() {
        // Sends the title bar's back action through the same in-page back logic as the system back
        // key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        BaseX5WebView webview = getStatusWebView().getWebView();
        if (webview != null) {
            String url = webview.getUrl();
            // Only a page whose URL contains /stockDiagnoseInfo steps back inside the web view;
            // any other page, or an empty URL, falls through to the default back handling.
            if (!TextUtils.isEmpty(url) && url.contains("/stockDiagnoseInfo")) {
                webview.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected WebViewClient createClient() {
        // The anonymous client only delegates to the default URL interception, so it behaves like
        // DefaultX5WebViewClient; without a status web view, the base class's client is used.
        if (getStatusWebView() != null) {
            return new DefaultX5WebViewClient(getStatusWebView()) {
                @Override
                protected boolean interceptOverrideUrl(WebView webview, String url) {
                    return super.interceptOverrideUrl(webview, url);
                }
            };
        }
        return super.createClient();
    }
}
