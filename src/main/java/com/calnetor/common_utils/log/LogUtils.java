package com.calnetor.common_utils.log;

import android.util.Log;

/**
 * Logcat output under one tag; a null message is logged as "null".
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
