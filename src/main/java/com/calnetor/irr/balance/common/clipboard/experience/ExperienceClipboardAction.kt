/*
 * Treats clipboard text as a URI and takes its uuid query parameter as an experience code. When a
 * code is present, it asks the balance service for the matching free experience. On the main
 * thread, the result clears the clipboard. If the user is logged out, or the reward allows
 * picking, the result then queues an info dialog through WindowQueueManager. When that dialog
 * closes with a reward, a second queued dialog shows the reward. Each handler calls finishHandler
 * once its dialog is done.
 */
package com.calnetor.irr.balance.common.clipboard.experience

import android.app.Activity
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.common.clipboard.ClipboardActionSwitcher
import com.calnetor.irr.balance.common.clipboard.IClipboardAction
import com.calnetor.irr.balance.common.clipboard.TypeEnum
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.ExperienceReward

class ExperienceClipboardAction : IClipboardAction {

    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    /**
     * Returns true as soon as a code is parsed, before the request completes, so true does not
     * mean a dialog appeared. A null balance service also still yields true.
     */
    override fun action(type: TypeEnum, result: String): Boolean {
        val experienceCode = parseExperienceCode(result)
        if (experienceCode.isNullOrEmpty()) {
            LogUtils.i("Clipboard: experience off")
            return false
        }
        LogUtils.i("Clipboard: experience on")
        balanceService?.requestFreeExperienceInfo(experienceCode)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextObserver<ExperienceReward>() {
                override fun onNext(t: ExperienceReward) {
                    ClipboardActionSwitcher.clear()
                    // Example: a logged-in user whose reward has allowToPick false sees nothing,
                    // yet the clipboard has already been cleared. A logged-out user always gets
                    // the dialog.
                    if (!User.isLogin() || t.allowToPick) {
                        showExperienceInfoDialog(t)
                    }
                }
            })
        return true
    }

    private fun showExperienceInfoDialog(bean: ExperienceReward) {
        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
            override fun onShow(activity: Activity) {
                if (activity is FragmentActivity) {
                    val dialog = ExperienceInfoDialog.getInstance(bean)
                    // The info handler finishes first; then the reward dialog is queued as a
                    // separate handler, only when the dialog reports a non-null reward.
                    dialog.onConfirmListener = { reward ->
                        finishHandler()
                        reward?.let { showExperienceRewardDialog(it) }
                    }
                    dialog.show(activity.supportFragmentManager)
                }
            }
        }, true)
    }

    internal fun showExperienceRewardDialog(bean: ExperienceReward) {
        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
            override fun onShow(activity: Activity) {
                if (activity is FragmentActivity) {
                    val dialog = ExperienceRewardDialog.getInstance(bean)
                    dialog.setOnDismissListener {
                        finishHandler()
                    }
                    dialog.show(activity.supportFragmentManager)
                }
            }
        }, true)
    }

    private fun parseExperienceCode(originalStr: String): String? {
        return try {
            // Text whose query holds uuid=abc yields abc. A missing parameter gives null. An
            // opaque URI makes getQueryParameter throw, which is also turned into null.
            Uri.parse(originalStr).getQueryParameter("uuid")
        } catch (e: Exception) {
            null
        }
    }
}
