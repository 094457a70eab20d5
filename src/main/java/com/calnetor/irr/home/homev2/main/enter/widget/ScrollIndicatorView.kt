/*
 * Draws a pill-shaped track across the full width of the view, with a thumb half as wide whose
 * horizontal position follows the selected page of a ViewPager. setupWithViewPager reads the
 * adapter's page count and current item once, then registers a listener. Only that listener's
 * onPageSelected moves the thumb, by updating curIndex and invalidating. onDraw clamps maxCount
 * and curIndex before it works out the thumb's span, so the thumb jumps between page positions
 * rather than tracking the scroll.
 */
package com.calnetor.irr.home.homev2.main.enter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.calnetor.irr.home.R

class ScrollIndicatorView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    private val normalColor = ContextCompat.getColor(context, R.color.color_H1)
    private val indicatorColor = ContextCompat.getColor(context, R.color.color_B13)

    private val customPaint = Paint(Paint.ANTI_ALIAS_FLAG) //自定义画笔
    /**
     * Stays 2 until a ViewPager whose adapter reports at least one page is attached.
     */
    private var maxCount = 2  //左右滑最大页数
    private var curIndex = 0  //当前页位置

    fun setupWithViewPager(viewPager: ViewPager) {
        // A null adapter or a count of 0 keeps the defaults and registers no listener.
        viewPager.adapter?.count?.let {
            if (it > 0) {
                maxCount = it
                curIndex = viewPager.currentItem.coerceAtMost(it - 1)
                invalidate()
                viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPxel: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        curIndex = position
                        invalidate()
                    }

                })
            }
        }
    }

    /**
     * 重绘View
     */
    override fun onDraw(canvas: Canvas?) {
        // The thumb is half the view's width, and the view's height is used as the bar height, so
        // a corner radius of height/2 gives round ends.
        val overallXScroll = (width/2).toFloat()
        val overallYScroll = height.toFloat()


        customPaint.color = normalColor
        canvas?.drawRoundRect(0f, 0f, width.toFloat(), overallYScroll, overallYScroll/2, overallYScroll/2, customPaint)

        // Clamping to 2 keeps the divisor maxCount - 1 at 1 or more, and it also mutates the
        // field.
        if (maxCount < 2) {
            maxCount = 2
        }
        // An index beyond the last page falls back to the first position.
        if (curIndex >= maxCount) {
            curIndex = 0
        }

        var indicatorLeft = 0f
        var indicatorRight = overallXScroll
        when (curIndex) {
            0 -> {
                indicatorLeft = 0f
            }
            maxCount - 1 -> {
                indicatorLeft = width - overallXScroll
                indicatorRight = width.toFloat()
            }
            else -> {
                // Each step is half the width divided by (maxCount - 1); for example, width 200,
                // maxCount 3 and curIndex 1 give left 50 and right 150, and the last page reaches
                // 200.
                indicatorLeft = overallXScroll / (maxCount - 1) * curIndex
                indicatorRight = overallXScroll + indicatorLeft
            }
        }

        customPaint.color = indicatorColor
        canvas?.drawRoundRect(indicatorLeft, 0f, indicatorRight, overallYScroll, overallYScroll/2, overallYScroll/2, customPaint)
    }
}
