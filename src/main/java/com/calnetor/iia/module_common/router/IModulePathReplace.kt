/*
 * Lets a module rewrite a route's path or link; null keeps it.
 */
package com.calnetor.iia.module_common.router

import android.net.Uri

/**
 * 模块的路由改写：把旧的路径或链接换成新的；返回 null 表示不改。
 */
interface IModulePathReplace {
    fun replaceUrl(url: String?): String?

    fun replaceUri(uri: Uri?): Uri?
}
