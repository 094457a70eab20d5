/*
 * Shows a static guide screen from a layout resource; its only wired behaviour is the title bar's
 * left button, which closes the screen and reports the click to two analytics trackers.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.permission;

import android.os.Bundle;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EnterpriseGuideActivity extends BaseActivity {
    private DYTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarStyle(0);
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_enterprise_guidence);
        mTitleBar = findViewById(R.id.titleBar);
        // init uses mTitleBar, so it must run after the lookup above; a layout without
        // R.id.titleBar would leave the field null and make init throw.
        init();
    }

    private void init(){
        mTitleBar.setLeftButtonClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
