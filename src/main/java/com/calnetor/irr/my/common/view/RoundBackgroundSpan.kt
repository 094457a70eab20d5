/*
 * Replaces the spanned text with a badge. getSize reports the badge's width and draw paints the
 * box and then the text. Both measure with a copy of the line's paint set to the badge's textSize,
 * so the reserved and drawn widths agree and the line's paint is left unchanged.
 */
package com.calnetor.irr.my.common.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * A badge span: its text drawn in textColor at textSize (px) on a rounded rectangle of bgColor
 * with corner radius (px).
 */
class RoundBackgroundSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val textSize: Int,
    private val radius: Int
) : ReplacementSpan() {

    /**
     * Horizontal inset on each side; radius 4 gives 8px a side, 16px added to the text width.
     */
    private val padding get() = radius * 2

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val p = Paint(paint).apply { textSize = this@RoundBackgroundSpan.textSize.toFloat() }
        return (p.measureText(text, start, end) + padding * 2).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = Paint(paint).apply { textSize = this@RoundBackgroundSpan.textSize.toFloat() }
        val width = p.measureText(text, start, end) + padding * 2
        val fm = p.fontMetrics
        // The box is centred on the line's top to bottom, and is as tall as the font's ascent to
        // descent.
        val centerY = (top + bottom) / 2f
        val height = fm.descent - fm.ascent
        p.color = bgColor
        canvas.drawRoundRect(RectF(x, centerY - height / 2, x + width, centerY + height / 2), radius.toFloat(), radius.toFloat(), p)
        p.color = textColor
        // Moves the baseline so the glyphs' middle sits on centerY; with ascent -20 and descent 5,
        // the baseline lands at centerY + 7.5.
        canvas.drawText(text ?: "", start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2, p)
    }
}
