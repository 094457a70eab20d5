/*
 * Thin wrappers over android.util.Log. The tagless d and e overloads log under DEFAULT_TAG.
 */
package com.calnetor.baseapp.tools;

import android.util.Log;

/**
 * App log helper; calls without a tag log under DEFAULT_TAG.
 */
public class DYLog {

    private static final String DEFAULT_TAG = "DYLog";

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
