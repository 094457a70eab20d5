package com.calnetor.iia.module_common.manager.click

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent

/**
 * 需要登录的操作：已登录时立即执行；未登录时打开登录页，登录成功后再执行（只执行最后交来的一个）。
 */
object RfLoginCallBack {

    private var pending: (() -> Unit)? = null
    private var registered = false

    fun setLoginListener(action: () -> Unit) {
        if (User.isLogin()) {
            action()
            return
        }
        pending = action
        if (!registered) {
            registered = true
            BusManager.getBus().register(this)
        }
        ARouter.getInstance().build("/dycloud/mobile/input").navigation()
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        val action = pending
        pending = null
        action?.invoke()
    }
}
