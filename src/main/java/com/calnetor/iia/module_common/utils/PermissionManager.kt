package com.calnetor.iia.module_common.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 权限申请管理（废弃方法， 从新封装了扩展方法： requestPermission）
 */
@Deprecated(message = "废弃， 请使用FragmentActivity.requestPermission or Fragment.requestPermission")
object PermissionManager {

    /**
     * Forwards to the requestPermission extension. alertToast may be null and is passed through
     * unchanged.
     */
    @Deprecated(message = "废弃， 请使用FragmentActivity.requestPermission")
    fun request(
        activity: FragmentActivity,
        alertToast: String?,
        agreeAction: (() -> Unit),
        vararg permissions: String
    ) {
        activity.requestPermission(*permissions, permissionWrapperExt = {
            setAlertToast(alertToast)
            setAgreeAction(agreeAction)
        })
    }

    @Deprecated(message = "废弃， 请使用Fragment.requestPermission")
    fun request(
        fragment: Fragment,
        alertToast: String?,
        agreeAction: (() -> Unit),
        vararg permissions: String
    ) {
        // Same as the activity overload, but the fragment is the request owner.
        fragment.requestPermission(*permissions, permissionWrapperExt = {
            setAlertToast(alertToast)
            setAgreeAction(agreeAction)
        })
    }

}
