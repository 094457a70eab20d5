/*
 * Moves the view with the finger once the touch passes the system touch slop, snaps it to the
 * nearer side of its parent on release, and reports a touch that never became a drag to onClick.
 * initView runs from the base constructor, before the subclass's own property initializers have
 * run.
 */
package com.calnetor.iia.module_common.floating

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 可拖动的悬浮控件：手指拖着走，松开后吸附到左右较近的一边；没有拖动的触摸算作点击，交给 [onClick]。
 */
abstract class BaseMagnetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        isClickable = true
        initView()
    }

    /** 建立内容视图 */
    protected abstract fun initView()

    /** 点击（没有拖动的一次触摸） */
    protected abstract fun onClick(event: MotionEvent)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = x
                downY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used because the view itself moves: with down at rawX
                // 100 and x 20, a move to rawX 150 gives dx 50 and, once past the slop, x 70.
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true
                    x = downX + dx
                    y = downY + dy
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    moveToEdge()
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    onClick(event)
                }
            }
        }
        // Consuming every event keeps the later MOVE and UP events of the gesture coming here.
        return true
    }

    private fun moveToEdge() {
        val parentWidth = (parent as? ViewGroup)?.width ?: return
        // Compares the view's centre with the parent's: in a parent 1080 wide, a view 100 wide at
        // x 300 has its centre at 350, below 540, so it goes to 0; at x 600 it goes to 980.
        val toLeft = x + width / 2f < parentWidth / 2f
        animate().x(if (toLeft) 0f else (parentWidth - width).toFloat()).setDuration(200).start()
    }
}
