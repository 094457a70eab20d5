/*
 * Draws a span's text as a rounded colored tag in place of the text. getSize reserves the text
 * width plus padding on both sides. draw fills a rounded rectangle of that width, shrunk at top
 * and bottom by heightMinus, and then centers the text in it. Both use a copy of the line's paint
 * with the builder's text size, so the surrounding text keeps its own paint. The span reads the
 * Builder it was made from on every call rather than copying its values, so changing that builder
 * later changes spans already built.
 */
package com.calnetor.iia.module_common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils

/**
 * 圆角底色的小标签：文字按给定字号与颜色画在圆角色块中，色块左右各留 padding，上下各收 heightMinus（dp）。
 */
class RoundBackgroundColorSpanV2 private constructor(private val builder: Builder) : ReplacementSpan() {

    /**
     * Scales by display density only, so the tag's text size does not follow the user's font
     * scale.
     */
    private fun dp(value: Float): Float = value * Utils.getContext().resources.displayMetrics.density

    private fun textPaint(paint: Paint): Paint = Paint(paint).apply {
        textSize = dp(builder.textSize)
        isAntiAlias = true
    }

    /**
     * Example: 30 px of text with 2 dp padding at density 3 reserves 30 + 12 = 42 px.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (textPaint(paint).measureText(text, start, end) + 2 * dp(builder.padding)).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val context = Utils.getContext()
        val tagPaint = textPaint(paint)
        val width = tagPaint.measureText(text, start, end) + 2 * dp(builder.padding)
        val rect = RectF(x, top + dp(builder.heightMinus), x + width, bottom - dp(builder.heightMinus))
        // The same paint fills the background first and is then recolored for the text, so this
        // order must stay.
        tagPaint.color = ContextCompat.getColor(context, builder.backgroundColor)
        canvas.drawRoundRect(rect, dp(builder.radius), dp(builder.radius), tagPaint)
        tagPaint.color = ContextCompat.getColor(context, builder.textColor)
        val metrics = tagPaint.fontMetrics
        // Ascent is negative, so with ascent -30, descent 8 and a rectangle center of 50 the
        // baseline is 50 + 11 = 61, which centers the glyph box vertically.
        val baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(text, start, end, x + dp(builder.padding), baseline, tagPaint)
    }

    /**
     * The defaults give a transparent tag with black 12 dp text, 2 dp corners and 2 dp padding,
     * using the full line height.
     */
    class Builder {
        @ColorRes internal var backgroundColor: Int = android.R.color.transparent
        @ColorRes internal var textColor: Int = android.R.color.black
        internal var textSize = 12f
        internal var radius = 2f
        internal var padding = 2f
        internal var heightMinus = 0f

        fun backgroundColor(@ColorRes color: Int) = apply { backgroundColor = color }
        fun textColor(@ColorRes color: Int) = apply { textColor = color }
        fun textSize(sizeDp: Float) = apply { textSize = sizeDp }
        fun radius(radiusDp: Float) = apply { radius = radiusDp }
        fun padding(paddingDp: Float) = apply { padding = paddingDp }
        fun heightMinus(minusDp: Float) = apply { heightMinus = minusDp }
        fun build() = RoundBackgroundColorSpanV2(this)
    }
}
