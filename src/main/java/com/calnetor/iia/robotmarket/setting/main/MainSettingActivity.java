/*
 * Shows the settings home screen: after the base class sets up the activity, it makes the status
 * bar translucent and binds four entries to handlers. Back closes the screen, two entries open
 * pages by ARouter path, and the fourth only shows a long toast. Each handler does its own action
 * first and then reports the clicked view to both analytics trackers. getMsgCount is called on
 * every resume.
 */
package com.calnetor.iia.robotmarket.setting.main;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.robotmarket.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MainSettingActivity extends BaseActivity {
    @Override
    protected int getContentLayoutRes() {
        return R.layout.robotmarket_activity_setting_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true);

        // Method references fit View.OnClickListener, so each handler gets the clicked view and
        // can pass it to the trackers.
        findViewById(R.id.tv_btn_back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.stare_selfstock_monitor).setOnClickListener(this::onSelfStockMonitorClicked);
        findViewById(R.id.stare_stockprice_remind).setOnClickListener(this::onStockPriceRemindClicked);
        findViewById(R.id.stare_daybs).setOnClickListener(this::onStockDaybsClicked);
    }

    public void onBackClicked(View view) {
        // finish() only schedules the close, so the tracking calls below still run.
        finish();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onSelfStockMonitorClicked(View view) {
        ARouter.getInstance().build("/robotmarket/setting/selfstock_monitor_setting").navigation();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onStockPriceRemindClicked(View view) {
        // ARouter takes the first path segment as the route group, so this page is looked up under
        // "user", not "robotmarket" as on the entry above.
        ARouter.getInstance().build("/user/robotmarket/setting/price_remind").navigation();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onStockDaybsClicked(View view) {
        // This entry shows a message instead of navigating.
        ToastUtils.showLongToast(getBaseContext(), "该功能暂未开放");
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        getMsgCount();
    }

    public void getMsgCount() {
    }
}
