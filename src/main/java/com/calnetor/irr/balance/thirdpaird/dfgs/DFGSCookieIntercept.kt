package com.calnetor.irr.balance.thirdpaird.dfgs

import com.calnetor.iia.module_common.base.x5webview.intercept.ICookieIntercept
import com.tencent.smtt.sdk.CookieManager

class DFGSCookieIntercept : ICookieIntercept {
    override fun setCookie(cookieManager: CookieManager, value: String) {
        // The cookie goes to the host of the platform's pages, the one its sub path lives on.
        cookieManager.setCookie(".dfgs.example", value)
    }
}
