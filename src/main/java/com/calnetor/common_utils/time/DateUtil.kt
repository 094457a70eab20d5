package com.calnetor.common_utils.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text in the app's formats, and day differences. Times are in the default time zone.
 */
class DateUtil {

    /**
     * Whole days from [start] to [end]; negative when [end] is earlier.
     */
    fun getDayDiff(start: Date, end: Date): Long = (end.time - start.time) / DAY_MILLIS

    companion object {
        private const val DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        fun now(): Date = Date()

        /** Now as "yyyy-MM-dd HH:mm:ss". */
        fun currentDatetime(): String = format(Date(), DATETIME_PATTERN)

        /** Reads "yyyy-MM-dd HH:mm:ss" text, as [currentDatetime] writes it. */
        fun str2Date(text: String): Date = SimpleDateFormat(DATETIME_PATTERN, Locale.CHINA).parse(text)!!

        /** The day of the epoch milliseconds as "MM-dd". */
        fun getDay(millis: Long): String = format(Date(millis), "MM-dd")

        /** The time of the epoch milliseconds to the millisecond, "HH:mm:ss.SSS". */
        fun getSMillon(millis: Long): String = format(Date(millis), "HH:mm:ss.SSS")

        /**
         * How long ago the epoch [seconds] were: "刚刚" under a minute, then "N分钟前", "N小时前"
         * and "N天前", each counted in whole units.
         */
        fun converTime(seconds: Long): String {
            val gap = System.currentTimeMillis() / 1000 - seconds
            return when {
                gap >= 24 * 60 * 60 -> "${gap / (24 * 60 * 60)}天前"
                gap >= 60 * 60 -> "${gap / (60 * 60)}小时前"
                gap >= 60 -> "${gap / 60}分钟前"
                else -> "刚刚"
            }
        }

        private fun format(date: Date, pattern: String): String =
            SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }
}
