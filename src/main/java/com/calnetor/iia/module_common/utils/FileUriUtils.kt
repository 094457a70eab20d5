/*
 * Turns a file or a path into a Uri: on Android 7.0 (API 24) and later a FileProvider content Uri
 * for the caller's authority, before that a plain file Uri; null input gives null.
 */
package com.calnetor.iia.module_common.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 文件的 Uri：Android 7.0 起经 FileProvider（authority 由调用方给出），之前为 file://。
 */
object FileUriUtils {

    @JvmStatic
    fun getFileUri(context: Context, authority: String, file: File?): Uri? {
        file ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for that authority.
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)
        }
    }

    @JvmStatic
    fun getFileUri(context: Context, authority: String, path: String?): Uri? =
        path?.let { getFileUri(context, authority, File(it)) }
}
