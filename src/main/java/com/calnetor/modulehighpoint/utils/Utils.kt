package com.calnetor.modulehighpoint.utils

import android.net.Uri
import com.calnetor.common_utils.Utils as CommonUtils
import com.calnetor.iia.module_common.router.RouterHelper

/**
 * Helpers of the high-end page: sizes, links and the products' risk words.
 */
object Utils {

    fun dp2px(dp: Float): Float = dp * CommonUtils.getContext().resources.displayMetrics.density

    /** Opens a link or route; an empty one does nothing. */
    fun startArouter(url: String?) {
        if (url.isNullOrEmpty()) return
        RouterHelper.launchOutUri(Uri.parse(url))
    }

    /** Risk levels 1 to 5 in words (R1 low to R5 high); any other shows "--". */
    fun toRiskLevel(level: Int?): String = when (level) {
        1 -> "低风险"
        2 -> "中低风险"
        3 -> "中风险"
        4 -> "中高风险"
        5 -> "高风险"
        else -> "--"
    }
}
