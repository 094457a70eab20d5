/*
 * Downloads a URL on a new thread into the app's private files directory and reports the outcome
 * through callbacks posted to the main looper. A blank URL, or one not starting with "http", is
 * rejected at once with onFail and an unstarted Thread. Otherwise the worker streams the response
 * into a ".tmp" file, replaces any existing target file by renaming, and passes the final absolute
 * path to onSuccess. Any exception deletes the partial file and maps to an error message for
 * onFail.
 */
package com.calnetor.iia.module_common.view.dialog.bottom

import android.content.Context
import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL

/**
 * 通过新线程执行下载任务（带结果回调）
 * @param url 下载地址
 * @param ctx 上下文对象（用于获取应用私有目录）
 * @param onSuccess 下载完成回调（主线程回调，参数：目标文件路径）
 * @param onFail 下载失败回调（主线程回调，参数：错误信息）
 */
fun downloadFileWithThread(
    url: String,
    ctx: Context,
    onSuccess: (filePath: String) -> Unit,
    onFail: (errorMsg: String) -> Unit
): Thread {
    // URL合法性校验
    if (url.isBlank() || !url.startsWith("http")) {
        // The rejection is posted to the main looper too, so onFail runs asynchronously just as on
        // the download path. The returned Thread is new and never started.
        val handler = Handler(Looper.getMainLooper())
        handler.post { onFail("URL不合法：$url") }
        return Thread()
    }
    
    // 保存ctx引用
    val context = ctx.applicationContext
    // 2. 初始化主线程Handler（用于UI回调）

    val mainHandler = Handler(Looper.getMainLooper())

    // 3. 定义下载任务

    val downloadTask = Runnable {
        // Declared outside the try so the catch can delete the partial file and the finally can
        // close the stream.
        var inputStream: InputStream? = null
        var tempFile: File? = null
        try {
            // 获取应用私有文件目录（无需存储权限）
            val targetDir = context.filesDir
            // 生成目标文件名
            val fileName = if (url.contains("/")) {
                // Takes the last path segment without the query, e.g. ".../files/report.pdf?v=1"
                // gives "report.pdf". The timestamp name is used when the URL has no "/" or the segment is empty.
                url.substringAfterLast("/").substringBefore("?")
                    .ifEmpty { "download_${System.currentTimeMillis()}" }
            } else {
                "download_${System.currentTimeMillis()}"
            }
            val targetFile = File(targetDir, fileName)
            // Data is written to this file first, so the target name only appears once the whole
            // copy has finished.
            val partFile = File(targetDir, "$fileName.tmp")
            tempFile = partFile

            // 执行下载
            val urlObj = URL(url)
            // The app's HTTP clients' limits: 20 s to connect, 10 s for each read.
            inputStream = urlObj.openConnection().apply { connectTimeout = 20000; readTimeout = 10000 }.getInputStream()
            // use closes the output stream, and the input stream is closed in finally. The copy
            // uses a 16 KiB buffer.
            FileOutputStream(partFile).use { outputStream ->
                inputStream.copyTo(outputStream, bufferSize = 1024 * 16)
            }

            // 处理文件已存在（删除旧文件）
            if (targetFile.exists()) {
                // An existing file is deleted before the rename. If the rename still fails, the
                // IOException thrown below is caught, so the .tmp file is deleted and onFail is
                // called.
                targetFile.delete()
            }
            if (!partFile.renameTo(targetFile)) {
                throw IOException("无法保存文件：${targetFile.absolutePath}")
            }

            // 下载成功：主线程回调
            mainHandler.post {
                onSuccess(targetFile.absolutePath)
            }

        } catch (e: Exception) {
            // 下载失败：主线程回调
            val errMsg = when (e) {
                is MalformedURLException -> "URL格式错误"
                is ConnectException -> "网络连接失败"
                is SocketTimeoutException -> "下载超时"
                is IOException -> "文件写入失败：${e.message}"
                else -> "下载失败：${e.message ?: "未知错误"}"
            }
            e.printStackTrace()
            // tempFile is still null if the failure happened before the file names were set, so
            // nothing is deleted then.
            tempFile?.delete()
            mainHandler.post {
                onFail(errMsg)
            }
        } finally {
            // 关闭流
            try {
                // Errors while closing are only printed and never reach onFail.
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 4. 创建并启动新线程
    val downloadThread = Thread(downloadTask)
    // The thread is already running when it is returned.
    downloadThread.start()

    return downloadThread

}
