/*
 * Draws blocks whose rectangles were worked out beforehand and reports a tap on a block to one
 * listener. setRectTreeMapList and setEmptyData each clear the other's state and then request a
 * redraw, so the view shows either blocks or a centred message. onDraw fills each block and
 * centres its label lines, sharing one text paint with the empty message. onTouchEvent looks up
 * the tapped block in the same list when the finger lifts.
 */
package com.calnetor.iia.module_common.view.recttree

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 画出排好的矩形树图：每块填色、留白边、居中写字（可多行）；点一块把它的数据交给监听者。
 */
class RectTreeMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private var rects: List<RectTreeMapPositionModel> = emptyList()
    private var listener: ((RectTreeMapModel) -> Unit)? = null
    private var emptyText: String? = null

    /** Called with the data of the block tapped. */
    fun interface OnReactItemClickListener {
        fun onItemClick(model: RectTreeMapModel)
    }

    fun setRectTreeMapList(list: List<RectTreeMapPositionModel>) {
        rects = list
        emptyText = null
        invalidate()
    }

    /** Clears the blocks and writes text in the middle instead. */
    fun setEmptyData(text: String) {
        rects = emptyList()
        emptyText = text
        invalidate()
    }

    fun setOnRectItemClickListener(listener: (RectTreeMapModel) -> Unit) {
        this.listener = listener
    }

    fun setOnRectItemClickListener(listener: OnReactItemClickListener) {
        this.listener = listener::onItemClick
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One dp of inset on every side, so two touching blocks show a 2 dp gap between them.
        val gap = density
        emptyText?.let {
            // The paint is shared with the block labels, so its white colour is put back after the
            // message is drawn.
            textPaint.color = Color.GRAY
            canvas.drawText(it, width / 2f, height / 2f, textPaint)
            textPaint.color = Color.WHITE
        }
        rects.forEach { item ->
            val r = item.rect
            fillPaint.color = item.model.color
            canvas.drawRect(r.left + gap, r.top + gap, r.right - gap, r.bottom - gap, fillPaint)
            val lines = item.model.desc.split("\n")
            val lineHeight = textPaint.fontSpacing
            // The first baseline sits half the stack of lines above centre, then shifts by half of
            // ascent plus descent so the glyphs are centred. For example, three lines with a
            // spacing of 20 px start 20 px above the centre, so the middle line lands on it.
            var y = r.exactCenterY() - lineHeight * (lines.size - 1) / 2 - (textPaint.ascent() + textPaint.descent()) / 2
            lines.forEach { line ->
                canvas.drawText(line, r.exactCenterX(), y, textPaint)
                y += lineHeight
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The first block in list order whose full rect, gap included, holds the lift point is
            // the one reported.
            rects.firstOrNull { it.rect.contains(event.x.toInt(), event.y.toInt()) }?.let {
                listener?.invoke(it.model)
                performClick()
            }
        }
        // Returning true while a listener is set keeps the rest of the gesture, ACTION_UP
        // included, coming to this view; without a listener the default View handling decides.
        return listener != null || super.onTouchEvent(event)
    }

    /**
     * Only forwards to View; because it is called after a block tap, that tap also runs View's own
     * click handling, such as a set OnClickListener.
     */
    override fun performClick(): Boolean = super.performClick()
}
