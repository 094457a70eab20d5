/*
 * Formats Level2 volumes: share counts become lots rounded up, and counts of 10000 lots or more
 * switch to 万 units with one decimal.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

import com.calnetor.iia.module_common.utils.NumberFormatUtils
import kotlin.math.ceil

fun formatCount(volume: Int): CharSequence {
    return if (volume != 0) {
        // 150 shares give ceil(1.5) = 2 lots.
        val vol = ceil(volume / 100.0)
        // 1234500 shares give 12345 lots, which go to formatNumber as 1.2345 and come back with
        // one decimal and 万.
        if (vol >= 10000) {
            formatNumber(vol / 10000)
        } else {
            vol.toInt().toString()
        }
    } else {
        "--"
    }
}

fun formatNumber(value: Double): CharSequence {
    val formatTxt = NumberFormatUtils.number2Round(value, 1).run {
        // Drops a trailing ".0", so 2.0 shows as "2万".
        if (endsWith(".0")) {
            replace(".0", "")
        } else this
    }
    return "${formatTxt}万"
}
