/*
 * Shows or hides a banner that asks the user to turn on system notifications, depending on whether
 * notifications are currently enabled for the app. Construction finds the banner views in rootView
 * and sets the visibility right away. Call refreshNotifyStatus again whenever the permission may
 * have changed outside the app.
 */
package com.calnetor.irr.my.notification.common.wrapper

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.irr.my.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NotifyHintWrapper(private val rootView: View) {
    private var floatingLayout: LinearLayoutCompat? = null
    private var tvPrompt: AppCompatTextView? = null
    private var tvOpenNotification: AppCompatTextView? = null

    /**
     * initView must run first so that refreshNotifyStatus can see floatingLayout. If an id is
     * missing from rootView, the field stays null and the ?. calls do nothing.
     */
    init {
        initView()
        refreshNotifyStatus()
    }

    fun refreshNotifyStatus() {
        floatingLayout?.visibility = if (DYNotificationCompat.isNotificationEnabled(rootView.context)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun initView() {
        floatingLayout = rootView.findViewById(R.id.llNotifyLayout)
        tvPrompt = rootView.findViewById(R.id.tvPrompt)
        tvOpenNotification = rootView.findViewById(R.id.tvOpenNotification)

        tvPrompt?.isSelected = true
        tvOpenNotification?.setOnClickListener { view ->
            DYNotificationCompat.openNotificationPage(rootView.context)
            // The click is reported to both analytics trackers after the notification settings
            // page is opened.
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
