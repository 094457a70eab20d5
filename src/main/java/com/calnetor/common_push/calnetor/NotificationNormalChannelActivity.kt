/*
 * Serves as a short-lived entry screen for notification taps. On create it takes the current
 * notification record from CommonPush, puts its url into the launch intent's data when one is set,
 * passes both to the subclass hook, and then finishes. onNewIntent forwards the intent to two
 * analytics trackers, one before and one after the superclass call.
 */
package com.calnetor.common_push.calnetor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.calnetor.common_push.CommonPush
import com.hina.analytics.push.aop.PushHookAop
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * Notification通知普通通道的入口Activity
 */
abstract class NotificationNormalChannelActivity : Activity() {

    private var notificationBean: DyNotificationBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CalnetorPushLog.log(false, "Notification普通通道入口Activity Create")
        // This must run before the hook, so that the record's url has already replaced the intent
        // data the hook receives.
        checkAlYunChannel()
        try {
            onNotificationReceived(notificationBean, intent.data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The Activity still closes if the hook throws, because the exception is caught above.
        finish()
    }

    private fun checkAlYunChannel() {
        CommonPush.INSTANCE.getCurNotificationBean()?.let { n ->
            CalnetorPushLog.log(false, "MainActivity notificationBean:$n")
            notificationBean = n
            // A null or empty url leaves the intent's own data unchanged.
            if (!notificationBean?.url.isNullOrEmpty()) {
                intent.data = Uri.parse(notificationBean?.url)
            }
        } ?: CalnetorPushLog.log(false, "MainActivity notificationBean:null")
        intent.data?.let { CalnetorPushLog.log(false, "MainActivity uri:$it") }
    }

    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        PushHookAop.onNewIntent(this, intent)
    }

    abstract fun onNotificationReceived(bean: DyNotificationBean?, uri: Uri?)

}
