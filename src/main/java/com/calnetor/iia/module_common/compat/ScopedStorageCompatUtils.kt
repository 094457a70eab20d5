package com.calnetor.iia.module_common.compat

import android.content.Context
import android.graphics.Bitmap

import com.calnetor.common_utils.file.FileUtil

/**
 * 作用域存储兼容工具类
 */
object ScopedStorageCompatUtils {
    
    /**
     * 保存图片到相册
     * 简化版本，直接返回是否成功
     * 
     * @param context 上下文
     * @param bitmap 要保存的图片
     * @param mimeType MIME 类型（默认：image/jpeg）
     * @param compressFormat 压缩格式（默认：JPEG）
     * @return 是否保存成功
     */
    fun addBitmapToAlbum(context: Context, 
                         bitmap: Bitmap,
                         mimeType : String = "image/jpeg",
                         compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Boolean {
        // Success means FileUtil returned a non-empty path. Null and an empty string both count as
        // failure, so callers that need the saved location should use saveBitmapAndReturnPath
        // instead.
        return !FileUtil.saveBitmapToAlbum(context, bitmap, mimeType, compressFormat).isNullOrEmpty()
    }

    /**
     * 保存图片到相册，并返回文件路径
     * @return 成功时返回文件路径，失败时为 null 或空
     */
    fun saveBitmapAndReturnPath(
        context: Context,
        bitmap: Bitmap,
        mimeType: String = "image/jpeg",
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): String? = FileUtil.saveBitmapToAlbum(context, bitmap, mimeType, compressFormat)
}
