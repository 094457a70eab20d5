package com.calnetor.iia.stockmarket.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnetor.iia.stockmarket.R

/**
 * A bar split in two: the positive (buy) share from the left in the rise colour, the rest in the
 * fall colour. Half and half until a share is set.
 */
class CompareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val positivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.chart_market_red_light)
    }
    private val negativePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.chart_market_green_light)
    }
    private var percent = 0.5f
    private var animator: ValueAnimator? = null

    /** Moves the split to percent (0 to 1) over a short animation. */
    fun setPositivePercentWithAnimator(percent: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.percent, percent.coerceIn(0f, 1f)).apply {
            duration = 300
            addUpdateListener {
                this@CompareView.percent = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val split = width * percent
        canvas.drawRect(0f, 0f, split, height.toFloat(), positivePaint)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), negativePaint)
    }
}
