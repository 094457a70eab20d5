package com.bytedance.applog.util;

/** Stand-in for the AppLog SDK's logger, writing to the Android log under the tag "AppLog". */
public final class Log {

    private Log() {
    }

    public static void i(String msg) {
        android.util.Log.i("AppLog", msg);
    }
}
