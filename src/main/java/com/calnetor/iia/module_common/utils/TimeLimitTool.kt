/*
 * Keeps, per key, the last server timestamp seen in a dedicated storage and reports whether that
 * timestamp shares a day with the current server time. The single INSTANCE owns the storage.
 */
package com.calnetor.iia.module_common.utils

import com.calnetor.common_storage.IStorage
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager

/**
 * @des  防止时间突然被改变的工具类
 */
enum class TimeLimitTool {
    INSTANCE;

    private val timeLimitStorage: TimeLimitStorage by lazy {
        TimeLimitStorage()
    }

    /**
     * 所有的情况都用服务器时间更新记录的时间
     *
     * @return true 记录的时间与服务器时间是同一天
     */
    fun isSameDay(key: String): Boolean {
        var isTme = false
        // A default of -1 marks a key never recorded, so the first call for a key returns false.
        // Because the time is then stored, a second call on the same server day returns true.
        val time = SPUtils.getInstance().get(Utils.getContext(), key, -1L, timeLimitStorage) as Long
        if (time >= 0) {
            try {
                isTme = TimeUtils.isSameDay(time, IiaTimeManager.serverTimeStamp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //更新时间
        updateDate(key)
        return isTme
    }

    fun updateDate(key: String) {
        SPUtils.getInstance().put(Utils.getContext(), key, IiaTimeManager.serverTimeStamp, timeLimitStorage)
    }

    inner class TimeLimitStorage : IStorage {
        /**
         * The storage name handed to every SPUtils call here, keeping these timestamps under their
         * own name.
         */
        override fun getName(): String {
            return "calnetor_iia_common_time_limit_tool"
        }
    }

    companion object {
        const val KEY_TIMELIMIT_TIMESTAMP = "key_timelimit_timestamp"
    }
}
