/*
 * Turns off swipe paging in a ViewPager: while noScroll is true, both touch hooks return false, so
 * the pager neither intercepts nor handles gestures.
 */
package com.calnetor.irr.balance.mall.strategy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

  /**禁止手动滑动的ViewPager */
class NoScrollViewPager: ViewPager  {

    /**
     * Starts true, so swiping stays off until setNoScroll(false) is called.
     */
    private var noScroll = true

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if(noScroll) false else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if(noScroll) false else super.onInterceptTouchEvent(ev)
    }
}
