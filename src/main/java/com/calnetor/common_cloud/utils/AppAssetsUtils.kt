package com.calnetor.common_cloud.utils

import android.os.Build
import com.calnetor.common_utils.Utils

/**
 * Facts about the installed app.
 */
object AppAssetsUtils {

    /** Such as "com.example.app/2.3(Android; OS 28;)", the form the services are sent. */
    fun getUserAgent(): String {
        val context = Utils.getContext()
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        return context.packageName + "/" + version + "(Android; OS " + Build.VERSION.SDK_INT + ";)"
    }
}
