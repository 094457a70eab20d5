/*
 * Draws one dot per page in a row, the current page's dot in a highlight colour and the rest in a
 * plain one. Changing the count changes the measured size, so it triggers a new layout and a
 * redraw. Changing the current page only redraws.
 */
package com.calnetor.iia_indic.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia_indic.R

/**
 * A row of page dots; the current page's dot is in the highlight colour.
 */
class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dot = ScreenUtils.dp2px(6f)
    private val gap = ScreenUtils.dp2px(4f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var current = 0

    fun setIndicatorCount(count: Int) {
        this.count = count
        // Keeps the highlighted index inside the new range: a count of 3 with current at 5 gives
        // 2, and a count of 0 gives 0.
        current = current.coerceIn(0, maxOf(count - 1, 0))
        requestLayout()
        invalidate()
    }

    fun setCurrentIndicator(page: Int) {
        current = page
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three dots of 6dp with 4dp gaps need 3·6 + 2·4 = 26dp, before padding.
        val width = if (count > 0) count * dot + (count - 1) * gap else 0
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dot + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = dot / 2f
        for (i in 0 until count) {
            paint.color = ContextCompat.getColor(context, if (i == current) R.color.color_B14 else R.color.color_H5)
            canvas.drawCircle(paddingLeft + i * (dot + gap) + radius, paddingTop + radius, radius, paint)
        }
    }
}
