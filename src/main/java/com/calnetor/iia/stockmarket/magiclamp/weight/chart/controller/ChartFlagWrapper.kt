/*
 * Draws flag labels over a chart through an overlay. The constructor adds a FlagDrawable to the
 * chart's overlay once. setData swaps the line and invalidates the chart, and each draw reads the
 * current dataSet, so a new line shows on the next frame.
 */
package com.calnetor.iia.stockmarket.magiclamp.weight.chart.controller

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.calnetor.common_chart_v2.data.FlagEntry
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils

/**
 * Draws over a chart the flags of a line's FlagEntry points: the flag text on a box of the
 * flag's colour, above the point.
 */
class ChartFlagWrapper(private val chart: BarLineChartBase<*>?) {

    private var dataSet: LineDataSet? = null

    init {
        // A null chart gets no overlay, and setData then only stores the line.
        chart?.overlay?.add(FlagDrawable())
    }

    /** The line whose flags are drawn. */
    fun setData(dataSet: LineDataSet?) {
        this.dataSet = dataSet
        chart?.invalidate()
    }

    private inner class FlagDrawable : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun draw(canvas: Canvas) {
            val set = dataSet ?: return
            val chart = chart ?: return
            // The bounds follow the chart's current size on every draw.
            setBounds(0, 0, chart.width, chart.height)
            paint.textSize = Utils.convertDpToPixel(9f)
            for (i in 0 until set.entryCount) {
                // Points that are not FlagEntry, that have no text or whose y is NaN get no flag.
                val e = set.getEntryForIndex(i) as? FlagEntry ?: continue
                val text = e.flagText ?: continue
                if (e.y.isNaN()) continue
                // Converts the point to pixels using the axis the line is plotted on.
                val p = chart.getPixelForValues(e.x, e.y, set.axisDependency)
                val w = Utils.calcTextWidth(paint, text).toFloat()
                val h = Utils.calcTextHeight(paint, text).toFloat()
                val x = p.x.toFloat()
                val y = p.y.toFloat()
                paint.color = e.flagColor
                // The box spans 4px past the text on each side and ends 6px above the point. For a
                // 20×10 text at (100, 200) the box is (86, 176)–(114, 194) and the text sits at x
                // 90 on baseline 190.
                canvas.drawRect(x - w / 2f - 4f, y - h - 14f, x + w / 2f + 4f, y - 6f, paint)
                // The same paint draws the box and then the text, so the colour is reset for each.
                paint.color = Color.WHITE
                canvas.drawText(text, x - w / 2f, y - 10f, paint)
            }
        }

        /**
         * Alpha and colour filter apply to both the boxes and the texts.
         */
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
