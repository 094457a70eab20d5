/*
 * Stores the server time of the last feed update in the shared preferences scoped by Home, and
 * reads it back. 0 means never updated.
 */
package com.calnetor.irr.home.main

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.home.Home

/** 纯本地存储 */
object ColumnFollowUpdateManager {

    private const val KEY_FEEDS_LAST_TIMESTAMP = "feeds_last_timestamp"

    fun obtainLastTimestamp(): Long {
        return SPUtils.getInstance().get(Utils.getContext(), KEY_FEEDS_LAST_TIMESTAMP, 0L, Home) as Long
    }

    fun updateLastTimestamp() {
        SPUtils.getInstance().put(Utils.getContext(), KEY_FEEDS_LAST_TIMESTAMP, IiaTimeManager.getServerTimeStamp(), Home)
    }
}
