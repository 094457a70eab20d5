/*
 * Reads the app's version name from the package info of its own package, and passes a failed
 * lookup on to the caller.
 */
package com.calnetor.common_utils.sys;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version from the package manager.
 */
public class VersionUtil {

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
