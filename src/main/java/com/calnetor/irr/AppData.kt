package com.calnetor.irr

import android.content.Context
import com.calnetor.baseapp.model.CallBackListener
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncHelper
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager

/**
 * The app's user data around sign-in and sign-out: the start's sync with the server, what a
 * sign-out clears, and the caches the settings clear.
 */
object AppData {

    /**
     * Signed out: the synced data that sign-out clears is dropped, the rest is kept on the device
     * as added, to be synced again at the next sign-in.
     */
    fun logoutClearCache() {
        UserDataSyncManager.getInstance().refreshAllDaoStatus(UserDataSyncDaoBase.UserDataSyncDaoStatus.ADD)
    }

    /** Syncs the signed-in user's data at the start; the listener hears when it is done. */
    fun appStartDataSyncHandle(context: Context, listener: CallBackListener) {
        UserDataSyncManager.getInstance().checkSyncOnLogin(UserDataSyncHelper.UserSyncMergeType.NORMAL, listener)
    }

    /** Clears each cache of [CacheClearConfig]. */
    fun clearAppCache() {
        CacheClearConfig.values().forEach { it.clear() }
    }
}
