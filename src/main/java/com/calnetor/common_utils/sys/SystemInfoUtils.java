package com.calnetor.common_utils.sys;

import android.content.Context;
import android.os.Build;

/**
 * Names that identify the app and the device.
 */
public class SystemInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * "package/version (Android release; brand model)", e.g. "com.x/1.2.0 (Android 14; Google Pixel 7)".
     */
    public static String getUserAgent(Context context, String appVersion) {
        return context.getPackageName() + "/" + appVersion
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.BRAND + " " + Build.MODEL + ")";
    }
}
