/*
 * Holds process-wide web view settings in one object: layouts, a font size stored in the common
 * module's storage, the log switch, and three flags for other code to read. Hosts added to the
 * inner-open list and cookie intercepts added here are only used later by checkUriWithInnerOpen
 * and refreshWebviewCookie, so they must be registered before those run. Each Kotlin property that
 * Java also reads has an explicit getter beside it, and JvmName gives the generated accessor a
 * different name so the two do not clash.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.net.Uri
import com.calnetor.common.Config
import com.calnetor.common.user.UserManager
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.x5webview.intercept.ICookieIntercept
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.QbSdk

/**
 * X5 网页的公共设置：页面布局、字号（1-5，默认 3，保存在公共模块）、日志开关、同步 cookie、
 * 站内打开的白名单与在新页面打开的链接（带 dyNewVC=1）。
 */
object X5WebViewManager {

    private const val KEY_FONT_SIZE = "x5_font_size"
    private const val DEFAULT_FONT_SIZE = 3
    private const val SSO_TOKEN = "cloud-sso-token"

    /** Lets Kotlin callers write X5WebViewManager.INSTANCE as Java callers do. */
    val INSTANCE: X5WebViewManager get() = this

    private val innerOpenWhiteList = LinkedHashSet<String>()
    private val cookieIntercepts = ArrayList<ICookieIntercept>()

    /** 加载出错时是否显示失败页 */
    var needShowErrorPage = true

    /** H5 调用原生后是否回调结果 */
    var needJsCallBack = true

    /** 页面关闭时是否销毁 WebView */
    var needDestroyWebView = true

    /** 预先加载 X5 内核 */
    fun initX5() {
        QbSdk.initX5Environment(Utils.getContext(), null)
    }

    @get:JvmName("defaultWebViewLayout")
    val defaultWebViewLayout: Int get() = R.layout.common_activity_x5webview

    fun getDefaultWebViewLayout(): Int = defaultWebViewLayout

    @get:JvmName("defaultWebViewNoTitleLayout")
    val defaultWebViewNoTitleLayout: Int get() = R.layout.common_activity_notitle_x5webview

    fun getDefaultWebViewNoTitleLayout(): Int = defaultWebViewNoTitleLayout

    /**
     * Reads give 3 when nothing is stored; writes clamp into 1..5, so setting 7 stores 5 and
     * setting 0 stores 1.
     */
    @get:JvmName("fontSizeValue")
    @set:JvmName("fontSizeValue")
    var fontSize: Int
        get() = SPUtils.getInstance().get(Utils.getContext(), KEY_FONT_SIZE, DEFAULT_FONT_SIZE, ModuleCommon) as Int
        set(value) = SPUtils.getInstance().put(Utils.getContext(), KEY_FONT_SIZE, value.coerceIn(1, 5), ModuleCommon)

    fun getFontSize(): Int = fontSize

    fun setFontSize(size: Int) {
        fontSize = size
    }

    fun logEnable(): Boolean = X5LogUtils.enable

    fun setLogEnable(enable: Boolean) {
        X5LogUtils.enable = enable
    }

    fun addInnerOpenWhiteList(host: String) {
        innerOpenWhiteList.add(host)
    }

    fun addCookieIntercept(intercept: ICookieIntercept) {
        cookieIntercepts.add(intercept)
    }

    /** 链接的域名在白名单中时，在当前页面打开 */
    fun checkUriWithInnerOpen(url: String?): Boolean {
        val host = runCatching { Uri.parse(url).host }.getOrNull() ?: return false
        // A host matches an entry exactly or as a subdomain: entry example.com matches
        // m.example.com but not badexample.com, because the dot is required. A null or unparsable
        // url gives false.
        return innerOpenWhiteList.any { host == it || host.endsWith(".$it") }
    }

    /** 链接带 dyNewVC=1 时，在新页面打开 */
    fun checkDefaultUriCanJumpNew(url: String?): Boolean =
        runCatching { Uri.parse(url).getQueryParameter("dyNewVC") == "1" }.getOrDefault(false)

    /** 把登录 token 写进 X5 的 cookie（网关域名与各拦截器的域名），并标明是在 App 中 */
    fun refreshWebviewCookie() {
        // Every occurrence of gw is removed from the gateway host, so gw.example.com becomes
        // .example.com; when the gateway url has no host, nothing is written.
        val host = Uri.parse(Config.INSTANCE.gateWayBaseUrl).host?.replace("gw", "") ?: return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The token cookie is written only for a logged-in user with a non-empty token, while
        // isApp=YES is written every time and flush persists what was set.
        val token = if (UserManager.INSTANCE.isLogin) UserManager.INSTANCE.tokenBean?.access_token else null
        if (!token.isNullOrEmpty()) {
            val value = "$SSO_TOKEN=$token"
            cookieManager.setCookie(host, value)
            cookieIntercepts.forEach { it.setCookie(cookieManager, value) }
        }
        cookieManager.setCookie(host, "isApp=YES")
        cookieManager.flush()
    }
}
