/*
 * Builds javascript: URLs that call functions on the page's window._roboApp object and loads them
 * into the wrapped X5 WebView. It covers font size, safe-area padding, page lifecycle, audio and
 * replies to page requests. Every public sender goes through a callH5 overload, which pastes the
 * function name and arguments into the URL and passes it to two analytics hooks before the real
 * load. pageStartConfig also injects window.nativeRouteList, which is built by reflection over
 * RrpApiRouter and cached in nativeRouteList.
 */
package com.calnetor.iia.module_common.base.x5webview

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.rrp_api.RrpApiRouter
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebView

import org.json.JSONArray
import org.json.JSONObject

class X5NativeToH5Helper(var mWebView: WebView) {
    /**
     * Cache of route strings read from RrpApiRouter. It stays empty until obtainNativeRouteList
     * first runs.
     */
    private val nativeRouteList: MutableList<String> by lazy { mutableListOf<String>() }

    fun setFontSize(isMaxFont: Boolean, ) {
        // The page receives a level code rather than a pixel size: true sends 2 and false sends 1.
        val size = if (isMaxFont) "2" else "1"
        callH5("window._roboApp.setWebFontSize", size)
    }

    fun setFontSize(fontSize: Int, ) {
        callH5("window._roboApp.setWebFontSize", fontSize.toString())
    }

    fun nativeCallbackBoolean(requestId: String, result: Boolean, ) {
        // Arguments go into the script unquoted, so requestId must already be a valid JS literal.
        // For example, requestId 5 and true give nativeCallback(5,true).
        callH5("window._roboApp.nativeCallback", requestId, (if (result) "true" else "false"))
    }

    @Deprecated("废弃， 使用新的数据结构进行返回（该方法老版本使用， 不能删除）", ReplaceWith("nativeCallbackSuccess(requestId: String, obj: Any)"))
    fun nativeCallback(requestId: String, obj: Any, ) {
        val url = "javascript:window._roboApp.nativeCallback($requestId,$obj)"
        with(mWebView) {
            WebViewHookAop.loadUrl(mWebView, url)
            JSHookAop.loadUrl(mWebView, url)
            loadUrl(url)
        }
    }

    /****** 调用H5方法  *******/
    fun nativeCallbackSuccess(requestId: String, obj: Any? = null, ) {
        // org.json's put with a null value removes the key, so when obj is null the page receives
        // {"isSupport":true} with no data field.
        val data = JSONObject().put("isSupport", true).put("data", obj)
        callH5("window._roboApp.nativeCallback", requestId, data.toString())
    }

    fun nativeCallbackFailed(requestId: String, ) {
        val data = JSONObject().put("isSupport", false)
        callH5("window._roboApp.nativeCallback", requestId, data.toString())
    }

    /**
     * Shared with setSafePaddingNotOne. Once either method sends padding, later setSafePadding
     * calls do nothing.
     */
    private var isSafePaddingCalled = false
    fun setSafePadding(top: Int, bottom: Int) {

        if (!isSafePaddingCalled) {
            // Top is taken from the status bar height in dp, and bottom comes from the argument.
            val jsStr = "{top:" + StatusBarStyleUtils.getStatusBarHeightDp(Utils.getContext()) + ", bottom:" + bottom + "}"
            callH5("window._roboApp.setSafePadding", jsStr)
            isSafePaddingCalled = true
        }
    }

    fun setSafePaddingNotOne(top: Int, bottom: Int) {
        val jsStr = "{top:" + top + ", bottom:" + bottom + "}"
        callH5("window._roboApp.setSafePadding", jsStr)
        isSafePaddingCalled = true
    }

    fun refreshContent() {
        // The guard is part of the function text, so the URL becomes javascript:if(...)
        // window._roboApp.viewWillAppear(). The call runs only when the page defines it.
        callH5("if(window._roboApp && window._roboApp.viewWillAppear) window._roboApp.viewWillAppear")
    }

    fun viewWillDisAppear() {
        callH5("if(window._roboApp && window._roboApp.viewWillDisAppear) window._roboApp.viewWillDisAppear")
    }

    fun audioPlay(isPlay: Boolean, url: String) {
        // quote escapes the url into a JSON string literal, so quotes or backslashes in it cannot
        // break the script.
        callH5("window._roboApp.audioPlay", "{\"isPlay\":${if (isPlay) "true" else "false"}, \"url\":${JSONObject.quote(url)}}")
    }

    //调用 js 中 的销毁方法
    fun callJsForViewWillDestroy() {
        callH5("window._roboApp.viewWillDestroy")
    }

    fun callH5(function: String, ) {
        if (function.isEmpty()) return
        val url = "javascript:$function()"
        with(mWebView) {
            WebViewHookAop.loadUrl(mWebView, url)
            JSHookAop.loadUrl(mWebView, url)
            loadUrl(url)
        }
    }

    fun callH5(function: String, param: String?, ) {
        // A null argument cancels the whole call, and no error reaches the caller.
        if (function.isEmpty() || param == null) return
        val url = "javascript:$function($param)"
        with(mWebView) {
            // The URL goes to both analytics hooks first and is then loaded, the same sequence
            // every overload uses.
            WebViewHookAop.loadUrl(mWebView, url)
            JSHookAop.loadUrl(mWebView, url)
            loadUrl(url)
        }
    }

    fun callH5(function: String, param0: String?, param1: String?, ) {
        if (function.isNullOrEmpty() || param0 == null || param1 == null) return
        val url = "javascript:$function($param0,$param1)"
        with(mWebView) {
            WebViewHookAop.loadUrl(mWebView, url)
            JSHookAop.loadUrl(mWebView, url)
            loadUrl(url)
        }
    }

    fun callH5(function: String, param0: String?, param1: String?, param2: String?, ) {
        if (function.isNullOrEmpty() || param0 == null || param1 == null || param2 == null) return
        val url = "javascript:$function($param0,$param1,$param2)"
        with(mWebView) {
            WebViewHookAop.loadUrl(mWebView, url)
            JSHookAop.loadUrl(mWebView, url)
            loadUrl(url)
        }
    }

    fun pageStartConfig() {
        if (mWebView.isAttachedToWindow) {
            LogUtils.i("X5NativeToH5Helper::pageStartConfig")
            // The array is assigned directly as a script expression, for example
            // window.nativeRouteList = ["a","b"].
            val jsonArray = JSONArray(obtainNativeRouteList())
            mWebView.evaluateJavascript(
                "window.nativeRouteList = $jsonArray",
                ::pageStartConfigCallback
            )
        }

    }

    private fun pageStartConfigCallback(value: String) {
        LogUtils.i("X5NativeToH5Helper::js callback")
    }

    /**
     * 通过反射获取 RrpApiRouter 整个类中定义的路由
     *
     */
    private fun obtainNativeRouteList(): List<String> {
        // ifEmpty runs the reflection only while the cache is empty. If no field yields a value,
        // the cache stays empty and the scan repeats on every call.
        val list = nativeRouteList.ifEmpty {
            val fields = RrpApiRouter::class.java.declaredFields
            fields.forEach {
                it.isAccessible = true
                // get(null) reads each field as a static field, and null values are skipped.
                val value = it.get(null)
                if (value != null && value.toString() != null) {
                    nativeRouteList.add(value.toString())
                }
            }
            nativeRouteList
        }
        return list
    }
}
