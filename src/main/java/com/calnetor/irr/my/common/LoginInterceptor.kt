/*
 * Intercepts ARouter navigation to the "/rrpmy/mobile/input" route. When an ILoginService
 * implementation is found and its checkLoginStatus() returns true, it starts a login flow with the
 * Context saved in init and halts that navigation. Every other navigation continues unchanged.
 */
package com.calnetor.irr.my.common

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.login.ILoginService

/**
 * 登录跳转拦截器
 */
@Interceptor(name = "登录跳转拦截器", priority = 8)
class LoginInterceptor : IInterceptor {
    /**
     * Resolved once, on first access. It stays null when no ILoginService is registered, and then
     * process lets every navigation through.
     */
    private val loginService: ILoginService? by lazy {
        ARouter.getInstance().navigation(ILoginService::class.java)
    }

    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if ("/rrpmy/mobile/input" == postcard.path && loginService != null) {
            if (loginService?.checkLoginStatus() == true) {
                // A missing "useDialog" extra reads as false, so the auth login is the default.
                if (postcard.extras.getBoolean("useDialog")) {
                    loginService?.jpushLoginByDialog(context)
                } else {
                    loginService?.jpushAuthLogin(context)
                }
                callback.onInterrupt(RuntimeException("登录拦截了"))
                return
            }
        }
        callback.onContinue(postcard)
    }

}
