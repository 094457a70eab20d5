package com.calnetor.common_push.calnetor

import android.util.Log

/**
 * Log of the push channels, under one tag; errors go out at error level.
 */
object CalnetorPushLog {

    private const val TAG = "CalnetorPush"

    fun log(isError: Boolean, msg: String) {
        if (isError) {
            Log.e(TAG, msg)
        } else {
            Log.d(TAG, msg)
        }
    }
}
