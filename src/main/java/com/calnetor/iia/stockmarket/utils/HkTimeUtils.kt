package com.calnetor.iia.stockmarket.utils

import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import java.util.Calendar
import java.util.Locale

/**
 * Hong Kong market hours (9:30-12:00 and 13:00-16:00 on trade days, Beijing time is HK time).
 */
object HkTimeUtils {

    @JvmStatic
    fun checkHkInTradeTime(): Boolean {
        if (!IiaTimeManager.isTradeDay()) return false
        val now = IiaTimeManager.getCurCalendar(Locale.CHINA)
        val m = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        return m in (9 * 60 + 30) until (12 * 60) || m in (13 * 60) until (16 * 60)
    }
}
