package com.calnetor.iia.module_common.manager.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 时间：服务器时间（本机时间加上与服务器的差值），以及日期格式化。
 */
object IiaTimeManager {

    /** Lets Kotlin callers write IiaTimeManager.INSTANCE as Java callers do. */
    val INSTANCE: IiaTimeManager get() = this

    /** 服务器时间减本机时间（ms），由 [syncServerTime] 更新 */
    @Volatile
    private var serverOffset = 0L

    private val safeFormats = object : ThreadLocal<HashMap<String, SimpleDateFormat>>() {
        override fun initialValue() = HashMap<String, SimpleDateFormat>()
    }

    /** 记下服务器此刻的时间 */
    fun syncServerTime(serverTs: Long) {
        serverOffset = serverTs - System.currentTimeMillis()
    }

    @get:JvmName("serverTimeStamp")
    val serverTimeStamp: Long get() = System.currentTimeMillis() + serverOffset

    fun getServerTimeStamp(): Long = serverTimeStamp

    fun getSystemTimeStamp(): Long = System.currentTimeMillis()

    fun getNowTs(): Long = serverTimeStamp

    /** 新建的格式化器 */
    fun getDateFomat(locale: Locale, pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, locale)

    /** 本线程共用的格式化器 */
    fun getSafeDateFomat(locale: Locale, pattern: String): SimpleDateFormat =
        safeFormats.get()!!.getOrPut("$locale|$pattern") { SimpleDateFormat(pattern, locale) }

    fun format(locale: Locale, pattern: String, time: Long): String = getSafeDateFomat(locale, pattern).format(time)

    /** 时间为空时给 "" */
    fun safeFormat(locale: Locale, pattern: String, time: Long?): String =
        time?.let { format(locale, pattern, it) } ?: ""

    fun getCalendarByTimestamp(locale: Locale, timestamp: Long): Calendar =
        Calendar.getInstance(locale).apply { timeInMillis = timestamp }

    /** 服务器此刻的日历 */
    fun getCurCalendar(locale: Locale): Calendar = getCalendarByTimestamp(locale, serverTimeStamp)

    fun getSafeCurCalendar(locale: Locale): Calendar = getCurCalendar(locale)

    /** 今天是否交易日（周一到周五） */
    @get:JvmName("isTradeDayValue")
    val isTradeDay: Boolean
        get() = getCurCalendar(Locale.CHINA).get(Calendar.DAY_OF_WEEK) !in setOf(Calendar.SATURDAY, Calendar.SUNDAY)

    fun isTradeDay(): Boolean = isTradeDay
}
