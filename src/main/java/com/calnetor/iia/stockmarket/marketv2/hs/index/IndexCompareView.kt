package com.calnetor.iia.stockmarket.marketv2.hs.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.calnetor.common_view.utils.SkinColorUtils

/**
 * A bar split in proportion to an index's rising, flat and falling stock counts, in the market's
 * up, flat and down colours; an empty bar when all are 0.
 */
class IndexCompareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var counts = intArrayOf(0, 0, 0)

    fun setData(rise: Int, flat: Int, fall: Int) {
        counts = intArrayOf(rise, flat, fall)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = counts.sum()
        if (total <= 0) return
        val colors = listOf("tc_market_zhang", "tc_market_default", "tc_market_die")
        var left = 0f
        counts.forEachIndexed { index, count ->
            val right = left + width * count.toFloat() / total
            paint.color = SkinColorUtils.getSkinColor(context, colors[index])
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            left = right
        }
    }
}
