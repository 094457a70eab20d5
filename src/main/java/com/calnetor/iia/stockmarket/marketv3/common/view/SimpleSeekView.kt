/*
 * Paints a light gray track over the whole view, then a red rectangle from the left edge across
 * progress percent of the width; setProgress clamps its input and redraws.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A read-only bar filled to a progress of 0..100.
 */
class SimpleSeekView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE5, 0x3E, 0x3E) }
    private var progress = 0

    fun setProgress(progress: Int) {
        // Out-of-range input is clamped, so -5 shows empty and 150 shows full.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        // A width of 250 at progress 40 fills 250 * 40 / 100 = 100 pixels; dividing by 100f keeps
        // any fractional width.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), progressPaint)
    }
}
