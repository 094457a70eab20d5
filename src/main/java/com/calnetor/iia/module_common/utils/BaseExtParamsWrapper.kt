package com.calnetor.iia.module_common.utils

import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Holds one permission request: the permissions, the RxPermissions instance, the prompt and the
 * callbacks. The base isReady is always false, so subclasses decide readiness.
 */
open class BaseExtParamsWrapper(vararg permissions: String) {

    var rp: RxPermissions? = null

    /**
     * 权限请求的 Tag
     */
    var requestId: String? = null

    val _permission: Array<out String> = permissions

    /**
     * 权限请求弹窗的提示语
     */
    @set:JvmName("alertToastValue") var alertToast: String? = null

    /**
     * 权限授权通过后回调
     */
    @set:JvmName("agreeActionValue") var agreeAction: (() -> Unit)? = null

    /**
     * 权限授权拒绝后回调
     */
    @set:JvmName("refuseActionValue") var refuseAction: (() -> Unit)? = null

    open fun isReady(): Boolean = false

    /** Setter-style forms of the prompt and callbacks, as the requestPermission blocks call them. */
    fun setAlertToast(text: String?) { alertToast = text }

    fun setAgreeAction(action: () -> Unit) { agreeAction = action }

    fun setRefuseAction(action: () -> Unit) { refuseAction = action }
}
