/*
 * Draws the replaced text range as a rounded, colored tag. setBounds measures a label to fix the
 * tag width, getSize reserves that width plus a 5dp gap, and draw paints the rounded background
 * and then the smaller text centred on it. Both colors are resolved once, at construction, through
 * the shared context from Utils.
 */
package com.calnetor.iia.module_common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils

/**
 *  Desc: 自定义span实现圆角背景
 */
class RoundBackgroundColorSpan(
    @ColorRes bgColorRes: Int,
    @ColorRes textColorRes: Int
) : ReplacementSpan() {
    /**
     * Null until setBounds runs, and in that case getTagWidth falls back to 85 px.
     */
    private var bounds: Rect? = null
    /**
     * Measured once on the first draw and reused by every later draw.
     */
    private var textWidth = 0f
    private val bgColor = ContextCompat.getColor(Utils.getContext(), bgColorRes)
    private val textColor = ContextCompat.getColor(Utils.getContext(), textColorRes)
    /**
     * A value of -1 means the reduced size has not been computed yet, and the first draw fills it
     * in.
     */
    private var textSize = -1f
    /**
     * Measures the label with a fresh TextPaint at 85% of textSize, so a textSize of 40 px
     * measures at 34 px. The width of the stored bounds becomes the tag width, and returning this
     * lets the call be chained after the constructor.
     */
    fun setBounds(text: String, textSize: Int = ScreenUtils.dp2px(15f)): RoundBackgroundColorSpan {
        val bounds = Rect()
        val paint = TextPaint()
        paint.textSize = textSize * 0.85f
        paint.getTextBounds(text, 0, text.length, bounds)
        this.bounds = bounds
        return this
    }

    /**
     * Returns the tag width plus a 5dp gap and leaves fm untouched, so the span changes only the
     * width of the line, not its height.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return getTagWidth() + ScreenUtils.dp2px(5f)
    }

    // Width of the measured text bounds, or a fallback width when setBounds was not called
    private fun getTagWidth(): Int {
        val bounds = bounds
        return bounds?.width() ?: 85
    }

    /**
     * Sets the color and text size directly on the paint it is given.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = bgColor
        // The 2dp corner radius is also used to shift the text baseline below.
        val strokeRadius = ScreenUtils.dp2px(2f).toFloat()
        val tagWidth = getTagWidth()
        val fontMetrics = paint.fontMetrics
        // Taken from the full-size paint before its text size is reduced, so the tag spans the
        // font height, inset by 2dp at the top and bottom.
        val height = fontMetrics.bottom - fontMetrics.top
        val tagRectF =
            RectF(
                x,
                top + ScreenUtils.dp2px(2f).toFloat(),
                x + tagWidth,
                top + height - ScreenUtils.dp2px(2f).toFloat()
            );

        canvas.drawRoundRect(tagRectF, strokeRadius, strokeRadius, paint)

        // Only the first draw shrinks the text to 70% of the paint's size and measures it. Later
        // draws reuse that stored size and width.
        if (this.textSize < 0) {
            this.textSize = paint.textSize * 0.7f
            paint.textSize = this.textSize
            textWidth = paint.measureText(text, start, end)
        } else {
            paint.textSize = this.textSize
        }

        paint.color = textColor
        // The text is centred horizontally: tagWidth 100 and textWidth 60 give x + 20. The
        // baseline sits halfway between top + height / 2 and y, plus half the corner radius.
        canvas.drawText(
            text,
            start,
            end,
            x + (tagWidth - textWidth) / 2,
            top + height / 2 + (y - top - height / 2) / 2 + strokeRadius / 2,
            paint
        )
    }
}
