/*
 * Opens a web page for one clue in an X5 web view, with a fixed title and a share button in the
 * title bar. onCreate runs ARouter injection, then the base setup, then sets the title and
 * rebuilds the nav bar. initUrl builds the page address from mClueId, domain, symbol and isOuter,
 * and falls back to the base URL when no id is set. The share button reads the title, description
 * and link from the page's JS callback, so sharing only happens once that callback holds all
 * three.
 */
package com.calnetor.iia.report.ai.cluedetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.calnetor.servicethirdparty.share.ShareDialogFactory;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 报告详情
 */
public class AiReportClueDetailActivity extends DefaultX5WebViewActivity {

    /**
     * -1 means no clue id was supplied, and initUrl then returns the base class's URL.
     */
    long mClueId = -1;
    String domain = "";
    String symbol = "";
    String isOuter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that anything ARouter sets on this activity is
        // in place when the base setup runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        setTitleStr("脱水研报详情");
        refreshNavBar();
    }

    @Override
    protected void refreshNavBar() {
        super.refreshNavBar();

        mTitleBar.setRightButtonVisible(true);
        mTitleBar.setRightButtonResource(com.calnetor.iia.report.R.drawable.common_ic_share_balck); // 自定义右按钮资源
        mTitleBar.setRightButtonClickListener(v -> {
            try {
                final IShareService service = ARouter.getInstance().navigation(IShareService.class);
                final X5MRoboJsCallBack jsNativeCallBack = getJsNativeCallBack();
                // The dialog is shown only when the share service is found, the JS callback
                // exists, and the title, description and link are all non-empty; otherwise the tap
                // does nothing beyond tracking.
                if (jsNativeCallBack != null && service != null) {
                    final String title = jsNativeCallBack.getShareTitle();
                    final String desc = jsNativeCallBack.getShareDesc();
                    final String url = jsNativeCallBack.getShareUrl();
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc) && !TextUtils.isEmpty(url)) {
                        ShareDialogFactory dialogFactory = new ShareDialogFactory(
                                title,
                                desc,
                                ImageUtils.getBitmap(getBaseContext(), com.calnetor.iia.report.R.drawable.report_ic_share_icon),
                                url,
                                this);
                        dialogFactory.wechatCircle(true)
                                .wechatFriend(true)
                                .weibo(true)
                                .isWhite(true)
                                .getShareDialog(this)
                                .show();
                    }
                }
            } catch (Exception e) {
                // Any exception while building or showing the dialog is printed and swallowed, so
                // the click-tracking calls below still run.
                e.printStackTrace();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected String initUrl() {
        if (mClueId == -1) {
            return super.initUrl();
        }

        // An empty domain falls back to the configured web base URL.
        if (TextUtils.isEmpty(domain))
            domain = CommonConfig.INSTANCE.getMRobotWebBaseUrl();

        StringBuilder sb = new StringBuilder(domain);

        // Example with domain D, id 42 and symbol S: an isOuter of "1" gives
        // D/ai/papers?id=42&symbol=S, and any other value gives D/ai/papers/42?symbol=S; without a
        // symbol, the symbol part is left out.
        if ("1".equals(isOuter)) {
            sb.append("/ai/papers?id=");
            sb.append(mClueId);
            if (!TextUtils.isEmpty(symbol)) {
                sb.append("&symbol=");
                sb.append(symbol);
            }
        } else {
            sb.append("/ai/papers/");
            sb.append(mClueId);
            if (!TextUtils.isEmpty(symbol)) {
                sb.append("?symbol=");
                sb.append(symbol);
            }
        }

        return sb.toString();
    }

    @Override
    protected BaseX5WebView.IJsCallBack createJsCallBack() {
        // Without a status web view the base callback is used; otherwise an X5MRoboJsCallBack
        // bound to that view is created, the same type that getJsNativeCallBack hands to the share
        // button.
        if (getStatusWebView() == null) {
            return super.createJsCallBack();
        }

        X5MRoboJsCallBack callBack = new X5MRoboJsCallBack(getStatusWebView()) {
            @Override
            protected void onPageFinished(String url) {
                super.onPageFinished(url);
            }
        };
        return callBack;
    }
}
