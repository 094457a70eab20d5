/*
 * Shows a fixed launch layout; on each new intent it passes the intent to one push-tracking hook
 * before super.onNewIntent and to another after it, so both hooks see the same intent.
 */
package com.calnetor.modulehighpoint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hina.analytics.push.aop.PushHookAop
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * 启动
 */
class RobotFundModuleMainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.robot_fund_main_activity)
    }

    override fun onNewIntent(intent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent)
        PushHookAop.onNewIntent(this, intent)
    }
}
