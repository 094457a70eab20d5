/*
 * Extends link tap handling so that a tap on a TextView which lands on no clickable span becomes a
 * click on the view's parent view group. onTouchEvent first lets the superclass handle links, and
 * only when the superclass reports the event as unhandled does the fallback look for spans under
 * the point where the finger lifted. One shared instance is created lazily and handed out by the
 * companion object.
 */
package com.calnetor.irr.home.main.clue.v6.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

/**
 * @Title: HomeCardLinkMovementMethod
 * @Desc: 首页的链接导航跳转的实现。将非链接区域的点击事件分发给父view处理
 */
class HomeCardLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean =
        super.onTouchEvent(widget, buffer, event) || handlerOnTouchEvent(event, widget, buffer)

    private fun handlerOnTouchEvent(
        event: MotionEvent,
        widget: TextView,
        buffer: Spannable
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The touch point is moved from view coordinates to layout coordinates by
                // subtracting padding and adding scroll. The superclass maps links the same way,
                // so the span lookup matches what the user sees.
                var x = event.x
                var y = event.y

                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y.toInt())
                val off = layout.getOffsetForHorizontal(line, x)

                val links =
                    buffer.getSpans(
                        off,
                        off,
                        ClickableSpan::class.java
                    )

                //只有点击空白处时,去执行父view的点击事件
                if (links.isNullOrEmpty()) {
                    val parent = widget.parent
                    if (parent is ViewGroup) {
                        parent.performClick()
                    }
                }
                // Every ACTION_UP that reaches this point is consumed, even when no parent was
                // clicked. Other actions return false.
                return true
            }
        }
        return false
    }


    companion object {
        /**
         * Created on the first getInstance call and returned unchanged on later calls.
         */
        private var sInstance: HomeCardLinkMovementMethod? = null

        fun getInstance(): HomeCardLinkMovementMethod {
            if (sInstance == null) {
                sInstance = HomeCardLinkMovementMethod()
            }
            return sInstance!!
        }
    }
}
