/*
 * Writes each cookie value for the ".shgsec.com" domain. Whenever the app environment is not PRD,
 * it also writes the value for a fixed IP address host.
 */
package com.calnetor.irr.balance.thirdpaird.shgsec

import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.x5webview.intercept.ICookieIntercept
import com.tencent.smtt.sdk.CookieManager

class ShgsecCookieIntercept : ICookieIntercept {
    override fun setCookie(cookieManager: CookieManager, value: String) {
        cookieManager.setCookie(".shgsec.com", value)
        if (Environment.PRD != ModuleCommon.getEnvironment()) {
            cookieManager.setCookie("203.0.113.139", value)
        }
    }
}
