/*
 * Draws tree-map rectangles that have already been laid out, and reports taps on them. Each
 * model's rect is used as-is in view coordinates, and models with no rect are skipped. So the list
 * handed to setRectTreeMapList must already be laid out for this view's size. It is redrawn at
 * once, and taps are matched against the same rects when the finger lifts.
 */
package com.calnetor.iia.announce.event.main.daily.distribute.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calnetor.iia.announce.event.main.daily.distribute.model.RectTreeMapModel

/**
 * Draws laid-out tree-map rectangles, each in its colour with its text; a tap on one hands its
 * model to the listener.
 */
class RectTreeMapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var models: List<RectTreeMapModel> = emptyList()
    private var listener: ((RectTreeMapModel) -> Unit)? = null
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setRectTreeMapList(list: List<RectTreeMapModel>) {
        models = list
        invalidate()
    }

    fun setOnRectItemClickListener(listener: (RectTreeMapModel) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        for (model in models) {
            val rect = model.rect ?: continue
            fill.color = model.color
            // Each side is inset by one pixel, so neighbouring rectangles show a two-pixel gap
            // between them.
            canvas.drawRect(rect.left + 1, rect.top + 1, rect.right - 1, rect.bottom - 1, fill)
            val lines = model.desc?.split("\n") ?: continue
            // This centres the block of lines vertically. With three lines, the first baseline
            // sits one text size above the centre and the last one sits one text size below it.
            var y = rect.centerY() - (lines.size - 1) * text.textSize / 2
            for (line in lines) {
                canvas.drawText(line, rect.centerX(), y, text)
                y += text.textSize
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Only the first model whose rect holds the point is reported. A tap outside every
            // rect still counts as a click.
            models.firstOrNull { it.rect?.contains(event.x, event.y) == true }?.let { listener?.invoke(it) }
            performClick()
        }
        // Returning true for every event keeps the gesture coming, so the UP event arrives.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
