/*
 * Builds the user-agent string from app, channel, OS, device and device-id parts. The shared
 * instance caches everything except a timestamp check suffix, which getUserAgent rebuilds on every
 * call.
 */
package com.calnetor.iia.module_common.utils

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.DeviceManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.SystemInfoUtils
import com.calnetor.common_utils.sys.VersionUtil
import java.util.Locale

class UserAgentUtils {
    private var userAgent: String? = null
    private var referer: String? = null

    fun getUserAgent(): String {
        // The static part is built once per instance. Later changes to the channel or device id
        // are not picked up.
        if (userAgent == null) {
            val chanel =
                if (Cloud.isUserAgentChannelEnable && !TextUtils.isEmpty(Cloud.appChannel)) "channel@" + Cloud.appChannel + ";" else ""
            val osinfo = "Android; OS " + Build.VERSION.SDK_INT + ";"
            val deviceinfo = Build.BRAND + "/" + Build.MODEL + ";"
            val checkedDeviceId = DeviceManager.checkedDeviceId + ";"
            userAgent = getReferer() + ";" + chanel + osinfo + deviceinfo + checkedDeviceId
        }
        return userAgent + getTimestampCheckInfo()
    }

    private fun getReferer(): String? {
        if (referer == null) {
            // After a NameNotFoundException, referer stays null, so the next call tries again.
            try {
                referer =
                    SystemInfoUtils.getPackageName(Utils.getContext()) + "/" + VersionUtil.getVersionName(
                        Utils.getContext()
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return referer
    }

    /**
     * 生成时间有效性校验信息，非常量，必须动态生成
     */
    private fun getTimestampCheckInfo(): String {
        val timestamp = System.currentTimeMillis()
        // The three values are digit slices of the millisecond time. For 1234567890123 they are
        // 2345, 6789 and 123, giving a check of 9257 and the suffix "1234567890123.9257;".
        val hour = timestamp % 1000000000000 / 100000000
        val minute = timestamp % 100000000 / 10000
        val second = timestamp % 10000
        val check = hour + minute + second
        // check % 10000 keeps at most four digits, and %04d left-pads with zeros, so the check
        // part is always four digits.
        return timestamp.toString() + "." + String.format(Locale.CHINA, "%04d", check % 10000) + ";"
    }

    companion object {
        val instance: UserAgentUtils by lazy { UserAgentUtils() }
    }
}
