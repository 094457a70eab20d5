/*
 * Builds an ARouter postcard from a path that carries a query string and adds each query parameter
 * as a typed extra. The type is chosen by trying Int, then Long, then Double, then strict Boolean,
 * and otherwise String. If parsing throws, it falls back to a postcard built from the raw string.
 */
package com.calnetor.iia.module_common.ext

import android.net.Uri

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 构建路由跳转，支持携带参数（自动解析query）
 * 使用示例：
 * ARouter.getInstance().buildWithParams("/path?key1=value1&key2=value2")
 * .navigation()
 *
 * 参数类型自动识别：
 * - 整数：自动使用 withInt()
 * - 长整数：自动使用 withLong()
 * - 小数：自动使用 withDouble()
 * - 布尔值：自动使用 withBoolean()
 * - 其他：使用 withString()
 *
 * @receiver ARouter实例
 * @param path 带参数的路由路径
 */
fun ARouter.buildWithParams(path: String): Postcard {
    return try {
        val uri = Uri.parse(path)
        val postcard = ARouter.getInstance().build(uri.path)
        
        // 自动解析并添加所有查询参数
        uri.queryParameterNames?.forEach { key ->
            val value = uri.getQueryParameter(key)
            // Order matters: "5" becomes an Int, "3000000000" overflows Int and becomes a Long,
            // "1.5" becomes a Double, and "true" becomes a Boolean, but "True" stays a String.
            when {
                value?.toIntOrNull() != null -> postcard.withInt(
                    key,
                    value.toInt()
                )

                value?.toLongOrNull() != null -> postcard.withLong(
                    key,
                    value.toLong()
                )

                value?.toDoubleOrNull() != null -> postcard.withDouble(
                    key,
                    value.toDouble()
                )

                value?.toBooleanStrictOrNull() != null -> postcard.withBoolean(
                    key,
                    value.toBooleanStrict()
                )

                else -> postcard.withString(key, value)
            }
        }
        
        postcard
    } catch (e: Exception) {
        // 解析失败，直接使用原始路径（不带参数）
        e.printStackTrace()
        ARouter.getInstance().build(path)
    }
}
