/*
 * Pill-shaped solid fill. Each draw copies the current bounds into a reused RectF and rounds the
 * corners by half the height, so the shape fits any size. Color, alpha and filter changes all go
 * to the single Paint and request a redraw.
 */
package com.calnetor.iia.module_common.view.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * 两端为半圆的纯色背景（圆角为高度的一半）。
 */
class RoundColorDrawable(color: Int = Color.WHITE) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        // Example: bounds 200 by 60 give a radius of 30, so both ends are full semicircles.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
