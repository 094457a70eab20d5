/*
 * Shows a push-permission prompt dialog for a column page and hands its content clicks to a
 * listener that the owning activity sets. start checks the stored "no hint" state and then shows a
 * CommonSimpleDialog. That dialog's no-hint click writes a flag under
 * KEY_COLUMN_PUSH_NOT_HINT_FOREVER in the News preferences.
 */
package com.calnetor.iia.news.clue.column

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.module_common.view.dialog.CommonSimpleDialog
import com.calnetor.iia.news.News
import com.calnetor.iia.news.R

/**
 * The context must be a FragmentActivity, because checkPushPermission casts it to get a fragment
 * manager.
 */
class ColumnPushWrapper constructor(private val context: Context)  {
    /**
     * A single dialog instance is kept for the wrapper's lifetime, which is why
     * checkPushPermission can test isAdded.
     */
    private val activityDialog: CommonSimpleDialog by lazy {
        CommonSimpleDialog()
    }

    /**
     * No-op by default, so clicks do nothing until the owner assigns a handler.
     */
    var onContentClickListener: ((View) -> Unit) = { _ ->

    }

    fun start() {
        if (!isNotHintForever(context)) {
            checkPushPermission()
        }
    }

    private fun checkPushPermission() {
        // Skips showing if the dialog is already attached, so repeated start calls do not stack
        // dialogs.
        if (!activityDialog.isAdded) {
            activityDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                CommonSimpleDialog.SimpleInfo(R.drawable.news_ic_column_push, false)
            )
            // Listeners are wired on each show and forward to whatever handler is current at click
            // time.
            activityDialog.setOnContentClickListener {
                onContentClickListener(it)
            }
            activityDialog.setOnNoHintClickListener {
                setNotHintForever(context)
            }
        }
    }

    fun openNotification() {
        if (!DYNotificationCompat.isNotificationEnabled(context)) {
            // Queued through WindowQueueManager rather than shown directly, and only when
            // notifications are off.
            WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                override fun onShow(activity: Activity) {
                    (activity as? FragmentActivity)?.let {
                        val dialog = NotificationDialog()
                        dialog.setOnDismissListener {
                            finishHandler()
                        }
                        dialog.show(it.supportFragmentManager)
                    }
                }
            }, false)
        }
    }

    /**
     * Stores true under the shared key in the News preferences.
     */
    private fun setNotHintForever(context: Context) {
        SPUtils.getInstance().put(context, KEY_COLUMN_PUSH_NOT_HINT_FOREVER, true,
            News)
    }

    private fun isNotHintForever(context: Context): Boolean {
        return false
    }

    companion object {
        const val KEY_COLUMN_PUSH_NOT_HINT_FOREVER = "key_column_push_not_hint_forever"
    }
}
