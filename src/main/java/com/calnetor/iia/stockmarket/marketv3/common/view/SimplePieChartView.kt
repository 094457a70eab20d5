/*
 * Draws the models as wedges of one circle, each sweeping scale times 360 degrees from where the
 * previous one ended, starting at -90 degrees, which is twelve o'clock. The circle is the largest
 * square that fits inside the padding, centred in the space left. Scales are not normalised, so a
 * total under 1 leaves a gap and one over 1 overlaps.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * A plain pie: each model takes its share (0..1) of the circle in its colour, clockwise from the
 * top.
 */
class SimplePieChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var pieData: List<PieChartModel>? = null

    fun setPieData(data: List<PieChartModel>?) {
        pieData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Null data draws nothing, and so does an empty list.
        val data = pieData ?: return
        // For a 300 by 200 view with no padding, size is 200 and left is (300 - 200) / 2 = 50,
        // which centres the square horizontally.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        rect.set(left, top, left + size, top + size)
        var start = -90f
        data.forEach {
            val sweep = it.scale * 360f
            paint.color = it.color
            canvas.drawArc(rect, start, sweep, true, paint)
            start += sweep
        }
    }

    data class PieChartModel(val scale: Float, @ColorInt val color: Int)
}
