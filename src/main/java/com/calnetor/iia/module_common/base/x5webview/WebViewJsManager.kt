/*
 * Routes a call from a web page to native handlers that modules register, asking them in
 * registration order until one reports that it handled the call.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.content.Context

/**
 * H5 调用原生：依次交给各模块登记的处理者，第一个处理了的为准。
 */
object WebViewJsManager {

    /** 模块处理 H5 调用；处理了返回 true */
    interface IJsCallNative {
        fun onJsCallNative(
            jsCallBack: Any, context: Context,
            callType: String, callStr: String?, exParam1: Any?, exParam2: Any?
        ): Boolean
    }

    /** Lets Kotlin callers write WebViewJsManager.INSTANCE as Java callers do. */
    val INSTANCE: WebViewJsManager get() = this

    private val handlers = ArrayList<IJsCallNative>()

    fun registerJsHandler(handler: IJsCallNative) {
        if (!handlers.contains(handler)) handlers.add(handler)
    }

    /**
     * any stops at the first true, so later handlers are not asked; with no handler registered the
     * result is false.
     */
    fun onJsCallNative(
        jsCallBack: Any, context: Context,
        callType: String, callStr: String?, exParam1: Any?, exParam2: Any?
    ): Boolean = handlers.any { it.onJsCallNative(jsCallBack, context, callType, callStr, exParam1, exParam2) }
}
