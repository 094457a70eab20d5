/*
 * Shows a one-off prompt asking the user to turn on notifications when the launch count recorded
 * for push equals one of the listed values. start reads that count. If the count hits and this
 * instance has not prompted yet, checkPushPermission queues a dialog through the window queue, but
 * only when notifications are off. Dismissing the dialog tells the queue the window is done.
 */
package com.calnetor.irr.home.homev3.clue.common.wrapper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.view.dialog.CommonSimpleDialog
import com.calnetor.irr.home.Home
import com.calnetor.irr.home.R

class PushDetentionWrapper(val context: Context) {

    /**
     * Per-instance guard, so one wrapper prompts at most once even if start runs again while the
     * count still matches.
     */
    private var hasDetain = false

    @SuppressLint("CheckResult")
    fun start() {
        val count = Home.getLaunchCountForPush(context)

        // The count must equal a listed value exactly: a count of 5 triggers the check, 6 does
        // not.
        if (TARGET_HIT.contains(count) && !hasDetain) {
            checkPushPermission()
            hasDetain = true
        }
    }

    private fun checkPushPermission() {
        if (!DYNotificationCompat.isNotificationEnabled(context)) {
            WindowQueueManager.instance().pushHandler(object: BaseWindowHandler() {

                override fun onShow(activity: Activity) {

                    val dialog = CommonSimpleDialog()

                    // Requires context to be a FragmentActivity, because the cast throws
                    // otherwise.
                    dialog.show(
                        (context as FragmentActivity).supportFragmentManager,
                        CommonSimpleDialog.SimpleInfo(R.drawable.home_ic_push_detention)
                    )

                    dialog.setOnContentClickListener {
                        DYNotificationCompat.openNotificationPage(context)
                    }

                    dialog.setOnDismissListener {
                        // Finishing the window here releases the queue slot so the next queued
                        // window can show.
                        WindowQueueManager.instance().windowFinish()
                    }
                }
            }, false)
        }
    }

    companion object {
        val TARGET_HIT = listOf(1 , 5 ,  25 , 225 , 1125 , 5625)
    }
}
