/*
 * Formats timestamps relative to now and tests trading sessions, always against IiaTimeManager's
 * server timestamp and calendars built for Locale.CHINA. Day comparisons go through isSameDay. The
 * session checks turn the current time into a minute of the day with tradeMinuteOfDay and test
 * half-open minute ranges, so the end minute itself falls outside.
 */
package com.calnetor.iia.module_common.utils

import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import java.util.Calendar
import java.util.Locale

/**
 * 时间文本与 A 股交易时段（服务器时间，周一至周五 9:30-11:30、13:00-15:00，集合竞价 9:15-9:25）。
 */
object TimeUtils {

    /**
     * Durations in milliseconds, matching the timestamps.
     */
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    private fun calendar(ts: Long): Calendar = IiaTimeManager.getCalendarByTimestamp(Locale.CHINA, ts)

    /** 此刻为一天中的第几分钟；周末为 -1 */
    private fun tradeMinuteOfDay(): Int {
        // -1 lies in none of the session ranges, so every session check is false on days
        // isTradeDay rejects.
        if (!IiaTimeManager.isTradeDay()) return -1
        val now = IiaTimeManager.getCurCalendar(Locale.CHINA)
        // 10:05 gives 10 * 60 + 5 = 605.
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
    }

    /**
     * The timestamp is in milliseconds, and the pattern goes to IiaTimeManager.format unchanged.
     */
    @JvmStatic
    fun formatMillionSecond(timestamp: Long, pattern: String): String =
        IiaTimeManager.format(Locale.CHINA, pattern, timestamp)

    /** 今天 hour:minute 的时间戳 */
    @JvmStatic
    fun getTodayHourTime(hour: Int, minute: Int): Long = IiaTimeManager.getCurCalendar(Locale.CHINA).apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = calendar(time1)
        val c2 = calendar(time2)
        // Year and day of year must both match: 1 January of two different years share DAY_OF_YEAR
        // 1 but differ in YEAR.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(timestamp: Long): Boolean = isSameDay(timestamp, IiaTimeManager.getServerTimeStamp())

    /** 距今：1 分钟内 "刚刚"，1 小时内 "x分钟前"，今天内 "x小时前"，今年 "MM-dd"，更早 "yyyy-MM-dd" */
    @JvmStatic
    fun getTimeElapse(timestamp: Long): String {
        val now = IiaTimeManager.getServerTimeStamp()
        // A timestamp in the future gives a negative value, which lands in the first branch, "刚刚".
        val elapse = now - timestamp
        return when {
            elapse < MINUTE -> "刚刚"
            // Division rounds down, so 119 s gives "1分钟前". This branch comes before the same-day
            // test, so at 00:20 a time of 23:50 yesterday still gives "30分钟前".
            elapse < HOUR -> "${elapse / MINUTE}分钟前"
            // 90 minutes earlier today gives 5400000 / 3600000 = "1小时前".
            isSameDay(timestamp, now) -> "${elapse / HOUR}小时前"
            calendar(timestamp).get(Calendar.YEAR) == calendar(now).get(Calendar.YEAR) -> formatMillionSecond(timestamp, "MM-dd")
            else -> formatMillionSecond(timestamp, "yyyy-MM-dd")
        }
    }

    /** 今天 "HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd" */
    @JvmStatic
    fun formatDateByCompareNow(timestamp: Long): String {
        val now = IiaTimeManager.getServerTimeStamp()
        return when {
            isSameDay(timestamp, now) -> formatMillionSecond(timestamp, "HH:mm")
            calendar(timestamp).get(Calendar.YEAR) == calendar(now).get(Calendar.YEAR) -> formatMillionSecond(timestamp, "MM-dd HH:mm")
            else -> formatMillionSecond(timestamp, "yyyy-MM-dd")
        }
    }

    /** 资讯列表的时间：今天 "HH:mm"，今年 "MM-dd"，更早 "yyyy-MM-dd" */
    @JvmStatic
    fun getNewsCellDate(timestamp: Long): String {
        val now = IiaTimeManager.getServerTimeStamp()
        return when {
            isSameDay(timestamp, now) -> formatMillionSecond(timestamp, "HH:mm")
            calendar(timestamp).get(Calendar.YEAR) == calendar(now).get(Calendar.YEAR) -> formatMillionSecond(timestamp, "MM-dd")
            else -> formatMillionSecond(timestamp, "yyyy-MM-dd")
        }
    }

    /** "今天"、"昨天"，更早为日期；withTime 时今天与昨天后加 " HH:mm" */
    @JvmStatic
    fun getDayFromTodayString(timestamp: Long, withTime: Boolean): String {
        val now = IiaTimeManager.getServerTimeStamp()
        val time = if (withTime) " " + formatMillionSecond(timestamp, "HH:mm") else ""
        return when {
            isSameDay(timestamp, now) -> "今天$time"
            // "Yesterday" is the calendar day holding now minus 24 hours. Older days show only the
            // date, even with withTime.
            isSameDay(timestamp, now - DAY) -> "昨天$time"
            else -> formatMillionSecond(timestamp, "yyyy-MM-dd")
        }
    }

    /** 是否在开盘时间（9:30-11:30、13:00-15:00） */
    @JvmStatic
    fun judgeInOPenMarket(): Boolean {
        val m = tradeMinuteOfDay()
        // Open minutes are 570 to 689 and 780 to 899, so 11:30 and 15:00 count as closed.
        // isTradeTime adds only the auction minutes 555 to 564, so 9:25 to 9:29 and the midday
        // break give false there too.
        return m in (9 * 60 + 30) until (11 * 60 + 30) || m in (13 * 60) until (15 * 60)
    }

    /** 是否在交易时段（含集合竞价，9:15-15:00） */
    @JvmStatic
    fun isTradeTime(): Boolean = checkInAuction() || judgeInOPenMarket()

    /** 是否在集合竞价时间（9:15-9:25） */
    @JvmStatic
    fun checkInAuction(): Boolean = tradeMinuteOfDay() in (9 * 60 + 15) until (9 * 60 + 25)
}
