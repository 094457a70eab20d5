/*
 * Lets subclasses take over links whose path equals an entry of interceptPaths exactly; host and
 * query are ignored, so /pay/ does not match /pay.
 */
package com.calnetor.iia.module_common.base.x5webview.base

import android.net.Uri

/**
 * 拦截路径在 interceptPaths 中的链接，交给 [doAction] 处理，不在当前页打开。
 */
abstract class BaseWebIntercept(private val interceptPaths: Array<String>) {

    abstract fun doAction(url: String)

    /** 拦下时返回 true */
    fun onIntercept(url: String): Boolean {
        val path = runCatching { Uri.parse(url).path }.getOrNull() ?: return false
        if (interceptPaths.none { it == path }) return false
        doAction(url)
        return true
    }
}
