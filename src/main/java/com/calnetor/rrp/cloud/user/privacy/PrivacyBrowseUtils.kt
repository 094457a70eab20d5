/*
 * Opens a URL through one of two routes, chosen by the "cloud_privacy" conformance setting. When
 * that setting is on, it asks the user to confirm before handing the URL to an external browser.
 * Otherwise it gives the URI to ARouter for in-app routing.
 */
package com.calnetor.rrp.cloud.user.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

object PrivacyBrowseUtils {
    /**
     * A null url does nothing.
     */
    fun openBrowserByUrl(context: Context?, url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            val conformService =
                ARouter.getInstance().navigation(IConformanceService::class.java)
            // If the service lookup returns null or the flag is false, control goes to the ARouter
            // branch.
            if (conformService != null && conformService.getConformanceConfigByKey(
                    "cloud_privacy",
                    false
                )
            ) {
                // With a null context nothing happens in this branch: no dialog and no fallback.
                if (context != null) {
                    AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("提醒")
                        .setMessage("当前操作会跳转外部浏览器")
                        .setNegativeButton("取消") { dialog, which ->
                            dialog.dismiss()
                            ViewClickHookAop.trackDialog(dialog, which)
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }.setPositiveButton(
                            "确定"
                        ) { dialog, which ->
                            dialog.dismiss()
                            // The browser opens only after the user confirms. ACTION_VIEW goes to
                            // whichever app handles the URI.
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            ViewClickHookAop.trackDialog(dialog, which)
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }
                        .create()
                        .show()
                }
            } else {
                // ARouter resolves the route from the parsed URI.
                ARouter.getInstance().build(uri).navigation()
            }
        }
    }

}
