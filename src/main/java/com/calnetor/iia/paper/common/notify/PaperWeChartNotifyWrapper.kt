/*
 * Keeps a SwitchButton in sync with the user's WeChat subscription for the morning-paper reminder,
 * using the IWxSubscribeService found through ARouter. On creation it reads the bind and subscribe
 * state and sets the button. When a logged-in user turns the switch on, WeChat binding is checked
 * first; turning it off writes the subscription directly. If WeChat is not bound, a follow-guide
 * page opens for a result, and the host must forward that result to onActivityResult so the
 * subscription is then enabled. Service calls run on IO and the button is updated on Main.
 */
package com.calnetor.iia.paper.common.notify

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.irr.rrp_api.login.IWxSubscribeService
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 晨报微信通知按钮包装
 */
class PaperWeChartNotifyWrapper(
        private val btn: SwitchButton,
        val manager: FragmentManager
) {

    /**
     * Last known subscription state, written from IO coroutines and used when setting the button.
     */
    private var isOpenPush: Boolean = false

    /**
     * Resolved once, on first use. When it is null, each operation returns without touching the
     * button.
     */
    private val service: IWxSubscribeService? by lazy {
        ARouter.getInstance().navigation(IWxSubscribeService::class.java)
    }

    init {
        checkNotifyOpen()
        btn.setOnCheckedChangeListener { _, isChecked ->
            if (User.isLogin()) {
                // Runs on Main only to start the helpers, which each launch their own IO scope.
                CoroutineScope(Dispatchers.Main).launch {
                    if (isChecked) {
                        checkFollowWeChart()
                    } else {
                        updateUserPushPermission(false)
                    }
                }
            } else {
                // A logged-out user is sent to the login route, and the toggled state is not
                // reverted here.
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
    }

    private fun checkNotifyOpen() {
        if (User.isLogin()) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val notifyService = service ?: return@launch
                    // Both queries run at the same time, and a null result counts as false.
                    val isWechatBind = async { notifyService.isWeChartTriggerBind() }
                    val isOpenPush = async { notifyService.isFollowSubscribe(RemindTypeEnum.MORNING_PAPER_WECHAT.serviceEnum) }
                    val bindResult = isWechatBind.await() ?: false
                    this@PaperWeChartNotifyWrapper.isOpenPush = isOpenPush.await() ?: false
                    withContext(Dispatchers.Main) {
                        // The switch is on only when both results are true. For example, bound
                        // true with a null subscription gives off.
                        btn.isChecked = bindResult && this@PaperWeChartNotifyWrapper.isOpenPush
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 检查微信绑定，未绑定时跳转关注引导页
     */
    private fun checkFollowWeChart() {
        if (User.isLogin()) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val loginService = service ?: return@launch
                    val isWechatBind = loginService.isWeChartTriggerBind()
                    if (!isWechatBind) {
                        withContext(Dispatchers.Main) {
                            // Request code 1000 is matched in onActivityResult. If btn.context is
                            // not an Activity, the cast throws and the catch below swallows it.
                            val uri = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/wechat/attention/guide")
                            ARouter.getInstance()
                                .build(uri)
                                .navigation(btn.context as Activity, 1000)
                        }
                    } else {
                        updateUserPushPermission(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * 用户是否允许每日推送
     */
    private fun updateUserPushPermission(isPush: Boolean) {
        if (User.isLogin()) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val loginService = service ?: return@launch
                    val isPushResult = loginService.setFollowSubscribe(RemindTypeEnum.MORNING_PAPER_WECHAT.serviceEnum, isPush)
                    // The button shows the value the server returns, not the requested one, so a
                    // refused change resets the switch.
                    isOpenPush = isPushResult
                    withContext(Dispatchers.Main) {
                        btn.isChecked = isPushResult
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only results for the guide-page request go on to enable the subscription.
        if (requestCode == 1000) {
            if (resultCode >= 0) {
                updateUserPushPermission(true)
            }
        }
    }
}
