/*
 * A single volatile handler receives each saved selection, and with no handler set, notifications
 * are silently dropped.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

object HomeFunctionSelectionSyncBridge {

    @Volatile
    var syncHandler: SyncHandler? = null

    fun notifySelectionSaved(selectedItems: List<HomeEnterBean>) {
        syncHandler?.onSelectionSaved(selectedItems)
    }

    interface SyncHandler {
        fun onSelectionSaved(selectedItems: List<HomeEnterBean>)
    }
}
