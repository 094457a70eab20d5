package com.calnetor.common.whoseyourdaddy.crash.defender

import android.content.Context
import com.calnetor.common.whoseyourdaddy.crash.DyCrashHelper

/**
 * Installs the crash recorder when enabled, so uncaught exceptions go to the crash log before
 * the previous handler gets them.
 */
class DyCrashDefender {

    var helper: DyCrashHelper? = null
        private set

    fun install(context: Context, enable: Boolean) {
        if (enable && helper == null) {
            helper = DyCrashHelper(context.applicationContext)
        }
    }
}
