/*
 * Maps each down or up touch to a character offset and acts only when a ClickableSpan covers it.
 * Down selects the span's text, up runs its onClick, and both consume the event. A touch off every
 * link clears the selection and returns false. Any other action, or a missing layout, also returns
 * false. getInstance hands out one shared instance.
 */
package com.calnetor.iia.news.trace.main.event

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Like LinkMovementMethod, but a touch outside the links is not consumed, so a tap on plain text
 * reaches the row's own click listener.
 */
class CustomLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns the view coordinate into a text coordinate. A touch at x 50 with left padding
            // 10 and no scroll gives 40.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout ?: return false
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            // The zero-length range finds spans covering the offset. When several overlap, the
            // first is used.
            val links = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            if (links.isEmpty()) {
                Selection.removeSelection(buffer)
                return false
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget)
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
            }
            return true
        }
        return false
    }

    companion object {
        private val sInstance by lazy { CustomLinkMovementMethod() }

        @JvmStatic
        fun getInstance(): CustomLinkMovementMethod = sInstance
    }
}
