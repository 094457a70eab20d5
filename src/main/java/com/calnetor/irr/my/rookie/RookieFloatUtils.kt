/*
 * Computes the countdown for a newcomer activity. A window length is fixed once from the expiry
 * time and a day limit, then reduced by the time elapsed since a first-seen server timestamp, and
 * formatted as hours and minutes. Both values are persisted through SPUtils, so later calls reuse
 * them. All values are milliseconds on IiaTimeManager's server clock.
 */
package com.calnetor.irr.my.rookie

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.my.My

object RookieFloatUtils {
    private const val KEY_FIRST_OPEN_APP_TIMESTAMP = "KEY_LAST_OPEN_APP_TIMESTAMP"
    private const val KEY_DEADLINE_TIMESTAMP = "KEY_DEADLINE_TIMESTAMP"
    private const val DAY = 24 * 60 * 60 * 1000L
    private const val HOUR = 60 * 60 * 1000L
    private const val MINUTE = 60 * 1000L

    // 获取截止时间格式
    fun obtainDeadLineTimeFormat(expireTime: Long?, limitDay: Int): String {
        // 终点时间戳转化成目标时间
        val dstTimestamp = obtainDstTimestamp(expireTime, limitDay)

        return formatTime(dstTimestamp)
    }

    /**
     * Splits the remaining milliseconds into whole hours and leftover minutes, dropping seconds.
     * For example, 81,000,000 ms gives 22 h 30 min, so the result is "2230". Zero or negative
     * input stays "0000".
     */
    fun formatTime(dstTimeStamp: Long): String {
        var timeFormat = "0000"
        if (dstTimeStamp > 0) {
            val hours = (dstTimeStamp / HOUR).toInt()
            val minutes = ((dstTimeStamp % HOUR) / MINUTE).toInt()
            timeFormat = String.format("%02d%02d", hours, minutes)
        }
        return timeFormat
    }

    /**
     * The first call stores the current server time, and every later call returns that stored
     * value.
     */
    private fun obtainFirstTime(): Long {
        val lastOpenAppTimestamp = SPUtils.getInstance()
            .get(Utils.getContext(), KEY_FIRST_OPEN_APP_TIMESTAMP, 0L, My) as Long
        val finalTimeStamp: Long
        if (lastOpenAppTimestamp == 0L) {
            finalTimeStamp = IiaTimeManager.INSTANCE.serverTimeStamp
            SPUtils.getInstance().put(
                Utils.getContext(),
                KEY_FIRST_OPEN_APP_TIMESTAMP,
                finalTimeStamp,
                My
            )
        } else {
            finalTimeStamp = lastOpenAppTimestamp
        }
        return finalTimeStamp
    }

    /**
     * The result is the stored window minus the time elapsed since first seen. With a one-day
     * window and 1.5 hours elapsed, 22.5 hours remain. It goes negative once the window is used
     * up.
     */
    fun obtainDstTimestamp(expireTime: Long?, limitDay: Int) : Long {
        val firstTime = obtainFirstTime()
        val deadlineTime = obtainDeadlineTime(expireTime, limitDay)
        val serverCurrentTime = IiaTimeManager.INSTANCE.serverTimeStamp

        return deadlineTime - (serverCurrentTime - firstTime)
    }

    // 获取截止时间戳
    private fun obtainDeadlineTime(expireTime: Long?, limitDay: Int) : Long {
        val serverTime = IiaTimeManager.INSTANCE.serverTimeStamp
        val deadlineTime = SPUtils.getInstance()
            .get(Utils.getContext(), KEY_DEADLINE_TIMESTAMP, 0L, My) as Long
        // A stored nonzero window is reused as is. Otherwise the window is the time until expiry,
        // capped at limitDay days, or 0 if the expiry is past or null.
        val finalDeadlineTime = if (deadlineTime == 0L) {
            var dstTimeStamp = 0L
            val dstExpireTime = (expireTime ?: 0) - serverTime
            if (dstExpireTime >= 0) {
                dstTimeStamp = if ((dstExpireTime) < limitDay * DAY) {
                    dstExpireTime
                } else {
                    limitDay * DAY
                }
            }
            dstTimeStamp
        } else {
            deadlineTime
        }
        SPUtils.getInstance()
            .put(Utils.getContext(), KEY_DEADLINE_TIMESTAMP, finalDeadlineTime, My)
        return finalDeadlineTime
    }

    /**
     * Returns true when there is no positive expiry time, or when at most one minute remains.
     */
    fun isActivityEnd(expireTime: Long?, limitDay: Int): Boolean {
        if ((expireTime ?: 0L) <= 0L) {
            return true
        }

        val dstTimeStamp = obtainDstTimestamp(expireTime, limitDay)
        return dstTimeStamp <= MINUTE
    }
}
