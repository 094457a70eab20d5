/*
 * Web view whose page can be kept from scrolling. While moving is disabled, move events are
 * consumed before the base view sees them.
 */
package com.calnetor.iia.stockmarket.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView

/**
 * A web view whose page can be kept from scrolling (setMoveEnable(false)); taps still reach it.
 */
class TouchWebView : BaseX5WebView {

    /**
     * Starts enabled, so the page scrolls normally until setMoveEnable(false) is called.
     */
    private var moveEnable = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setMoveEnable(enable: Boolean) {
        moveEnable = enable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_MOVE is swallowed. Down and up events still reach super, so taps register,
        // and returning true keeps the gesture directed at this view.
        if (!moveEnable && event.action == MotionEvent.ACTION_MOVE) return true
        return super.onTouchEvent(event)
    }
}
