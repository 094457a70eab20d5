/*
 * Shows at most one non-cancellable spinner dialog at a time, held in a shared companion field.
 * Each show overload resolves an activity and ends in show(msg, activity). That method does
 * nothing while a dialog is held, and hide clears the field so a later show can create a new one.
 */
package com.calnetor.irr.my.common.view

import android.app.Activity
import android.app.ProgressDialog
import com.calnetor.iia.module_common.base.ActivityLifecycle

class GlobalDialog {
    companion object {
        private var dialog: ProgressDialog? = null

        fun show(msg: String) {
            show(msg, ActivityLifecycle.lastActivity)
        }

        fun show(msg: String, notActivityName: String) {
            var activity: Activity? = ActivityLifecycle.lastActivity
            // When the top activity is the excluded one, show on the activity below it
            if (activity != null && activity.javaClass.name == notActivityName) {
                val activityList = ActivityLifecycle.curActivityList
                if (!activityList.isNullOrEmpty() && activityList.size >= 2) {
                    // With three activities in the list, this picks index 1, the second-to-last.
                    activity = activityList[activityList.size - 2]
                }
            }
            show(msg, activity)
        }

        fun show(msg: String, activity: Activity?) {
            // A null activity shows nothing, and a dialog that is already held keeps its old
            // message.
            if (dialog == null && activity != null) {
                dialog = ProgressDialog(activity).apply {
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setMessage(msg)
                }
                dialog?.show()
            }
        }

        fun hide() {
            try {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The field is cleared even if dismiss threw, so a stale reference cannot block the
            // next show.
            dialog = null
        }
    }
}
