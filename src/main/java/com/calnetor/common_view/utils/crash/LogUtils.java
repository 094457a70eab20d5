/*
 * Writes info messages to the log under one fixed tag, turning a null message into the text null.
 */
package com.calnetor.common_view.utils.crash;

import android.util.Log;

/**
 * Info log under one tag.
 */
public final class LogUtils {

    private static final String TAG = "CommonView";

    private LogUtils() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg == null ? "null" : msg);
    }
}
