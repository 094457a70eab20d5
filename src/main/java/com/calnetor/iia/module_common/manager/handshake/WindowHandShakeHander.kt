/*
 * Shows a non-cancelable alert dialog with data.content as a BaseWindowHandler window, and calls
 * finishHandler() once the dialog is dismissed. The update button opens data.installUrl through
 * ACTION_VIEW. The cancel button either ends the process (when isForce) or just dismisses the
 * dialog. Both buttons report the click to the two tracking helpers.
 */
package com.calnetor.iia.module_common.manager.handshake

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Process

import androidx.appcompat.app.AlertDialog

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WindowHandShakeHander(val data: ReponseData, private val isForce: Boolean) : BaseWindowHandler() {

    override fun onShow(activity: Activity) {
        // Because setCancelable(false) is set, back and outside touches do not close the dialog,
        // so only a button can dismiss it.
        AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle("温馨提示")
            .setMessage(data.content)
            .setPositiveButton("更新") { dlg, which ->
                val uri = Uri.parse(data.installUrl)
                // A link without a scheme cannot be resolved by ACTION_VIEW, so the raw link is
                // shown in a toast instead.
                if (uri == null || uri.scheme == null) {
                    ToastUtils.showLongToast(Utils.getContext(), "该链接无法跳转：${data.installUrl}")
                } else {
                    val intent = Intent()
                    // The activity is started from Utils.getContext() rather than the given
                    // activity, and a non-Activity context needs NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Intent.ACTION_VIEW
                    intent.data = uri
                    Utils.getContext().startActivity(intent)
                }
                ViewClickHookAop.trackDialog(dlg, which)
                SensorsDataAutoTrackHelper.trackDialog(dlg, which)
            }
            .setNegativeButton("取消") { dlg, which ->
                if (isForce) {
                    val pid = Process.myPid()
                    // The exit hook runs first because nothing after killProcess executes; in the
                    // forced case the dialog is never dismissed.
                    AppAopHelper.onAppExit()
                    Process.killProcess(pid)
                } else {
                    dlg.dismiss()
                }
                ViewClickHookAop.trackDialog(dlg, which)
                SensorsDataAutoTrackHelper.trackDialog(dlg, which)
            }
            .setOnDismissListener { finishHandler() }
            .setCancelable(false)
            .show()
    }
}
