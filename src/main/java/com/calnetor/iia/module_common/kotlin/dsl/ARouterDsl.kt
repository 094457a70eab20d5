/*
 * Starts ARouter navigation from a DSL block that fills an ARouterDslWrapper, from a String parsed
 * to a Uri, or from a Uri. Each path calls navigation() inside a try block, so a failed build or
 * navigation only prints the stack trace.
 */
package com.calnetor.iia.module_common.kotlin.dsl

import android.net.Uri

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 开启 ARouter 跳转时使用 dsl 语法
 */
fun router(init: ARouterDslWrapper.() -> Unit) {
    val wrapper = ARouterDslWrapper()
    init(wrapper)
    (wrapper.uri?.let {
        ARouter.getInstance().build(it)
    } ?: wrapper.path?.takeIf { it.isNotEmpty() }?.let {
        ARouter.getInstance().build(it)
    }).also { postcard: Postcard? ->
        wrapper.p?.map?.forEach { entry ->
            when (val value = entry.value) {
                is String -> postcard?.withString(entry.key, value)
                is Int -> postcard?.withInt(entry.key, value)
                is Boolean -> postcard?.withBoolean(entry.key, value)
            }
        }
    }?.let { postcard ->
        try {
            postcard.navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 字符串调用此函数启动 ARouter 到指定页面
 */
fun String?.router() {
    try {
        ARouter.getInstance().build(Uri.parse(this))
            .navigation()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Uri 调用此函数启动 ARouter 到指定页面
 */
fun Uri.router() {
    try {
        ARouter.getInstance().build(this)
            .navigation()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
