/*
 * Writes each given cookie value for the ".liduoxing.com" domain through the supplied X5
 * CookieManager.
 */
package com.calnetor.irr.balance.thirdpaird.ldx

import com.calnetor.iia.module_common.base.x5webview.intercept.ICookieIntercept
import com.tencent.smtt.sdk.CookieManager

class LDXCookieIntercept : ICookieIntercept {
    override fun setCookie(cookieManager: CookieManager, value: String) {
        cookieManager.setCookie(".liduoxing.com", value)
    }
}
