package com.calnetor.iia.module_common.base.x5webview.file

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 拍照与裁剪用的图片文件：放在应用自己的图片目录；Android 10 起在系统相册中建一条，相机与裁剪写到 [uri]，
 * 文件即这一条所指的图片（公共图片目录下的同名文件）。
 */
object ImageFileHelper {

    /** Android 10 起相机写入的相册地址，由 [createImageFile] 设置 */
    @JvmField
    var uri: Uri? = null

    /** 新的图片文件（isCrop 时为裁剪结果），名字带时间 */
    @JvmStatic
    fun createImageFile(context: Context, isCrop: Boolean): File {
        val name = (if (isCrop) "CROP_" else "IMG_") + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // The media store keeps the row's picture at RELATIVE_PATH/DISPLAY_NAME on the shared storage.
            return File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_PICTURES}/$name")
        }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        return File(dir, name)
    }
}
