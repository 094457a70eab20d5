/*
 * Keeps a SwitchButton in step with the user's INTELLIGENT_TRACE subscription, which is read and
 * written through an IWxSubscribeService found via ARouter. On creation it loads the current state
 * if the user is logged in and notifications are enabled. isOpenPush holds the last state the
 * service confirmed, and the switch is reset to it whenever a change cannot be applied. When
 * notifications are off, a NotificationDialog is queued, and onActivityResult retries enabling
 * once they are on.
 */
package com.calnetor.iia.news.trace.main.push

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.irr.rrp_api.login.IWxSubscribeService
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TracePushWrapper(private val btn: SwitchButton,
                       val manager: FragmentManager) {

    /**
     * Null when the lookup throws; every call uses service?.let, so with no service the work is
     * skipped.
     */
    private val service: IWxSubscribeService? by lazy {
        try {
            return@lazy ARouter.getInstance()
                    .navigation(IWxSubscribeService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return@lazy null
        }
    }

    /**
     * Stays false until the service reports otherwise.
     */
    private var isOpenPush = false

    init {
        checkNotifyOpen()
        btn.setOnCheckedChangeListener { _, isChecked ->
            if (User.isLogin()) {
                // Launched on Main; updateUserPushPermission moves the service call to IO itself.
                CoroutineScope(Dispatchers.Main).launch {
                    updateUserPushPermission(isChecked)
                }
            } else if (isChecked != isOpenPush) {
                btn.setChecked(isOpenPush)
                ARouter.getInstance()
                        .build("/dycloud/mobile/input")
                        .navigation()
            }
        }
    }

    private fun checkNotifyOpen() {
        if (User.isLogin() && DYNotificationCompat.isNotificationEnabled(Utils.getContext())) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    service?.let {
                        // The service call runs on the IO thread, and its result is applied to the
                        // switch on Main.
                        isOpenPush = it.isFollowSubscribe(RemindTypeEnum.INTELLIGENT_TRACE.serviceEnum)
                        withContext(Dispatchers.Main) {
                            btn.setChecked(isOpenPush)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal fun updateUserPushPermission(isPush: Boolean) {
        if (DYNotificationCompat.isNotificationEnabled(Utils.getContext())) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    service?.let {
                        val result = it.setFollowSubscribe(RemindTypeEnum.INTELLIGENT_TRACE.serviceEnum, isPush)
                        // Recorded before the switch moves, so later reverts use the confirmed
                        // value.
                        isOpenPush = result
                        withContext(Dispatchers.Main) {
                            btn.setChecked(result)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure sets the switch back to the last confirmed state.
                    withContext(Dispatchers.Main) {
                        btn.setChecked(isOpenPush)
                    }
                }
            }
        } else if (isPush != isOpenPush) {
            btn.setChecked(isOpenPush)
            checkPushPermission()
        }
    }

    private fun checkPushPermission() {
        // The dialog is shown only for a FragmentActivity that is not finishing, and finishHandler
        // runs when it is dismissed.
        WindowQueueManager.instance()
                .pushHandler(object : BaseWindowHandler() {
                    override fun onShow(activity: Activity) {
                        if (activity is FragmentActivity) {
                            if (!activity.isFinishing) {
                                val fragment = NotificationDialog()
                                fragment.setOnDismissListener {
                                    finishHandler()
                                }
                                fragment.show(activity.supportFragmentManager)
                            }
                        }
                    }
                }
                        , true)
    }

    /**
     * requestCode and resultCode are not read; any return with notifications now enabled turns the
     * subscription on.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (DYNotificationCompat.isNotificationEnabled(Utils.getContext())) {
            updateUserPushPermission(true)
        }
    }
}
