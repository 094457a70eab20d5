/*
 * Joins two bitmaps into a new RGB_565 bitmap, either stacked vertically or placed side by side,
 * by drawing both onto a canvas backed by the new bitmap. The result takes only the receiver's
 * width (vertical) or height (horizontal), so a wider or taller second image is clipped.
 */
package com.calnetor.iia.module_common.ext

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Bitmap垂直拼接扩展函数
 * @param other 另一个Bitmap
 * @return 拼接后的Bitmap，失败返回null
 */
fun Bitmap.merge(other: Bitmap): Bitmap? {
    var result: Bitmap? = null
    try {
        result = Bitmap.createBitmap(
            this.width,
            this.height + other.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(result!!)
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(other, 0f, this.height.toFloat(), null)
    } catch (e: Exception) {
        this.recycle()
        other.recycle()
        result?.recycle()
        result = null
    }
    
    return result
}

/**
 * Bitmap水平拼接扩展函数
 * @param other 另一个Bitmap
 * @return 拼接后的Bitmap，失败返回null
 */
fun Bitmap.mergeHorizontal(other: Bitmap): Bitmap? {
    var result: Bitmap? = null
    try {
        result = Bitmap.createBitmap(
            this.width + other.width,
            this.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(result!!)
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(other, this.width.toFloat(), 0f, null)
    } catch (e: Exception) {
        this.recycle()
        other.recycle()
        result?.recycle()
        result = null
    }
    
    return result
}
