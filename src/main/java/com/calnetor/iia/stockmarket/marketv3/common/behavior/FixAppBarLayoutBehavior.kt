/*
 * Extends the material app bar behavior with two switches kept in fields. canMove gates both
 * dragging the bar itself, through the drag callback and touch interception, and nested scrolling.
 * shouldBlockNestedScroll gates only nested scrolling, so scrolling content neither collapses nor
 * expands the bar while the bar can still be dragged. Both switches start out allowing movement.
 */
package com.calnetor.iia.stockmarket.marketv3.common.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * An app bar behavior that can be locked (no drag, no nested scroll) and whose nested scrolling
 * can be blocked on its own.
 */
class FixAppBarLayoutBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    AppBarLayout.Behavior(context, attrs) {

    private var canMove = true
    private var shouldBlockNestedScroll = false

    init {
        // The callback reads the field at each drag check, so later setCanMove calls apply without
        // replacing the callback.
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = canMove
        })
    }

    fun setCanMove(canMove: Boolean) {
        this.canMove = canMove
    }

    fun setShouldBlockNestedScroll(block: Boolean) {
        shouldBlockNestedScroll = block
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        return canMove && super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View,
                                     target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // Refusing the start keeps the behavior out of this gesture's nested scroll. The check in
        // onNestedPreScroll still covers a scroll that began before a switch was flipped.
        return canMove && !shouldBlockNestedScroll &&
                super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
                                   dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (canMove && !shouldBlockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }
}
