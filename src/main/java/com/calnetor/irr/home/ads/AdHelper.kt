/*
 * Holds ad ids for the current run in memory, plus a list of closed ad ids that is stored on disk
 * and wiped once a new day begins, and hands both out as one comma-joined string. The object's
 * initializer runs on first access and compares the stored day timestamp with today. On a new day
 * it clears the storage, empties the closed list and saves the server time; otherwise it reloads
 * the closed ids. Every change to the closed list goes through setHoldCloseAdIds, so memory and
 * disk stay in step.
 */
package com.calnetor.irr.home.ads

import com.calnetor.common_storage.IStorage
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.TimeUtils

/**
 * The two position getters return null for a stored negative value and otherwise subtract
 * adPostionOffset, so a stored 5 with offset 2 reads back as 3.
 */
object AdHelper {
    /**
     * 广告位置偏移量
     */
    var adPostionOffset: Int = 0

    /**
     * 记录第一个广告位置
     */
    var holdFirstAdPos: Int? = -1
        get() = field?.let { if (it < 0) null else it - adPostionOffset }

    /**
     * 记录最后一个广告位置
     */
    var holdLastAdPos: Int? = -1
        get() = field?.let { if (it < 0) null else it - adPostionOffset }

    /**
     * 广告缓存的ids，多个通过逗号拼接
     */
    private var holdAdIds = ""

    /**
     * 已关闭的广告ids，持久缓存，每天清空
     */
    private var holdCloseAdIds = ""

    private val KEY_HOLD_TODAY_TIMESTAMP = "hold_today_timestamp"

    private val KEY_HOLD_CLOSE_ADIDS = "hold_home_close_ad_ids"

    private val adStorage: IStorage by lazy { AdStorage() }

    private class AdStorage : IStorage {
        override fun getName() = "home_ad_storage"
    }

    init {
        if (isNewDay()) {
            // Clearing removes every key in this storage, including the closed ids, so the
            // timestamp is written afterwards to keep it.
            SPUtils.getInstance().clear(Utils.getContext(), adStorage)
            setHoldCloseAdIds("")
            SPUtils.getInstance().put(
                Utils.getContext(),
                KEY_HOLD_TODAY_TIMESTAMP,
                IiaTimeManager.getServerTimeStamp(),
                adStorage
            )
        } else {
            setHoldCloseAdIds(
                SPUtils.getInstance()
                    .get(Utils.getContext(), KEY_HOLD_CLOSE_ADIDS, "", adStorage) as String
            )
        }
    }

    private fun setHoldCloseAdIds(value: String) {
        SPUtils.getInstance().put(Utils.getContext(), KEY_HOLD_CLOSE_ADIDS, value, adStorage)
        this.holdCloseAdIds = value
    }

    fun addCacheAdIds(ids: String) {
        if (ids.isBlank()) return
        // Blank input is ignored so no empty entries appear; "1,2" plus "3" gives "1,2,3".
        holdAdIds = if (holdAdIds.isBlank()) ids else "$holdAdIds,$ids"
    }

    /**
     * Blank parts are skipped, so the result never starts or ends with a stray comma.
     */
    fun getCacheAdIds() = when {
        holdAdIds.isBlank() -> holdCloseAdIds
        holdCloseAdIds.isBlank() -> holdAdIds
        else -> "$holdAdIds,$holdCloseAdIds"
    }

    fun addCloseAdId(id: Long) {
        if (holdCloseAdIds.isBlank()) setHoldCloseAdIds(id.toString()) else {
            setHoldCloseAdIds("${holdCloseAdIds},$id")
        }
    }

    private fun isNewDay(): Boolean {
        val lastTimeStamp = SPUtils.getInstance().get(
            Utils.getContext(),
            KEY_HOLD_TODAY_TIMESTAMP,
            0L,
            adStorage
        ) as Long
        // A missing timestamp is read as 0L.
        return !TimeUtils.isToday(lastTimeStamp)
    }

}
