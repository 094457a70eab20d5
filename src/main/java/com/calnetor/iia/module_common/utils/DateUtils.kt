/*
 * Reads year, month and day from fixed positions of a yyyyMMdd string, and names its weekday in
 * Chinese.
 */
package com.calnetor.iia.module_common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * "yyyyMMdd" 日期串的年、月、日与星期。
 */
object DateUtils {

    private val WEEKS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * The string needs at least four characters or substring throws; the characters are not
     * checked for digits.
     */
    @JvmStatic
    fun getYearFromDate(date: String): String = date.substring(0, 4)

    @JvmStatic
    fun getMonthFromDate(date: String): String = date.substring(4, 6)

    @JvmStatic
    fun getDayFromDate(date: String): String = date.substring(6, 8)

    /** 星期几，如 "周一"；日期无法解析时给 "" */
    @JvmStatic
    fun getWeekByDate(date: String): String {
        val parsed = runCatching { SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date) }.getOrNull() ?: return ""
        val calendar = Calendar.getInstance(Locale.CHINA).apply { time = parsed }
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday gives 2,
        // index 1 and "周一".
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
