package com.calnetor.irr.balance.mall.strategy

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks the pages beside the current one of a card pager, so the current card stands out.
 */
class ViewPager2ScaleTransformer(private val minScale: Float = 0.85f) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = if (abs(position) >= 1f) minScale else minScale + (1f - minScale) * (1f - abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }
}
