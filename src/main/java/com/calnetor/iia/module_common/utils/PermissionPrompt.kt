/*
 * Maps Android manifest permission strings to enum entries that carry a request explanation and a
 * rejection message, both shown to the user. Both lookups compare the string with each entry's
 * permissionName and fall back to NONE when nothing matches. obtainPromptMessage builds on the
 * same lookup to assemble one styled text that explains several permissions at once.
 */
package com.calnetor.iia.module_common.utils

import android.Manifest
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.R
import com.tbruyelle.rxpermissions2.Permission

/**
 * permissionName holds the manifest permission string that lookups compare against, requestPrompt
 * says why the permission is needed, and rejectPrompt is the text for after a denial.
 */
enum class PermissionPrompt(val permissionName: String, val requestPrompt: String, val rejectPrompt: String) {
    /**
     * Fallback entry that both lookups return for null or unmatched input, so callers always get a
     * non-null prompt.
     */
    NONE("未知", "权限解析出错",
            "您拒绝了当前功能所需的权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, "用于获取错略位置",
            "您拒绝了‘获取错略位置’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, "用于获取精确位置",
            "您拒绝了‘获取精确位置’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    ACCESS_NETWORK_STATE(Manifest.permission.ACCESS_NETWORK_STATE, "用于获取网络状态",
            "您拒绝了‘获取网络状态’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    ACCESS_WIFI_STATE(Manifest.permission.ACCESS_WIFI_STATE, "用于获取WiFi状态",
            "您拒绝了‘获取WiFi状态’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    CALL_PHONE(Manifest.permission.CALL_PHONE, "用于拨打客服电话",
            "您拒绝了‘拨打电话’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    GET_ACCOUNTS(Manifest.permission.GET_ACCOUNTS, "访问账户Gmail列表",
            "您拒绝了‘访问账户’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    CAMERA(Manifest.permission.CAMERA, "用于拍照（识别股票、更换头像）",
            "您拒绝了‘拍照权限’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    CHANGE_NETWORK_STATE(Manifest.permission.CHANGE_NETWORK_STATE, "改变网络状态",
            "您拒绝了‘改变网络状态’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    GET_TASKS(Manifest.permission.GET_TASKS, "用于获取任务信息",
            "您拒绝了‘获取任务信息’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    INSTALL_PACKAGES(Manifest.permission.INSTALL_PACKAGES, "用于安装应用程序",
            "您拒绝了‘安装应用程序’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    INTERNET(Manifest.permission.INTERNET, "用于访问网络",
            "您拒绝了‘访问网络’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, "用于读取电话状态（避免通话过程中播放音频）",
            "您拒绝了‘读取电话状态’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, "用于录制音频（客服语音通话）",
            "您拒绝了‘录制音频’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    SYSTEM_ALERT_WINDOW(Manifest.permission.SYSTEM_ALERT_WINDOW, "显示系统窗口",
            "您拒绝了‘显示系统窗口’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    VIBRATE(Manifest.permission.VIBRATE, "使用振动",
            "您拒绝了‘振动’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    WAKE_LOCK(Manifest.permission.WAKE_LOCK, "唤醒锁定",
            "您拒绝了‘唤醒锁定’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "用于写入外部存储（图片、文件）",
            "您拒绝了‘写入外部存储’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, "用于读取外部存储（图片、文件）",
            "您拒绝了‘读取外部存储’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES, "用于读取图片",
            "您拒绝了‘读取图片’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    READ_MEDIA_AUDIO(Manifest.permission.READ_MEDIA_AUDIO, "用于读取音频",
            "您拒绝了‘读取音频’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    READ_MEDIA_VIDEO(Manifest.permission.READ_MEDIA_VIDEO, "用于读取视频",
            "您拒绝了‘读取视频’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    WRITE_SETTINGS(Manifest.permission.WRITE_SETTINGS, "用于读写系统设置",
            "您拒绝了‘读写系统设置’权限，为了保证功能正常运行，请至权限设置页面开启相应权限"),

    BLUETOOTH(Manifest.permission.BLUETOOTH, "使用蓝牙",
            "您拒绝了‘蓝牙’权限，为了保证功能正常运行，请至权限设置页面开启相应权限");

    companion object {

        /**
         * Matches on the name of an RxPermissions Permission, for example a granted or denied
         * result; a null Permission yields NONE.
         */
        fun get(permission: Permission?): PermissionPrompt {
            // find returns the first entry whose permissionName equals the name. Each shown entry
            // has a distinct string, so at most one entry matches.
            return permission?.let { per ->
                values().find { it.permissionName == per.name }
            } ?: NONE
        }

        /**
         * For example, Manifest.permission.CAMERA gives CAMERA, while null or an unknown string
         * gives NONE.
         */
        fun getPermissionByName(permissionName: String?): PermissionPrompt {
            return permissionName?.let { per ->
                values().find { it.permissionName == per }
            } ?: NONE
        }

        /**
         * Needs Utils.getContext() to return a usable context, because the styles are resolved
         * through it.
         */
        fun obtainPromptMessage(vararg permissions: String): CharSequence {
            val builder = RichTextUtils.MultiBuilder(Utils.getContext())
                .appendStyleSpan("该功能所需权限说明：", R.style.txt_S16_H20_Bold)
            permissions.filterNotNull().forEach {
                // An unrecognised string still adds a line, using NONE's label and prompt.
                val permissionName = getPermissionByName(it)
                // Each line shows the enum constant name in bold rather than the manifest string,
                // followed by the request explanation.
                builder.appendText("\n")
                    .appendStyleSpan(permissionName.name, R.style.txt_S14_H20_Bold)
                    .appendText("：")
                    .appendStyleSpan(permissionName.requestPrompt, R.style.txt_S14_H22)
            }
            // With no arguments, the result holds only the bold heading.
            return builder.build()
        }
    }
}
