/*
 * Shows a full-screen dialog with two tappable views: a close icon and a background image that
 * opens the notification page through DYNotificationCompat. Every tap also passes the clicked view
 * to both click-tracking helpers. Only the close path calls windowFinish on the shared
 * WindowQueueManager and dismisses the dialog.
 */
package com.calnetor.irr.home.main.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.irr.home.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 通知礼包弹框
 */
class NotificationGiftDialog : BaseFullScreenDialogFragment() {

    override fun getLayoutResId() = R.layout.home_notification_gift_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.home_iv_close).setOnClickListener {
            onClose()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<View>(R.id.home_iv_rookie_activity_bg).setOnClickListener {
            DYNotificationCompat.openNotificationPage(requireContext())
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun onClose() {
        // windowFinish runs before dismiss. A tap on the background image does neither, so the
        // dialog stays open.
        WindowQueueManager.instance().windowFinish()
        dismiss()
    }

    fun show(fm: FragmentManager) {
        // The fixed tag keeps a second copy from being added while one already sits in this
        // FragmentManager.
        if (fm.findFragmentByTag("NotificationGiftDialog") == null) {
            show(fm, "NotificationGiftDialog")
        }
    }
}
