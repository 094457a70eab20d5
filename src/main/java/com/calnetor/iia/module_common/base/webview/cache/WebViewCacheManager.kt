/*
 * Serves js, css and image files of chosen hosts from the app's cache directory when a WebView's
 * request is intercepted. init records host names; interceptJsCssImgRequest checks host and
 * extension, downloads a missing file through the shared OkHttp client, and returns a response
 * reading the cached file.
 */
package com.calnetor.iia.module_common.base.webview.cache

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import com.calnetor.common.net.Client
import okhttp3.Request
import java.io.File
import java.io.FileInputStream

/**
 * 系统 WebView 的静态资源（js、css、图片）本地缓存：只缓存 init 给出的站点。
 * 第一次请求时下载到缓存目录，之后从本地给出。shouldInterceptRequest 在子线程调用，可在其中下载。
 */
object WebViewCacheManager {

    private val hosts = LinkedHashSet<String>()

    private val mimeTypes = mapOf(
        "js" to "application/javascript", "css" to "text/css",
        "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif", "webp" to "image/webp"
    )

    /** 可缓存的站点，如 "https://res.wx.qq.com" */
    fun init(vararg siteUrls: String) {
        // Only the host of each site URL is kept, so scheme and path are ignored, and a URL
        // without a host adds nothing.
        siteUrls.mapNotNullTo(hosts) { Uri.parse(it).host }
    }

    /** 可缓存的资源从本地给出（没有缓存时先下载）；不可缓存或下载失败时 null（走 WebView 自己的加载） */
    fun interceptJsCssImgRequest(context: Context, url: String): WebResourceResponse? {
        val uri = Uri.parse(url)
        if (uri.host !in hosts) return null
        val mime = mimeTypes[uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase()] ?: return null
        // Naming the file by the URL's hash code in hex maps a URL to the same file on every call,
        // so a second request finds the earlier download.
        val file = File(File(context.cacheDir, "webview_res_cache"), url.hashCode().toString(16))
        if (!file.isFile) {
            runCatching {
                Client.INSTANCE.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        file.parentFile?.mkdirs()
                        // Writing to a temporary part file and then renaming it keeps a cut-off
                        // download from appearing under the final name; the finally removes the
                        // part if the rename did not happen.
                        val part = File.createTempFile(file.name + ".part", null, file.parentFile)
                        try {
                            part.outputStream().use { body.byteStream().copyTo(it) }
                            part.renameTo(file)
                        } finally {
                            part.delete()
                        }
                    }
                }
            }
        }
        if (!file.isFile) return null
        return WebResourceResponse(mime, "utf-8", FileInputStream(file))
    }
}
