/*
 * Formats volumes for display: zero shows "--", other values are divided by 100 and rounded up,
 * and totals of 10000 or more switch to the 万 form.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common

import com.calnetor.iia.module_common.utils.NumberFormatUtils
import kotlin.math.ceil

fun formatCount(volume: Int) : CharSequence {
    if (volume == 0) {
        return "--"
    } else {
        // For example, 150 becomes 2, and 1,000,000 becomes 10000, which takes the 万 form.
        var volumeStr = ceil(volume / 100.0)
        if (volumeStr >= 10000) {
            return formatNumber(volumeStr / 10000)
        } else {
            return volumeStr.toInt().toString()
        }
    }
}

fun formatNumber(number: Double) : CharSequence {
    var str = NumberFormatUtils.number2Round(number, 1)
    // Drops a trailing ".0", so 12.0 shows as 12万.
    if (str.endsWith(".0")) {
        str = str.replace(".0", "")
    }
    return "$str万"
}
