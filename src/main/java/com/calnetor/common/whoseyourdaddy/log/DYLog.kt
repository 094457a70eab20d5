/*
 * Sends each message to logcat at the matching level. Only while WhoseYourDaddy reports the back
 * door open, it also wraps the message in a WydLocalLogMsg and hands it to WhoseYourDaddy.postMsg
 * on the main thread. The one-argument overloads log under the tag DYLog, while the two-argument
 * ones take the caller's tag. Each public method is @JvmStatic, so Java code can call DYLog.d(...)
 * without INSTANCE.
 */
package com.calnetor.common.whoseyourdaddy.log

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.whoseyourdaddy_api.msg.WydLocalLogLevelEnum
import com.calnetor.whoseyourdaddy_api.msg.WydLocalLogMsg

/**
 * Logs to logcat and, while the debug tool's window is open, to its log list.
 */
object DYLog {

    private const val TAG = "DYLog"

    /**
     * The handler is created on first use. Posting through it makes delivery to the debug tool
     * asynchronous even from the main thread, so the message arrives after log returns.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun v(msg: String) = log(WydLocalLogLevelEnum.VERBOSE, TAG, msg)

    @JvmStatic
    fun d(msg: String) = log(WydLocalLogLevelEnum.DEBUG, TAG, msg)

    @JvmStatic
    fun i(msg: String) = log(WydLocalLogLevelEnum.INFO, TAG, msg)

    @JvmStatic
    fun w(msg: String) = log(WydLocalLogLevelEnum.WARN, TAG, msg)

    @JvmStatic
    fun e(msg: String) = log(WydLocalLogLevelEnum.ERROR, TAG, msg)

    @JvmStatic
    fun v(tag: String, msg: String) = log(WydLocalLogLevelEnum.VERBOSE, tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = log(WydLocalLogLevelEnum.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = log(WydLocalLogLevelEnum.INFO, tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) = log(WydLocalLogLevelEnum.WARN, tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = log(WydLocalLogLevelEnum.ERROR, tag, msg)

    private fun log(level: WydLocalLogLevelEnum, tag: String, msg: String) {
        // ASSERT, which no public method here passes, maps to Log.wtf.
        when (level) {
            WydLocalLogLevelEnum.VERBOSE -> Log.v(tag, msg)
            WydLocalLogLevelEnum.DEBUG -> Log.d(tag, msg)
            WydLocalLogLevelEnum.INFO -> Log.i(tag, msg)
            WydLocalLogLevelEnum.WARN -> Log.w(tag, msg)
            WydLocalLogLevelEnum.ERROR -> Log.e(tag, msg)
            WydLocalLogLevelEnum.ASSERT -> Log.wtf(tag, msg)
        }
        // The logcat write above happens in every case; this check gates only the copy sent to the
        // debug tool.
        if (WhoseYourDaddy.INSTANCE.isOpenBackDoor()) {
            val logMsg = WydLocalLogMsg(level, tag, msg)
            // the log list is a view, so it is handed the message on the main thread
            mainHandler.post { WhoseYourDaddy.INSTANCE.postMsg(logMsg) }
        }
    }
}
