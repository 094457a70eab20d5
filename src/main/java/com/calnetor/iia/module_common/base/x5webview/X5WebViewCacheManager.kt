/*
 * Keeps a disk cache of script, style and image files from the hosts passed to init. peLoadToCache
 * downloads such files ahead of time, and interceptJsCssImgRequest answers a page's request from
 * the file when it exists. Both go through mimeType, which rejects other hosts and unknown
 * extensions, and through cacheFile, which names the file from the url, so both always agree on
 * the path.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.content.Context
import android.net.Uri
import com.calnetor.common.net.Client
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import okhttp3.Request
import java.io.File
import java.io.FileInputStream

/**
 * 网页静态资源（js、css、图片）的本地缓存：只缓存 init 给出的站点，
 * 预先下载到缓存目录，网页请求时有缓存就从本地给出。
 */
object X5WebViewCacheManager {

    private val hosts = LinkedHashSet<String>()

    private val mimeTypes = mapOf(
        "js" to "application/javascript", "css" to "text/css",
        "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif", "webp" to "image/webp"
    )

    /** 可缓存的站点，如 "https://res.wx.qq.com" */
    fun init(vararg siteUrls: String) {
        siteUrls.mapNotNullTo(hosts) { Uri.parse(it).host }
    }

    private fun mimeType(url: String): String? {
        val uri = Uri.parse(url)
        if (uri.host !in hosts) return null
        return mimeTypes[uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase()]
    }

    private fun cacheFile(context: Context, url: String): File =
        File(File(context.cacheDir, "x5_res_cache"), url.hashCode().toString(16))

    /** 有缓存的资源从本地给出，否则 null（走网络） */
    fun interceptJsCssImgRequest(webView: WebView?, context: Context, url: String): WebResourceResponse? {
        val mime = mimeType(url) ?: return null
        val file = cacheFile(context, url)
        if (!file.isFile) return null
        return WebResourceResponse(mime, "utf-8", FileInputStream(file))
    }

    /** 把资源下载到缓存（在调用线程上进行）；已缓存或不可缓存的跳过 */
    fun peLoadToCache(context: Context, urls: List<String>?) {
        urls?.forEach { url ->
            if (mimeType(url) == null) return@forEach
            val file = cacheFile(context, url)
            if (file.isFile) return@forEach
            // A failed download or copy deletes the file, so a partly written file is not served
            // later; a response that is not successful writes nothing.
            runCatching {
                Client.INSTANCE.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { body.byteStream().copyTo(it) }
                    }
                }
            }.onFailure { file.delete() }
        }
    }
}
