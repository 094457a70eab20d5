package com.calnetor.irr.my.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Money and date helpers of the wallet pages.
 */
object MyUtils {

    /** An amount in fen as yuan with two decimals, e.g. 1050 -> "10.50". */
    @JvmStatic
    fun formatMoney(fen: Long): String = String.format(Locale.CHINA, "%.2f", fen / 100.0)

    /** Whether a date ("yyyy-MM-dd", or "yyyy-MM-dd HH:mm:ss") falls within the next [days] days. */
    @JvmStatic
    fun isExpireSoon(date: String?, days: Int): Boolean {
        if (date.isNullOrEmpty()) return false
        val pattern = if (date.length > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
        val time = try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(date)?.time
        } catch (e: Exception) {
            null
        } ?: return false
        val left = time - System.currentTimeMillis()
        return left >= 0 && left <= TimeUnit.DAYS.toMillis(days.toLong())
    }
}
