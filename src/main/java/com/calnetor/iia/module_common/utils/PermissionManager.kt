/*
 * Runs a permission request through a wrapper. requestPermission builds an activity or fragment
 * wrapper, applies the caller's setup lambda, and hands the wrapper to _requestPermission. If the
 * wrapper is not ready, that function runs the refuse action and stops. Otherwise it may show a
 * once-only toast and, when the remote key permission_alert is on, a confirmation dialog. It then
 * asks through RxPermissions and runs the agree or refuse action.
 */
package com.calnetor.iia.module_common.utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 权限申请管理（废弃方法， 从新封装了扩展方法： requestPermission）
 */
@Deprecated(message = "废弃， 请使用FragmentActivity.requestPermission or Fragment.requestPermission")
object PermissionManager {

    /**
     * Only the toast text and the agree action are passed on; no refuse action is set here.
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
        fragment.requestPermission(*permissions, permissionWrapperExt = {
            setAlertToast(alertToast)
            setAgreeAction(agreeAction)
        })
    }

}

/**
 * The setup lambda runs before the readiness check, so the actions it sets are in place for every
 * outcome.
 */
fun FragmentActivity.requestPermission(permissions: Array<String>, ext: (ActivityExtParamsWrapper.() -> Unit )) {
    val wrapper =  ActivityExtParamsWrapper(this, *permissions)
    wrapper.ext()
    _requestPermission(wrapper)
}
fun Fragment.requestPermission(permissions: Array<String>, ext: (FragmentExtParamsWrapper.() -> Unit )) {
    val wrapper = FragmentExtParamsWrapper(this, *permissions)
    wrapper.ext()
    _requestPermission(wrapper)
}
fun _requestPermission(wrapper: BaseExtParamsWrapper) {
    if (wrapper.isReady() == false) {
        wrapper.refuseAction?.invoke()
        return
    }
    // Resolving passes the wrapper on to then. Rejecting, as Cancel does, ends in catch_ and the
    // refuse action.
    Promise { resolve, reject ->
        CoroutineScope(Dispatchers.Main).launch {
            val pService = ARouter.getInstance().navigation(IConformanceService::class.java)
            if (pService?.getConformanceConfigByKey("permission_alert", false) == true) {
                // With no activity to host the dialog, the request goes ahead without asking.
                val activity = ActivityLifecycle.getLastActivity() ?: run {
                    resolve(wrapper)
                    return@launch
                }
                if (wrapper.alertToast.isNullOrEmpty() == false) {
                    // The key joins requestId, a "$", and the hash of the permission list, so each
                    // screen and permission set shows its toast once. The 100 ms pause happens
                    // only when a toast was shown.
                    if (showAlertToast(wrapper.alertToast, "${wrapper.requestId}\$${wrapper._permission.contentToString().hashCode()}")) { delay(100) }
                }
                // The dialog is not cancelable, so only a button closes it, and either button
                // settles the promise.
                AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(PermissionPrompt.obtainPromptMessage(*wrapper._permission))
                    .setCancelable(false)
                    .setNegativeButton("取消") { _, _ -> reject(null) }
                    .setPositiveButton("确定") { _, _ -> resolve(wrapper) }
                    .create().show()
            } else {
                if (showAlertToast(wrapper.alertToast, "${wrapper.requestId}\$${wrapper._permission.contentToString().hashCode()}")) { delay(50) }
                resolve(wrapper)
            }
        }
    }.then { wr ->
        if (wr !is BaseExtParamsWrapper || wr.isReady() == false) {
            return@then Promise.reject()
        }
        CoroutineScope(Dispatchers.Main).launch {
            // RxPermissions emits true only when every listed permission is granted. An error
            // counts as a refusal.
            wr.rp?.request(*wr._permission)?.subscribe(object : NextErrorObserver<Boolean>(){
                override fun onNext(yes: Boolean) { if (yes) wr.agreeAction?.invoke() else wr.refuseAction?.invoke() }
                override fun onError(e: Throwable) { wr.refuseAction?.invoke() }
            })
        }
        return@then Promise.resolve()
    }.catch_ {
        wrapper.refuseAction?.invoke()
    }
}
/**
 * Returns true only on the first call for a key, and marks the key before showing the toast. Blank
 * text or a blank key shows nothing and returns false.
 */
fun showAlertToast(text: String?, cacheKey: String?) : Boolean {
    if (text.isNullOrBlank() || cacheKey.isNullOrBlank()) return false
    val hadAlert = SPUtils.getInstance().get(Utils.getContext(), cacheKey, false, ModuleCommon) as Boolean
    if (hadAlert == false) {
        SPUtils.getInstance().put(Utils.getContext(), cacheKey, true, ModuleCommon)
        ToastUtils.showLongToastSafe(Utils.getContext(), text)
        return true
    }
    return false
}

/** Vararg form of [requestPermission], as PermissionManager and the share wrappers call it. */
@JvmName("requestPermissions")
fun FragmentActivity.requestPermission(vararg permissions: String, permissionWrapperExt: (ActivityExtParamsWrapper.() -> Unit)) =
    requestPermission(arrayOf(*permissions), permissionWrapperExt)

@JvmName("requestPermissions")
fun Fragment.requestPermission(vararg permissions: String, permissionWrapperExt: (FragmentExtParamsWrapper.() -> Unit)) =
    requestPermission(arrayOf(*permissions), permissionWrapperExt)
