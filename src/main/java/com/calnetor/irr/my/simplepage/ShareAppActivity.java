/*
 * Screen for sharing an app download link, either to a moments-style feed or to a direct chat,
 * through a share service looked up with ARouter. Both share buttons send the same logo bitmap,
 * title, description and link, and the back button just closes the screen.
 */
package com.calnetor.irr.my.simplepage;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.irr.my.R;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Labels the page for page-view tracking with fixed module and page ids.
 */
@PageTracking(moduleId = 5, pageId = 4, pageName = "分享App页面")
public class ShareAppActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_app_share_activity;
    }

    /**
     * Looked up in onCreate and may be null. In that case the share buttons only report the click
     * to analytics.
     */
    private IShareService mShareService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareService = (IShareService) ARouter.getInstance().navigation(IShareService.class);

        findViewById(R.id.iv_back_).setOnClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.tv_share_friends).setOnClickListener(v -> {
            if (null != mShareService) {
                // The logo bitmap is decoded from the drawable again on each tap, and the base
                // context is used for the share call.
                mShareService.onShareMoment(getBaseContext(), ImageUtils.getBitmap(getBaseContext(), R.drawable.common_ic_share_logo)
                        , "发现一款投资研究利器，让投资更高效！", "基于大数据和机器学习的智能投研移动平台，让你随时随地做研究！"
                        , "https://share.example/home/download_redirect.html");
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.tv_share_weixin).setOnClickListener(v -> {
            if (null != mShareService) {
                mShareService.onShareWechart(getBaseContext(), ImageUtils.getBitmap(getBaseContext(), R.drawable.common_ic_share_logo)
                        , "发现一款投资研究利器，让投资更高效！", "基于大数据和机器学习的智能投研移动平台，让你随时随地做研究！"
                        , "https://share.example/home/download_redirect.html");
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


}
