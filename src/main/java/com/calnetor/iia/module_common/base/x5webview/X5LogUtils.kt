/*
 * Writes error-level logcat lines only while the shared enable flag is set, and logTime reports
 * the milliseconds elapsed since the previous logTime call on the same instance.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.util.Log

class X5LogUtils(var lastLogTime: Long) {

    fun log(msg: String, tag: String? = "") {
        if (enable) {
            // A null or empty tag logs under "X5LogUtils"; otherwise the tag is appended, as in
            // "X5LogUtils_Time".
            if (tag.isNullOrEmpty()) {
                Log.e("X5LogUtils", msg)
            } else {
                Log.e("X5LogUtils_$tag", msg)
            }
        }
    }

    fun logTime(msg: String) {
        if (enable) {
            val now = System.currentTimeMillis()
            // With lastLogTime 1000 and now 1250, this logs "msg 250ms" and sets lastLogTime to
            // 1250.
            val logInfo = "$msg ${now - lastLogTime}ms"
            lastLogTime = now
            log(logInfo, "Time")
        }
    }

    fun logTime(msg: String, time: Long) {
        if (enable) {
            val logInfo = "$msg ${time}ms"
            log(logInfo, "Time")
        }
    }

    companion object {
        /**
         * Shared by all instances and false by default, so nothing is logged until it is set to
         * true.
         */
        var enable = false
    }
}
