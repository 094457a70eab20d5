/*
 * Creates a timestamped jpeg file for the camera or the cropper to write. From Android 11 (API 30)
 * it first inserts a media store row, sets uri to it for the caller to hand on, and returns the
 * file that row points to. On older versions it returns a file in the app's own pictures directory
 * and leaves uri as it was.
 */
package com.calnetor.iia.module_common.base.x5webview.file

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 拍照与裁剪用的图片文件：放在应用自己的图片目录；Android 11 起在系统相册中建一条，相机与裁剪写到 [uri]，
 * 文件即这一条所指的图片（系统相册为这一条记下的文件路径）。
 */
object ImageFileHelper {

    /** Android 11 起相机写入的相册地址，由 [createImageFile] 设置 */
    @JvmField
    var uri: Uri? = null

    /** 新的图片文件（isCrop 时为裁剪结果），名字带时间 */
    @JvmStatic
    fun createImageFile(context: Context, isCrop: Boolean): File {
        val name = (if (isCrop) "CROP_" else "IMG_") + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // insert may return null; uri then becomes null, the query is skipped and the fallback
            // path is returned.
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // The media store records the row's actual file path; fall back to RELATIVE_PATH/DISPLAY_NAME.
            val path = uri?.let { u ->
                context.contentResolver.query(u, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                    ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
            }
            return if (path != null) File(path)
            else File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_PICTURES}/$name")
        }
        // Without external storage, the app's internal files directory is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        return File(dir, name)
    }
}
