/*
 * Draws one row per stock, growth entries first and then decrease entries, with each bar scaled to
 * the largest absolute value in its own group. setEntries stores the rows and the split index
 * growthCount. onDraw and onTouchEvent both read growthCount to tell the two groups apart.
 */
package com.calnetor.iia.paper.morning.main.heatgrowthrate.v2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calnetor.common_utils.sys.ScreenUtils
import kotlin.math.abs

/**
 * 热度增长率图：一行一只股票，增长的在上（红色柱），下降的在下（绿色柱）；柱长按各自最大的绝对值缩放，
 * 柱旁写股票名与增长率。点一行时把该行的 [Entry.data] 交给 [setOnStockListener] 的回调。
 */
class HeatGrowthAndDecreaseRateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val rowHeight = ScreenUtils.dp2px(28f).toFloat()
    private val barHeight = ScreenUtils.dp2px(10f).toFloat()
    private val labelWidth = ScreenUtils.dp2px(90f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(51, 51, 51)
        textSize = ScreenUtils.dp2px(12f).toFloat()
    }

    private var rows: List<Entry> = emptyList()
    private var growthCount = 0
    private var listener: ((Int, Any?) -> Unit)? = null

    /** Sets both columns; either may be null or empty. */
    fun setEntries(decreaseList: List<Entry>?, growthList: List<Entry>?) {
        val growth = growthList.orEmpty()
        growthCount = growth.size
        // Growth rows come first. With 3 growth entries, the second decrease entry is row 4, and 4
        // is also the position the listener receives.
        rows = growth + decreaseList.orEmpty()
        // The measured height depends on the row count, so the view asks for a new layout as well
        // as a redraw.
        requestLayout()
        invalidate()
    }

    fun setOnStockListener(listener: (position: Int, data: Any?) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is rows times rowHeight, resolved against the parent's limit. The width takes
        // whatever size the spec gives.
        setMeasuredDimension(width, resolveSize((rows.size * rowHeight).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxUp = rows.take(growthCount).maxOfOrNull { abs(it.value) } ?: 0f
        val maxDown = rows.drop(growthCount).maxOfOrNull { abs(it.value) } ?: 0f
        val barSpace = width - 2 * labelWidth
        rows.forEachIndexed { i, entry ->
            val up = i < growthCount
            val max = if (up) maxUp else maxDown
            val top = i * rowHeight + (rowHeight - barHeight) / 2
            // If labelWidth is 270 px and the view is 1080 px wide, barSpace is 540. A value of
            // 0.05 against a group max of 0.1 then gives a 270 px bar. A group whose max is 0
            // draws no bar.
            val length = if (max > 0f) barSpace * abs(entry.value) / max else 0f
            paint.color = if (up) Color.rgb(255, 68, 57) else Color.rgb(0, 170, 59)
            canvas.drawRect(labelWidth, top, labelWidth + length, top + barHeight, paint)
            val baseline = top + barHeight
            canvas.drawText(entry.name ?: "--", 0f, baseline, textPaint)
            // The value is a fraction, so 0.0523 prints as 5.23%.
            canvas.drawText(String.format("%.2f%%", entry.value * 100), labelWidth + length + 8f, baseline, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Rows stack from the top. With 84 px rows, a release at y 200 is row 2. An index past
            // the last row finds no entry and calls no listener.
            val index = (event.y / rowHeight).toInt()
            rows.getOrNull(index)?.let { listener?.invoke(index, it.data) }
            performClick()
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture, so ACTION_UP is
        // delivered here.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
