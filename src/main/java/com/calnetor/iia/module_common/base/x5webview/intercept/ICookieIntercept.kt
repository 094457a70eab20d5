package com.calnetor.iia.module_common.base.x5webview.intercept

import com.tencent.smtt.sdk.CookieManager

/**
 * 同步 WebView 的 cookie 时，把登录 cookie（value）也写到自己的域名下。
 */
interface ICookieIntercept {
    fun setCookie(cookieManager: CookieManager, value: String)
}
