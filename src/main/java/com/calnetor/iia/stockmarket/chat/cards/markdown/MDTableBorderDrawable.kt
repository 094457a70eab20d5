/*
 * Draws a stroked rectangle outline along the drawable's bounds, using a width and colour set
 * through update. update also invalidates the drawable so the new style is redrawn.
 */
package com.calnetor.iia.stockmarket.chat.cards.markdown

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

class MDTableBorderDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        paint.apply { style = Paint.Style.STROKE }
    }

    override fun draw(canvas: Canvas) {
        // A width of zero or less draws nothing. The stroke is centred on the bounds edge, so half
        // of its width falls outside the bounds.
        if (paint.strokeWidth > 0) canvas.drawRect(bounds, paint)
    }

    fun update(borderWidth: Int, @ColorInt color: Int) {
        paint.strokeWidth = borderWidth.toFloat()
        paint.color = color
        invalidateSelf()
    }

    /**
     * Alpha and colour filters are ignored, and the drawable always reports itself as translucent.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}
