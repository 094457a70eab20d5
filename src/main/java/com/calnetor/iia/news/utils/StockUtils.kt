/*
 * Gives change-percent values a color by their sign and builds a colored rich-text string from
 * them for display.
 */
package com.calnetor.iia.news.utils

import android.content.Context
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.news.R

object StockUtils {

    /**
     * Null and exactly zero both map to the default color. Positive values map to the rise color
     * and negative values to the fall color.
     */
    fun getChgPctColor(chgPct: Double?): Int {
        return when {
            chgPct == null -> R.color.tc_market_default_light
            chgPct > 0 -> R.color.tc_market_zhang_light
            chgPct < 0 -> R.color.tc_market_die_light
            else -> R.color.tc_market_default_light
        }
    }

    fun getChgPctWithRichTxt(chgPct: Double?, ctx: Context? = null): CharSequence {
        // Falls back to the application context when the caller passes none.
        val context = ctx ?: Utils.getContext()
        val chgPctStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPct, true)
        // The span starts at index 0 and runs to the end, so the whole formatted text is colored.
        return RichTextUtils.SingleBuilder(context, chgPctStr).appendColorSpan2End(0, getChgPctColor(chgPct)).build()
    }
}
