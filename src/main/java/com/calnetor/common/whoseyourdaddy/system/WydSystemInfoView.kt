/*
 * Builds a four-line text once, when the view is created, and shows it in a padded TextView inside
 * a ScrollView. It receives messages as an IwydMsgReceiver but ignores them, so the text is never
 * refreshed while the view lives.
 */
package com.calnetor.common.whoseyourdaddy.system

import android.content.Context
import android.os.Build
import android.widget.ScrollView
import android.widget.TextView
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver

/**
 * The debug tool's system page: the device, the Android version, the app and the screen.
 */
class WydSystemInfoView(context: Context) : ScrollView(context), IwydMsgReceiver {

    private val tvInfo = TextView(context)

    init {
        addView(tvInfo)
        // The padding is in raw pixels, 20 on each side, not dp.
        tvInfo.setPadding(20, 20, 20, 20)
        tvInfo.text = buildInfo(context)
    }

    private fun buildInfo(context: Context): String {
        val metrics = context.resources.displayMetrics
        // If the package lookup throws, the version is empty and the app line shows only the
        // package name.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        return "设备：${Build.MANUFACTURER} ${Build.MODEL}\n" +
                "系统：Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
                "应用：${context.packageName} $version\n" +
                "屏幕：${metrics.widthPixels}x${metrics.heightPixels} density ${metrics.density}"
    }

    /**
     * Incoming messages are ignored because the page's content does not depend on them.
     */
    override fun onNewMsg(msg: IwydMsg) {
    }

    /** The system page has nothing to clear. */
    override fun onClear() {
    }
}
