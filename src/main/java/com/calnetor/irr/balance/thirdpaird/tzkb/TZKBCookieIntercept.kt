/*
 * Writes the given cookie string into the X5 cookie manager under one fixed domain, whatever the
 * value is.
 */
package com.calnetor.irr.balance.thirdpaird.tzkb

import com.calnetor.iia.module_common.base.x5webview.intercept.ICookieIntercept
import com.tencent.smtt.sdk.CookieManager

class TZKBCookieIntercept : ICookieIntercept {

    override fun setCookie(cookieManager: CookieManager, value: String) {
        cookieManager.setCookie(".927953.com", value)
    }
}
