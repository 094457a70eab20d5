/*
 * Declares a login-state check and one-tap login calls; doPreLogin reports its outcome through a
 * Boolean callback, not through a return value.
 */
package com.calnetor.irr.rrp_api.login

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * One-tap login and the login state.
 */
interface ILoginService : IProvider {
    fun checkLoginStatus(): Boolean

    fun doPreLogin(block: (Boolean) -> Unit)

    fun jpushAuthLogin(context: Context)

    fun jpushLoginByDialog(context: Context)

    fun clearPreLoginCache()

    fun preFetchAuthToken()
}
