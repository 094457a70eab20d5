/*
 * Animates the stored view's layout width from its current value to the requested one over 300 ms,
 * cancelling any animation still running.
 */
package com.calnetor.iia.stockmarket.common.drawer

import android.animation.ValueAnimator
import android.view.View

/**
 * Animates one view's width to each new width it is given.
 */
class ViewAnimFactory {

    private var view: View? = null
    private var animator: ValueAnimator? = null

    fun setView(view: View?) {
        this.view = view
    }

    fun setWidth(width: Int) {
        val target = view ?: return
        val params = target.layoutParams ?: return
        // A params.width below zero means MATCH_PARENT or WRAP_CONTENT, so the measured width is
        // used as the start value instead.
        val from = if (params.width >= 0) params.width else target.width
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, width).apply {
            duration = 300
            addUpdateListener {
                params.width = it.animatedValue as Int
                target.layoutParams = params
            }
            start()
        }
    }
}
