/*
 * Builds barcode bitmaps through HMS ScanKit. generateBarcode passes its code type, pixel size,
 * margin and colours to ScanUtil.buildBitmap and returns the result. With the defaults, the result
 * is a 700 by 700 black-on-white QR code with a margin of 1.
 */
package com.calnetor.iia.module_common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

object BarcodeUtils {

    /**
     * BitmapColor为码的前景色,BitmapBackgroundColor为码的背景色
     */
    @Throws(WriterException::class)
    fun generateBarcode(content: String, type: Int = HmsScan.QRCODE_SCAN_TYPE, @DrawableRes logoRes:Int = 0,
                        width: Int = 700, height: Int = 700, margin: Int = 1, @ColorInt bitmapColor: Int = Color.BLACK, @ColorInt backgroundColor: Int = Color.WHITE): Bitmap {

        // The encoder's bitmap is returned as is. A WriterException from ScanUtil goes to the
        // caller, and getBitmapByType turns it into onError.
        return ScanUtil.buildBitmap(
            content, type, width, height, HmsBuildBitmapOption.Creator()
                .setBitmapMargin(margin)
                .setBitmapColor(bitmapColor)
                .setBitmapBackgroundColor(backgroundColor)
                .create()
        )
    }

    /**
     * logo 居中，@percent 是 logo 宽度和二维码的比例
     */
    private fun addLogo(srcBitmap: Bitmap?, logoBitmap: Bitmap?, percent: Float = 0.2f): Bitmap? {
        if (srcBitmap == null) {
            return null
        }
        if (logoBitmap == null) {
            return srcBitmap
        }
        //传值不合法的时候，直接返回原图
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height
        if (srcWidth == 0 || srcHeight == 0) {
            return srcBitmap
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap
        }
        //logo 宽高分别缩放为二维码宽高的 percent 倍
        val scaleX = srcWidth * percent / logoWidth
        val scaleY = srcHeight * percent / logoHeight
        try {
            val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(srcBitmap, 0f, 0f, null)
            canvas.scale(scaleX, scaleY, srcWidth / 2f, srcHeight / 2f)
            canvas.drawBitmap(
                logoBitmap, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f,
                null
            )
            canvas.save()
            canvas.restore()
            srcBitmap.recycle()
            logoBitmap.recycle()
            return bitmap
        } catch (e: Exception) {
        }
        return srcBitmap
    }

}
