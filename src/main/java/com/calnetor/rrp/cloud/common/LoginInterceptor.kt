/*
 * Intercepts ARouter navigation. When quick login is enabled, a route to the mobile input path
 * whose login service's checkLoginStatus returns true is stopped and starts a quick login instead.
 * The context it needs is stored by init, which must run before process.
 */
package com.calnetor.rrp.cloud.common

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.login.ILoginService
import com.calnetor.rrp.cloud.CalneTorCloud

class LoginInterceptor : IInterceptor {
    /**
     * Resolved once on first use; it stays null if ARouter has no implementation, so the route
     * check falls through to onContinue.
     */
    private val loginService: ILoginService? by lazy {
        ARouter.getInstance().navigation(ILoginService::class.java)
    }
    private lateinit var context: Context
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (CalneTorCloud.enableQuickLogin) {
            if ("/dycloud/mobile/input" == postcard.path && loginService != null && loginService!!.checkLoginStatus()) {
                val bundle = postcard.extras
                // A missing "useDialog" extra reads as false, so the auth login is used.
                val useDialog = bundle.getBoolean("useDialog")
                if (useDialog) {
                    loginService?.jpushLoginByDialog(context)
                } else {
                    loginService?.jpushAuthLogin(context)
                }
                // Interrupting stops the navigation, so the input page never opens after quick
                // login starts.
                callback.onInterrupt(RuntimeException("登录拦截了"))
                return
            }
            callback.onContinue(postcard)
        } else {
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {
        this.context = context
    }
}
