/*
 * Maps a price change percentage to a color resource and shows a short text bubble anchored to a
 * given view.
 */
package com.calnetor.iia.fund.topflow.utils

import android.view.View
import com.calnetor.iia.fund.R
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView

object TopFlowUtils {
    // 获取到颜色
    fun getColorByChgPct(it: Double?): Int {
        // A positive value gives color_R7, a negative one color_G3, and zero or null gives
        // color_H22; 1.5 maps to color_R7.
        return it.let { if (it != null) {
            if (it > 0) {
                R.color.color_R7
            } else if (it < 0) {
                R.color.color_G3
            } else {
                R.color.color_H22
            }
        } else {
            R.color.color_H22
        } }
    }

    fun showBriefBubble(promptStr: String, anchorView: View) {
        SimpleTextBubbleView.Builder(anchorView.context, anchorView)
            .setContent(promptStr)
            .show()
    }
}
